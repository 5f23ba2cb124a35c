// Stand-in for the cocos2d-x engine's renderer: nothing is drawn here.
package org.cocos2dx.lib;

import android.content.Context;

public class Cocos2dxRenderer {

	public Cocos2dxRenderer(Context context, Cocos2dxGLSurfaceView glSurfaceView) {
	}
}
