/*
 * Wraps a Google Play BillingClient for one in-app product. The constructor connects, and on a
 * successful setup it queries that product's details and the existing purchases. Purchases from
 * that query or from onPurchasesUpdated go through processPurchases, which checks each signature
 * with SignatureVerifier and acknowledges purchased but unacknowledged ones. It collects the
 * verified ones in the shared purchases list and hands that list to the PurchaseListener.
 * launchPurchaseFlow depends on productDetails, which is set only when the product query returns,
 * and grantPremium shares its product-id Setting key with PremiumChecker.
 */
package billing;

import android.app.Activity;
import android.widget.Toast;

import app.config.StringIds;
import app.core.Logger;
import app.core.Setting;
import app.core.StoreHelper;
import collect.FixedList;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BillingManager implements PurchasesUpdatedListener
{
    private BillingClient billingClient;
    private final PurchaseListener listener;
    private final Activity activity;
    
    /**
     * Verified purchases from every processPurchases call pile up here, and only a successful
     * product-details response clears them; listeners receive this same list object.
     */
    private final List<Purchase> purchases = new ArrayList<>();
    /**
     * Null until the product query returns a non-empty list, and even then it holds only the first
     * entry.
     */
    private ProductDetails productDetails;
    
    public BillingManager(final Activity activity, final PurchaseListener purchaseListener) {
        Logger.log("BillingManager", "Creating Billing client.");
        this.activity = activity;
        this.listener = purchaseListener;
        // enablePendingPurchases lets pending purchases reach handlePurchase, and setListener
        // routes purchase updates to this instance's onPurchasesUpdated.
        this.billingClient = BillingClient.newBuilder(activity).enablePendingPurchases().setListener(this).build();
        Logger.log("BillingManager", "Starting setup.");
        this.billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(final BillingResult billingResult) {
                // 0 is BillingResponseCode.OK; on any other code neither query starts, so
                // productDetails stays null and launchPurchaseFlow only shows its toast.
                if (billingResult.getResponseCode() == 0) {
                    // Queries a single in-app product whose id is the same key that grantPremium
                    // writes and PremiumChecker reads.
                    QueryProductDetailsParams queryParams = QueryProductDetailsParams.newBuilder().setProductList(FixedList.of(QueryProductDetailsParams.Product.newBuilder().setProductId("poliglot.eng.full").setProductType("inapp").build())).build();
                    BillingManager.this.billingClient.queryProductDetailsAsync(queryParams, (result, details) -> onProductDetailsResponse(result, details));
                    // Not chained to the product query, so nothing here orders the two callbacks
                    // against each other.
                    BillingManager.this.checkPremiumPurchase();
                }
            }
            
            @Override
            public void onBillingServiceDisconnected() {
            }

            private void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> queryProductDetails) {
                if (BillingManager.this.billingClient == null || billingResult.getResponseCode() != 0) {
                    Logger.log("BillingManager", "Billing client was null or result code (" + billingResult.getResponseCode() + ") was bad - quitting");
                    return;
                }
                // The list is emptied before the size check, so even an empty product result
                // clears the purchases collected so far.
                BillingManager.this.purchases.clear();
                // With an empty result the listener is not told and productDetails keeps whatever
                // value it had.
                if (queryProductDetails.size() > 0) {
                    BillingManager.this.productDetails = queryProductDetails.get(0);
                    BillingManager.this.listener.onProductsReady(queryProductDetails);
                }
            }
        });
    }
    
    /**
     * The response code is not read, and the list is processed as it arrives.
     */
    private void onQueryPurchases(final BillingResult billingResult, final List list) {
        this.processPurchases(list);
    }
    
    private void processPurchases(final List<Purchase> list) {
        for (final Purchase purchase : list) {
            this.handlePurchase(purchase);
        }
        // Runs once per batch, even when every purchase in it was skipped, and passes the whole
        // accumulated list rather than only this batch.
        this.listener.onPurchasesReady(this.purchases);
    }
    
    private void handlePurchase(final Purchase purchase) {
        // A purchase that fails verification is neither acknowledged nor added to purchases.
        if (!this.verifySignature(purchase.getOriginalJson(), purchase.getSignature())) {
            Logger.log("BillingManager", "Got a purchase: " + purchase + "; but signature is bad. Skipping...");
            return;
        }
        Logger.log("BillingManager", "Got a verified purchase: " + purchase);
        // 1 is PurchaseState.PURCHASED; pending purchases skip acknowledgement but are still added
        // to the list below.
        if (purchase.getPurchaseState() == 1) {
            Logger.log("BillingManager", "purchase : PurchaseState.PURCHASED, isAcknowledged=" + (purchase.isAcknowledged() ? "YES" : "NO"));
            if (!purchase.isAcknowledged()) {
                Logger.log("BillingManager", "purchase : acknowledgePurchase");
                // Acknowledgement is asynchronous, so the purchase joins the list before the
                // response arrives, and a non-OK response is dropped without notice.
                this.billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(), new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(final BillingResult billingResult) {
                        if (billingResult.getResponseCode() == 0) {
                            Logger.log("BillingManager", "purchase : onAcknowledgePurchaseResponse = OK");
                            // Shows a fixed message, with the stored activity as the place to
                            // display it.
                            StoreHelper.showMessage("", "\u041f\u043e\u043a\u0443\u043f\u043a\u0430 \u043f\u043e\u0434\u0442\u0432\u0435\u0440\u0436\u0434\u0435\u043d\u0430!", BillingManager.this.activity);
                        }
                    }
                });
            }
        }
        this.purchases.add(purchase);
    }
    
    /**
     * Sets the flag to 1 when any entry is PURCHASED. It never writes 0, so an empty list or a
     * list of only pending purchases leaves the stored value as it was.
     */
    public static void grantPremium(final List<Purchase> list) {
        for (Purchase purchase : list) {
            if (purchase.getPurchaseState() == 1) {
                Setting.putInt("poliglot.eng.full", 1);
            }
        }
    }
    
    /**
     * s is the purchase JSON and s2 its signature; an IOException from key decoding is logged and
     * counts as a failed check.
     */
    private boolean verifySignature(final String s, final String s2) {
        try {
            return SignatureVerifier.verifyPurchase("YOUR_BASE64_LICENSE_PUBLIC_KEY", s, s2);
        }
        catch (IOException ex) {
            Logger.log("BillingManager", "Got an exception trying to validate a purchase: " + ex);
            return false;
        }
    }

    public void checkPremiumPurchase() {
        Logger.log("BillingManager", "checkPurchasePremium");
        // Results arrive through the billing callback and go to onQueryPurchases.
        this.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), (billingResult, list) -> this.onQueryPurchases(billingResult, list));
    }

    public void launchPurchaseFlow() {
        // productDetails is null before the product query succeeds or when that query returned
        // nothing; the user then gets a long toast (duration 1) instead of a purchase flow.
        if (this.productDetails == null) {
            Toast.makeText(this.activity, this.activity.getString(StringIds.u), 1).show();
            return;
        }
        // Only the first queried product is offered.
        final FixedList productDetailsParamsList = FixedList.of(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(this.productDetails).build());
        final BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build();
        this.billingClient.launchBillingFlow(this.activity, billingFlowParams);
    }
    
    @Override
    public void onPurchasesUpdated(final BillingResult billingResult, final List<Purchase> list) {
        final int responseCode = billingResult.getResponseCode();
        // 0 is OK and 1 is USER_CANCELED, which is ignored; every other code goes to
        // onPurchaseError.
        if (responseCode == 0) {
            this.processPurchases(list);
        }
        else if (responseCode != 1) {
            this.listener.onPurchaseError(responseCode);
        }
    }
    
    public interface PurchaseListener
    {
        void onProductsReady(final List<ProductDetails> p0);
        
        /**
         * Receives the raw BillingResponseCode, which is never 0 or 1.
         */
        void onPurchaseError(final int p0);
        
        void onPurchasesReady(final List<Purchase> p0);
    }
}
