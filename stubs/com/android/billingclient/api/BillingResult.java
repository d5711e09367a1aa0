// Stand-in for the Play Billing library's BillingResult, written from this app's callers.
package com.android.billingclient.api;

/** The outcome of a billing call: only the response code is read by the app. */
public final class BillingResult {
    /** Response codes this stand-in produces (values as the app's callers compare them). */
    static final int OK = 0;
    static final int USER_CANCELED = 1;
    static final int ITEM_NOT_OWNED = 8;

    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }

    @Override
    public String toString() {
        return "BillingResult{responseCode=" + responseCode + "}";
    }
}
