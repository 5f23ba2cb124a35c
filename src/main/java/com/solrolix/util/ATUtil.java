/*
 * Static helpers that connect game actions to Android and native code, using the shared
 * GameActivity._gameActivity instance, which must be set before any of them is called. Native
 * callbacks are posted to the Cocos2dx GL thread through the given surface view.
 */
package com.solrolix.util;

import android.content.Intent;

import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.paysdk.EgamePay;

import com.solrolix.game.t4.AboutActivity;
import com.solrolix.game.t4.GameActivity;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class ATUtil {
	
	public static void openOfferWall() {
        ToastUtil.alertLong(GameActivity._gameActivity, "Tapjoy init error");
	}
	
	public static native int nVP(String currencyId);
	
	private native static void nativeAddDiamond(int count);

	public static void openAbout() {
		Intent intent = new Intent(GameActivity._gameActivity, AboutActivity.class);
		GameActivity._gameActivity.startActivity(intent);
	}
	
	/**
	 * The exit prompt is shown on the UI thread; the process ends only through the listener's
	 * exit(), while cancel() leaves the game running.
	 */
	public static void exitGame() {
		GameActivity._gameActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				EgamePay.exit(GameActivity._gameActivity, new EgameExitListener() {
					@Override
					public void exit() {
						System.exit(0);
					}
					@Override
					public void cancel() {
				
					}
				});
			}
		});
	}
	
	public static void addDiamond(final int diamondCount, Cocos2dxGLSurfaceView glSurfaceView) {
		// The native call runs on the GL thread via queueEvent, not the caller's thread.
		glSurfaceView.queueEvent(new Runnable() {
			
			@Override
			public void run() {
				nativeAddDiamond(diamondCount);
			}
		});
	}
	
	private static native void nOnRated();
	
	/**
	 * Follows the same pattern as addDiamond, so nOnRated runs on the GL thread rather than the
	 * caller's.
	 */
	public static void onRated(Cocos2dxGLSurfaceView glSurfaceView) {
		glSurfaceView.queueEvent(new Runnable() {
			
			@Override
			public void run() {
				nOnRated();
			}
		});
	}

	public static void consumePurchase(String itemId, String purchaseData) {
		
	}
}
