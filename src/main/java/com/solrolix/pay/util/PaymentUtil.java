/*
 * Static bridge between the native game and the purchase activity. init stores the activity and
 * ignores its view argument. buyItem hands a purchase to that activity on the UI thread. paidOk
 * reports a finished purchase to native code through the GL view's event queue. init must run
 * before buyItem, or buyItem throws NullPointerException on the null activity.
 */
package com.solrolix.pay.util;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class PaymentUtil {

	private static PurchaseOfflineActivity _activity;

	public static void init(PurchaseOfflineActivity activity, Cocos2dxGLSurfaceView glSurfaceView) {
		_activity = activity;
	}

	public static void buyItem(final String productId, final String developerPayload) {
		_activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				_activity.buyItemInMainThread(productId, developerPayload);
			}
		});
	}

	private static native void nativePaidOk(String productId, String orderId, String token);

	public static void paidOk(final String productId, final String orderId, final String token,
			Cocos2dxGLSurfaceView glSurfaceView) {
		// queueEvent runs the runnable on the GL view's rendering thread rather than the caller's
		// thread.
		glSurfaceView.queueEvent(new Runnable() {

			@Override
			public void run() {
				nativePaidOk(productId, orderId, token);
			}
		});
	}
}
