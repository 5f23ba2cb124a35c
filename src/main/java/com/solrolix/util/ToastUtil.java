/*
 * Shows a long toast from any thread by posting it to the activity's UI thread. Toast.makeText
 * needs a thread with a Looper.
 */
package com.solrolix.util;

import android.app.Activity;
import android.widget.Toast;

public class ToastUtil {

	public static void alertLong(final Activity activity, final String text) {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
			}
		});
	}
}
