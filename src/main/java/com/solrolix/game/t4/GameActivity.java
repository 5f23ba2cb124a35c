/*
 * Sets up the game's Android activity, which hosts a cocos2d-x OpenGL view and routes in-app
 * purchases through EgamePay. init builds the view tree, and onCreate then hands mGLSurfaceView to
 * the analytics, ad and payment helpers. Focus and resume events re-hide the system bars. A
 * purchase request maps a product id to a toolsAlias, calls EgamePay.pay, and on success maps the
 * returned alias back to the product id before reporting it as finished.
 */
package com.solrolix.game.t4;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.solrolix.pay.util.PaymentUtil;
import com.solrolix.pay.util.PurchaseOfflineActivity;
import com.solrolix.system.AndroidSystemHelper;
import com.solrolix.util.ATUtil;
import com.umeng.mobclickcpp.MobClickCppHelper;
import com.vungle.publisher.VungleUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxRenderer;

public class GameActivity extends PurchaseOfflineActivity {
	
	public static final String DIAMOND_1 = "com.dradarex.t4.diamond1";
	public static final String DIAMOND_2 = "com.dradarex.t4.diamond2";
	public static final String DIAMOND_3 = "com.dradarex.t4.diamond3";
	public static final String DIAMOND_4 = "com.dradarex.t4.diamond4";
	public static final String GROWUP_BAG = "com.dradarex.t4.growup";
	public static final String NEWER_BAG_1 = "com.dradarex.t4.newer1";
	public static final String NEWER_BAG_2 = "com.dradarex.t4.newer2";
	public static final String TIME_LIMIT = "com.dradarex.t4.timelimit";
	/**
	 * Set at the end of onCreate; hideToolBar does nothing until then.
	 */
	public static GameActivity _gameActivity;
	static {
		MobClickCppHelper.loadLibrary();
		System.loadLibrary("game");
	}

	private RelativeLayout adLayout;
	private int _spendTapPoint = 0;
	protected RelativeLayout gameLayout = null;
	protected FrameLayout featureLayout = null;

	public GameActivity() {
		// Passes a fixed key string and the number 330 to the PurchaseOfflineActivity constructor.
		super(
				"MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAizFTGaUKg8QgkLsyz0g6YG/susKnTTvDj+rmSOKQPf0DUz/kjqDucJHqZzC0t06ukZxKuhzbrlAPflKKfPOwbt3NgE6dnOOL1rQN1d9EiWcSJb82+N6HLO160dR++OnluoS0Hjqz6ABDVLvGqae8DVaZBwEtzKwjEq7/S3CGEZFX2HOu2E/qaMfa0p5nDt8ebMvFXjGeISjB1/CORvm09F451qcDKfJHKwZOhjfGOOCH7t8SqroltdfAVjtNHbY2k9RjIh6n8Ye8Zuq3ZiZjJUwRt+h/Jjcom6wgPUDrjXcJWlNShMKDu6uRmTSvzi9Y+cj+jiVPZALjyEGXaJjHMwIDAQAB",
				330);
	}

	@SuppressLint("NewApi")
	private void hideToolBar() {
		// If the API level is below 11, no branch matches and the bars are left as they are.
		if (_gameActivity != null) {
			int currentapiVersion = Build.VERSION.SDK_INT;

			if (currentapiVersion >= Build.VERSION_CODES.HONEYCOMB && currentapiVersion < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {

				getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
			} else if (currentapiVersion >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && currentapiVersion < Build.VERSION_CODES.KITKAT) {

				getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_FULLSCREEN);
			} else if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
				setImmersiveSticky();
			}
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// The system can restore the bars while the window is unfocused, so the hiding is applied
		// again each time focus returns.
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			hideToolBar();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		
		super.onCreate(savedInstanceState);
		
		// 全屏
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Keeps the screen on for as long as this window is shown.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Makes the hardware volume keys change the music stream rather than the ringer.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// VungleUtil and PaymentUtil receive mGLSurfaceView, which init() assigns, so it must be
		// set before this point.
		MobClickCppHelper.init(this);
		VungleUtil.init(mGLSurfaceView);
		PaymentUtil.init(this, mGLSurfaceView);
		_gameActivity = this;
		if (gameLayout == null) {
			Log.e("test", "null framelayout");
		}

		Log.e("test", "game activity on create");
		
	}
	public static Boolean tapjoyConnectSucess = false; 

