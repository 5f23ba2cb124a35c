// Stand-in for the ads SDK: shows no ads.
package com.vungle.publisher;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class VungleUtil {

	public static void init(Cocos2dxGLSurfaceView glSurfaceView) {
	}
}
