/*
 * Checks that launching GameActivity builds its view tree and calls into the game. It also
 * provides two helpers the other tests share: gameLayout finds the activity's own root layout, and
 * gameLog joins every message logged under tag "game", one per line. Because gameLog reads the
 * shared ShadowLog, callers clear it first to see only their own lines.
 */
package com.solrolix.game.t4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	public static ViewGroup gameLayout(GameActivity activity) {
		// The frame with id android.R.id.content holds the content view, and child 0 is the layout
		// the activity set.
		return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	public static String gameLog() {
		StringBuilder lines = new StringBuilder();
		// With no entries the result is the empty string, which tests compare against to show the
		// game heard nothing.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("game")) {
			lines.append(item.msg).append('\n');
		}
		return lines.toString();
	}

	@Test
	public void launchBuildsTheLayoutAndReachesTheNativeGame() {
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();

		ViewGroup layout = gameLayout(activity);
		// Other tests fetch the GL view by position 1, so this order must hold.
		assertEquals(3, layout.getChildCount());
		assertTrue(layout.getChildAt(0) instanceof Cocos2dxEditText);
		assertTrue(layout.getChildAt(1) instanceof Cocos2dxGLSurfaceView);
		assertTrue(layout.getChildAt(2) instanceof FrameLayout);
		// Launch alone logs exactly one game line.
		assertEquals("rated\n", gameLog());
	}
}
