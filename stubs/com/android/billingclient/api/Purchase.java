// Stand-in for the Play Billing library's Purchase, written from this app's callers.
// Instances exist only when a test adds one through BillingClient.addTestPurchase.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    private final String originalJson;
    private final String signature;
    private final String purchaseToken;
    private final int purchaseState;
    private volatile boolean acknowledged;

    /**
     * Reads from originalJson: "purchaseToken" (string, default ""), "purchaseState" (the value
     * getPurchaseState returns; the app treats 1 as purchased; default 1) and "acknowledged"
     * (boolean, default false).
     */
    Purchase(String originalJson, String signature) {
        if (originalJson == null) {
            throw new IllegalArgumentException("originalJson is null");
        }
        JSONObject json;
        try {
            json = new JSONObject(originalJson);
        } catch (JSONException e) {
            throw new IllegalArgumentException("originalJson is not a JSON object: " + e.getMessage(), e);
        }
        this.originalJson = originalJson;
        this.signature = signature;
        this.purchaseToken = json.optString("purchaseToken", "");
        this.purchaseState = json.optInt("purchaseState", 1);
        this.acknowledged = json.optBoolean("acknowledged", false);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    void markAcknowledged() {
        acknowledged = true;
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + originalJson;
    }
}
