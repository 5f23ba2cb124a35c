// Stand-in for the cocos2d-x engine's activity: it only builds the view through init(); no engine runs here.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity {

	protected Cocos2dxGLSurfaceView mGLSurfaceView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}

	public abstract void init();

	public abstract Cocos2dxGLSurfaceView onCreateView();

	public boolean isAndroidEmulator() {
		return Build.PRODUCT != null && Build.PRODUCT.contains("sdk");
	}
}
