/*
 * Robolectric tests of the purchase path. buy calls PaymentUtil.buyItem and idles the main looper
 * so the posted purchase runs. Each test then checks the latest toast and the game log. Without a
 * static mock, the EgamePay on the test classpath answers every payment as failed. billingAnswers
 * replaces EgamePay.pay, for one try block, with an answer of paid or cancelled.
 */
package com.solrolix.game.t4;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyMap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.solrolix.pay.util.PaymentUtil;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.mockito.Mockito;
import org.mockito.invocation.InvocationOnMock;
import org.mockito.stubbing.Answer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BuyItemTest {

	@Before
	public void launch() {
		// buyItem needs an activity registered through PaymentUtil.init, so GameActivity must be
		// launched before any purchase.
		Robolectric.buildActivity(GameActivity.class).setup();
		ShadowLog.clear();
	}

	private void buy(String productId) {
		PaymentUtil.buyItem(productId, "");
		// buyItem only posts to the UI thread; nothing happens until the looper is idled.
		shadowOf(Looper.getMainLooper()).idle();
	}

	// The billing SDK answers as the given listener method does; set up here alone.
	private MockedStatic<EgamePay> billingAnswers(final String answer) {
		// The static mock lasts until it is closed, hence the try-with-resources in callers. While
		// it is open, EgamePay's other static methods do nothing.
		MockedStatic<EgamePay> billing = Mockito.mockStatic(EgamePay.class);
		billing.when(new MockedStatic.Verification() {
			@Override
			public void apply() {
				EgamePay.pay(any(Activity.class), anyMap(), any(EgamePayListener.class));
			}
		}).thenAnswer(new Answer<Void>() {
			@Override
			public Void answer(InvocationOnMock invocation) {
				// Argument 1 is the params map and argument 2 the listener, in pay's order. The
				// same map goes back through the callback.
				Map<String, String> params = invocation.getArgument(1);
				EgamePayListener listener = invocation.getArgument(2);
				// Any answer other than "paid" is treated as a cancel.
				if (answer.equals("paid")) {
					listener.paySuccess(params);
				} else {
					listener.payCancel(params);
				}
				return null;
			}
		});
		return billing;
	}

	@Test
	public void unpaidShowsFailureAndTellsTheGameNothing() {
		buy(GameActivity.DIAMOND_1);

		// With no mock the payment fails at once, so the failure toast shows and nothing reaches
		// the game log.
		assertEquals("购买宝石失败", ShadowToast.getTextOfLatestToast());
		assertEquals("", GameActivityTest.gameLog());
	}

	@Test
	public void paidTellsTheGameTheProductBought() {
		// Closing the mock before the asserts is fine, because pay called the listener
		// synchronously inside buy.
		try (MockedStatic<EgamePay> billing = billingAnswers("paid")) {
			buy(GameActivity.DIAMOND_2);
		}

		assertEquals("购买宝石成功", ShadowToast.getTextOfLatestToast());
		// The log line carries the product id that DIAMOND_2 holds, showing the paid product
		// reached the game.
		assertEquals("paid com.dradarex.t4.diamond2\n", GameActivityTest.gameLog());
	}

	@Test
	public void cancelledShowsCancel() {
		try (MockedStatic<EgamePay> billing = billingAnswers("cancel")) {
			buy(GameActivity.DIAMOND_3);
		}

		assertEquals("取消购买宝石", ShadowToast.getTextOfLatestToast());
		assertEquals("", GameActivityTest.gameLog());
	}
}
