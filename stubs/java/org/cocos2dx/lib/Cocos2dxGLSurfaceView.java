// Stand-in for the cocos2d-x engine's GL view: no renderer and no GL thread run here, so queued events run at once.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {

	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
	}

	public void setCocos2dxRenderer(Cocos2dxRenderer renderer) {
	}

	/**
	 * Ignores the edit text; cocos2d-x links it for text input.
	 */
	public void setCocos2dxEditText(Cocos2dxEditText editText) {
	}

	@Override
	public void queueEvent(Runnable event) {
		event.run();
	}
}
