/*
 * Base activity for games that sell items without a billing service. Subclasses run the purchase
 * in buyItemInMainThread and receive results and inventory events through the abstract callbacks.
 * A finished purchase can go through the one-argument buyItemFinished, which passes null for the
 * order id, token and developer payload. Subclasses must therefore accept those nulls.
 */
package com.solrolix.pay.util;

import java.util.ArrayList;

import org.cocos2dx.lib.Cocos2dxActivity;

public abstract class PurchaseOfflineActivity extends Cocos2dxActivity {

	public PurchaseOfflineActivity(String base64EncodedPublicKey, int requestCode) {
		// Offline payment verifies nothing with the key or the request code.
	}

	protected abstract void buyItemFinished(String productId, String orderId,
			String token, String developerPayload);

	protected abstract ArrayList<String> getSkuListForPrice();

	protected abstract void setSkuPrice(String sku, String price);

	protected abstract void queryInventoryStarted();

	protected abstract void queryInventoryFinished(boolean success);

	protected abstract void logPurchaseToGA(String itemId, String orderId);

	/**
	 * PaymentUtil.buyItem calls this on the UI thread.
	 */
	public abstract void buyItemInMainThread(String productId, String developerPayload);

	// Offline payment has no order id or token.
	protected void buyItemFinished(String productId) {
		buyItemFinished(productId, null, null, null);
	}
}