	@Override
	protected void onResume() {
		super.onResume();
		// Resume is another point where the bars can reappear, so they are hidden here as well.
		hideToolBar();
		Log.e("game activity","onRated before");
		ATUtil.onRated(mGLSurfaceView);
		Log.e("game activity","onRated after");
		// EgamePay.init runs on every resume, not only once in onCreate.
		EgamePay.init(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@SuppressLint("NewApi")
	void setImmersiveSticky() {
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}

	/**
	 * Views are drawn in the order they are added, so the edit text is at the bottom, the GL view
	 * is above it, and featureLayout is on top of the game.
	 */
	@Override
	public void init() {
		// RelativeLayout
		RelativeLayout.LayoutParams gamelayout_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		gameLayout = new RelativeLayout(this);
		gameLayout.setLayoutParams(gamelayout_params);

		// Cocos2dxEditText layout
		ViewGroup.LayoutParams edittext_layout_params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		Cocos2dxEditText edittext = new Cocos2dxEditText(this);
		edittext.setLayoutParams(edittext_layout_params);

		// ...add to RelativeLayout
		gameLayout.addView(edittext);

		// Cocos2dxGLSurfaceView
		mGLSurfaceView = this.onCreateView();

		gameLayout.addView(mGLSurfaceView);

		// On an emulator this replaces the 5-6-5 colour, 16-bit depth and 8-bit stencil config
		// from onCreateView with 8-8-8-8 colour, 16-bit depth and no stencil.
		if (isAndroidEmulator())
			mGLSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);

		// The renderer and edit text are attached only after the GL view has its final EGL config.
		mGLSurfaceView.setCocos2dxRenderer(new Cocos2dxRenderer(this, mGLSurfaceView));
		mGLSurfaceView.setCocos2dxEditText(edittext);

		Log.e("test", "game activity init");
		// Feature layer on top, then set gameLayout as the content view
		ViewGroup.LayoutParams featurelayout_params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		featureLayout = new FrameLayout(this);
		featureLayout.setLayoutParams(featurelayout_params);
		gameLayout.addView(featureLayout);
		setContentView(gameLayout);
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		final Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		// Sets the shared AndroidSystemHelper.context as a side effect of creating the view.
		AndroidSystemHelper.context = this;
		return glSurfaceView;
	}

	// **********************************************
	// 购买
	// **********************************************

	@Override
	protected void buyItemFinished(String productId, String orderId,
			String token, String developerPayload) {
		Log.e("GAME", "GameActivity buyItemFinished() productId=" + productId
				+ ",orderId=" + orderId + ",developerPayload="
				+ developerPayload);
		// Logs only that a token arrived, never its value.
		Log.e("GAME", "GameActivity buyItemFinished() token received");
		// Sends the purchase details and the GL view to PaymentUtil.paidOk.
		PaymentUtil.paidOk(productId, orderId, token, mGLSurfaceView);
	}

	@Override
	protected ArrayList<String> getSkuListForPrice() {
		// Returns null, so no SKU list is supplied for price lookups.
		return null;
	}

	@Override
	protected void setSkuPrice(String sku, String price) {
		return;
	}

	@Override
	protected void queryInventoryStarted() {
		return;
	}

	@Override
	protected void queryInventoryFinished(boolean success) {
		return;
	}

	@Override
	protected void logPurchaseToGA(String itemId, String orderId) {
		return;
	}

	/**
	 * The match ignores case, and an unknown id gives null. A null productId throws
	 * NullPointerException at the first comparison. DIAMOND_2 maps to "TOOL9", not "TOOL2".
	 */
	private String convertProductIdToBillIndex(String productId) {
		String billId = null;
		if (productId.equalsIgnoreCase(DIAMOND_1)) {
			billId = "TOOL1";
		} else if (productId.equalsIgnoreCase(DIAMOND_2)) {
			billId = "TOOL9";
		} else if (productId.equalsIgnoreCase(DIAMOND_3)) {
			billId = "TOOL3";
		} else if (productId.equalsIgnoreCase(DIAMOND_4)) {
			billId = "TOOL4";
		} else if (productId.equalsIgnoreCase(GROWUP_BAG)) {
			billId = "TOOL5";
		} else if (productId.equalsIgnoreCase(NEWER_BAG_1)) {
			billId = "TOOL6";
		} else if (productId.equalsIgnoreCase(NEWER_BAG_2)) {
			billId = "TOOL7";
		} else if (productId.equalsIgnoreCase(TIME_LIMIT)) {
			billId = "TOOL8";
		} 
		return billId;
	}

	/**
	 * Must remain the exact inverse of convertProductIdToBillIndex. For example,
	 * "com.dradarex.t4.diamond2" goes to "TOOL9", and "TOOL9" comes back here as DIAMOND_2. An
	 * unknown alias gives null, and a null billId throws at the first comparison.
	 */
	private String convertBillIndexToProductId(String billId){
		String productId = null;
		 
		if (billId.equalsIgnoreCase("TOOL1")) {
			productId = DIAMOND_1;
		} else if (billId.equalsIgnoreCase("TOOL9")) {
			productId = DIAMOND_2;
		} else if (billId.equalsIgnoreCase("TOOL3")) {
			productId = DIAMOND_3;
		} else if (billId.equalsIgnoreCase("TOOL4")) {
			productId = DIAMOND_4;
		} else if (billId.equalsIgnoreCase("TOOL5")) {
			productId = GROWUP_BAG;
		} else if (billId.equalsIgnoreCase("TOOL6")) {
			productId = NEWER_BAG_1;
		} else if (billId.equalsIgnoreCase("TOOL7")) {
			productId = NEWER_BAG_2;
		} else if (billId.equalsIgnoreCase("TOOL8")) {
			productId = TIME_LIMIT;
		} 
		return productId;	
	}
	
	private static final String KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAizFTGaUKg8QgkLsyz0g6YG/susKnTTvDj+rmSOKQPf0DUz/kjqDucJHqZzC0t06ukZxKuhzbrlAPflKKfPOwbt3NgE6dnOOL1rQN1d9EiWcSJb82+N6HLO160dR++OnluoS0Hjqz6ABDVLvGqae8DVaZBwEtzKwjEq7/S3CGEZFX2HOu2E/qaMfa0p5nDt8ebMvFXjGeISjB1/CORvm09F451qcDKfJHKwZOhjfGOOCH7t8SqroltdfAVjtNHbY2k9RjIh6n8Ye8Zuq3ZiZjJUwRt+h/Jjcom6wgPUDrjXcJWlNShMKDu6uRmTSvzi9Y+cj+jiVPZALjyEGXaJjHMwIDAQAB";
	@Override
	public void buyItemInMainThread(String productId,String developerPayload) {
		Log.d("GAME", "PurchaseActivity:: buyItemInMainThread()");
		Log.d("GAME", "PurchaseActivity:: productId: " + productId);
		Log.d("GAME", "PurchaseActivity:: developerPayload: " + developerPayload);
		// An unrecognised productId gives null here, and that null is stored as toolsAlias.
		String billId = convertProductIdToBillIndex(productId);
		HashMap<String, String> payParams = new HashMap<String, String>();
		payParams.put("toolsAlias", billId);
		EgamePay.pay(this, payParams, new EgamePayListener(){

			@Override
			public void paySuccess(Map<String, String> params) {
				// The product id is rebuilt from the alias EgamePay returns, not from the
				// productId captured above. If toolsAlias is missing from params, the lookup
				// throws.
				String pid = convertBillIndexToProductId(params.get("toolsAlias"));
				// Calls the single-argument buyItemFinished, not the four-argument override in
				// this class.
				buyItemFinished(pid);
				// runOnUiThread makes sure the Toast is shown on the UI thread, whichever thread
				// calls the listener.
				runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(GameActivity.this, "购买宝石成功", Toast.LENGTH_SHORT).show();
					}
				});
			}

			@Override
			public void payFailed(Map<String, String> params, int errorInt) {
				runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(GameActivity.this, "购买宝石失败", Toast.LENGTH_SHORT).show();
					}
				});
			}

			@Override
			public void payCancel(Map<String, String> params) {
				// A cancelled payment only shows a Toast and does not call buyItemFinished.
				runOnUiThread(new Runnable() {
		              public void run() {
		                  Toast.makeText(GameActivity.this, "取消购买宝石", Toast.LENGTH_SHORT).show();
		              }
			   });
			}
			
		});
	}
}
