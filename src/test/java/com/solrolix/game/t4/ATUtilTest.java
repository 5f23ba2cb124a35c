/*
 * Robolectric tests of ATUtil's static entry points. launch starts a GameActivity and clears the
 * log, then each test calls one ATUtil method and checks its visible effect: a started activity, a
 * dialog, a toast or a game log line. ATUtil reaches the activity without being passed it, so
 * launch must run first.
 */
package com.solrolix.game.t4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Toast;

import com.dradarex.t4.egame.R;
import com.solrolix.util.ATUtil;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ATUtilTest {

	private GameActivity game;

	@Before
	public void launch() {
		// setup() takes the activity through create, start and resume, so launch work such as the
		// "rated" log line is already done. Clearing the log afterwards leaves each test only its
		// own lines.
		game = Robolectric.buildActivity(GameActivity.class).setup().get();
		ShadowLog.clear();
	}

	@Test
	public void openAboutStartsAboutWhoseButtonOpensHelp() {
		ATUtil.openAbout();
		// getNextStartedActivity removes the intent from the queue, so a later check does not see
		// it again.
		Intent started = shadowOf(game).getNextStartedActivity();
		assertEquals(AboutActivity.class.getName(), started.getComponent().getClassName());

		// Robolectric records started activities without running them, so the about screen is
		// built here from the captured intent.
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, started).setup().get();
		about.findViewById(R.id.more_game).performClick();

		Intent view = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(about.getString(R.string.help_url), view.getDataString());
	}

	@Test
	public void exitGameCancelledLeavesTheGameRunning() {
		ATUtil.exitGame();
		// Idling the main looper runs any work ATUtil posted to the UI thread before the dialog is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());

		// Clicking the negative button and idling again lets the dialog dismiss before isShowing
		// is checked.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertFalse(dialog.isShowing());
		assertFalse(game.isFinishing());
	}

	@Test
	public void openOfferWallShowsTheLongToast() {
		ATUtil.openOfferWall();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("Tapjoy init error", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void addDiamondHandsTheCountToTheGame() {
		// Child 1 is the GL view, in the order GameActivityTest checks. The GL view on the test
		// classpath runs queued events at once, so the log line is present without idling.
		ATUtil.addDiamond(30, (Cocos2dxGLSurfaceView) GameActivityTest.gameLayout(game).getChildAt(1));

		assertEquals("add diamond 30\n", GameActivityTest.gameLog());
	}
}
