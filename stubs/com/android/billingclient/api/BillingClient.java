// Stand-in for the Play Billing library's BillingClient, written from this app's callers.
// No store is reached: setup succeeds, the product query answers the requested products,
// the owned-purchase query answers only purchases a test added (addTestPurchase), and every
// billing flow ends as cancelled by the user. Nothing is ever bought.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingClient {
    private static final String TAG = "BillingClientStub";

    /** Purchases added by tests; no app code adds any. */
    private static final List<Purchase> TEST_PURCHASES = Collections.synchronizedList(new ArrayList<>());

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /**
     * Test hook (no app code calls it): records an owned purchase, which every later
     * queryPurchasesAsync answers. See Purchase for the JSON fields read.
     */
    public static Purchase addTestPurchase(String originalJson, String signature) {
        Purchase purchase = new Purchase(originalJson, signature);
        TEST_PURCHASES.add(purchase);
        return purchase;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(final BillingClientStateListener listener) {
        Log.i(TAG, "startConnection");
        deliver(() -> {
            ready = true;
            listener.onBillingSetupFinished(new BillingResult(BillingResult.OK));
        });
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params,
                                         final ProductDetailsResponseListener listener) {
        final List<ProductDetails> details = new ArrayList<>();
        if (params != null) {
            for (QueryProductDetailsParams.Product product : params.productList) {
                details.add(new ProductDetails(product.productId, product.productType));
            }
        }
        Log.i(TAG, "queryProductDetailsAsync -> " + details);
        final BillingResult result = currentResult();
        deliver(() -> listener.onProductDetailsResponse(result,
                result.getResponseCode() == BillingResult.OK ? details : new ArrayList<>()));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener listener) {
        final List<Purchase> owned;
        synchronized (TEST_PURCHASES) {
            owned = new ArrayList<>(TEST_PURCHASES);
        }
        Log.i(TAG, "queryPurchasesAsync -> " + owned.size() + " purchase(s)");
        final BillingResult result = currentResult();
        deliver(() -> listener.onQueryPurchasesResponse(result,
                result.getResponseCode() == BillingResult.OK ? owned : new ArrayList<>()));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params,
                                    final AcknowledgePurchaseResponseListener listener) {
        Purchase match = null;
        synchronized (TEST_PURCHASES) {
            for (Purchase p : TEST_PURCHASES) {
                if (params != null && p.getPurchaseToken().equals(params.purchaseToken)) {
                    match = p;
                    break;
                }
            }
        }
        final int code;
        if (match == null) {
            code = BillingResult.ITEM_NOT_OWNED;
        } else {
            match.markAcknowledged();
            code = BillingResult.OK;
        }
        Log.i(TAG, "acknowledgePurchase -> " + code);
        deliver(() -> listener.onAcknowledgePurchaseResponse(new BillingResult(code)));
    }

    /** No purchase screen exists here: the flow always ends as cancelled by the user. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Log.i(TAG, "launchBillingFlow -> user canceled");
        final PurchasesUpdatedListener listener = purchasesUpdatedListener;
        if (listener != null) {
            deliver(() -> listener.onPurchasesUpdated(new BillingResult(BillingResult.USER_CANCELED),
                    new ArrayList<>()));
        }
        return new BillingResult(BillingResult.OK);
    }

    private BillingResult currentResult() {
        // -1: service disconnected, as for any call made before setup finished.
        return new BillingResult(ready ? BillingResult.OK : -1);
    }

    /** Answers on the main looper, as the real service answers asynchronously. */
    private static void deliver(Runnable answer) {
        Looper main = Looper.getMainLooper();
        if (main != null) {
            new Handler(main).post(answer);
        } else {
            answer.run();
        }
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
