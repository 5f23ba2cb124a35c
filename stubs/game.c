/* Stand-in for the game's native library (libgame): each native the Java side calls
 * writes one line to the Android log under the tag "game", through android.util.Log.i. */
#include <jni.h>
#include <stdio.h>

static void logLine(JNIEnv *env, const char *text)
{
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, text));
}

JNIEXPORT void JNICALL Java_com_solrolix_util_ATUtil_nativeAddDiamond(JNIEnv *env, jclass cls, jint count)
{
	char text[64];
	snprintf(text, sizeof text, "add diamond %d", (int) count);
	logLine(env, text);
}

JNIEXPORT void JNICALL Java_com_solrolix_util_ATUtil_nOnRated(JNIEnv *env, jclass cls)
{
	logLine(env, "rated");
}

JNIEXPORT void JNICALL Java_com_solrolix_pay_util_PaymentUtil_nativePaidOk(JNIEnv *env, jclass cls,
		jstring productId, jstring orderId, jstring token)
{
	char text[512];
	const char *product = productId ? (*env)->GetStringUTFChars(env, productId, NULL) : NULL;
	snprintf(text, sizeof text, "paid %s", product ? product : "null");
	if (product)
		(*env)->ReleaseStringUTFChars(env, productId, product);
	logLine(env, text);
}
