// Stand-in for the Play Billing library's AcknowledgePurchaseResponseListener, written from this app's callers.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
