/*
 * Screen for unlocking the full version. onCreate wires the buttons, asks PromoClient for a pay
 * link and creates a BillingManager whose callbacks land in this activity; on store builds the
 * purchase button and info are hidden and the custom pay button is relabelled. Purchases from
 * onPurchasesReady are granted and ads are switched off through a local "disable_ads" broadcast,
 * but the success message appears only when the full-version state actually changes. The custom
 * pay path opens PolicyActivity with the pay link and reads its "result" extra back. Deeplinks are
 * handed to the billing helper from onCreate and onNewIntent.
 */
package com.norvinia.poliglot16.views;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.config.AppUtils;
import app.config.LayoutIds;
import app.config.StringIds;
import app.config.ViewIds;
import app.core.AnalyticsTracker;
import app.core.Logger;
import app.core.PromoClient;
import app.core.Setting;
import app.core.StoreHelper;
import app.core.ThemeManager;
import rustore.RuStoreBillingHelper;

import billing.BillingManager;
import billing.PremiumChecker;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.norvinia.poliglot16.AppController;

import java.util.List;

public class ActivateActivity extends Activity implements BillingManager.PurchaseListener, PromoClient.ResponseHandler{

    Button actionButton;

    /**
     * Counts header taps for this activity instance only; it is not persisted, so it starts at
     * zero each time the screen opens.
     */
    private int tapCount = 0;
    /**
     * Stays empty until onPayLink delivers a link; onClickCustomPay checks its length to choose
     * between opening the payment page and asking again.
     */
    private String payLink = "";
    private BillingManager billingHelper;

    /**
     * On store builds this shows an info message; the BillingManager purchase flow is launched
     * only in the other branch.
     */
    private void onActivateClick(View v) {
        if (StoreHelper.isRuStoreBuild()) {
            StoreHelper.showMessage(
                    "Активация",
                    "Покупка будет доступна после прохождения модерации приложения.",
                    this
            );
        } else {
            billingHelper.launchPurchaseFlow();
        }
    }

    // more than ten taps on the header reset the full-version flag
    private void onSecretTap(View v) {
        tapCount++;
        if (tapCount > 10) {
            Setting.putInt("poliglot.eng.full", 0);
            finish();
        }
    }

    /**
     * Only receivers registered with LocalBroadcastManager for the "disable_ads" action inside
     * this app process receive it.
     */
    private void sendDisableAdsBroadcast() {
        Intent intent = new Intent("disable_ads");
        LocalBroadcastManager.getInstance(AppController.getContext()).sendBroadcast(intent);
    }

    private void showFullVersionMessage() {
        StoreHelper.showMessage(
                "Активация",
                "Полная версия активирована!",
                this
        );
    }

    @Override
    public void onResult(String message) {
    }
    
	@Override 
	public void onPurchasesReady(List<Purchase> purchases) {
        // Taking a snapshot before granting lets the comparison below detect a transition, so a
        // second delivery of the same purchases shows no message and logs no event.
        boolean hadFullVersion = PremiumChecker.hasFullVersion();
        BillingManager.grantPremium(purchases);
        // The broadcast goes out on every delivery, even when the full-version state did not
        // change.
        sendDisableAdsBroadcast();
		if (hadFullVersion != PremiumChecker.hasFullVersion()) {
			AnalyticsTracker.logJoinGroup();
            showFullVersionMessage();
		}
	}

	@Override
	public void onPayLink(String payLink) {
		this.payLink = payLink;
        Logger.log("payling", payLink);
	}
	
	@Override
	public void onProductsReady(List<ProductDetails> products) {

	}
	
	@Override 
	public void onPurchaseError(int errorCode) {
		StoreHelper.showMessage(
                "Ошибка",
                "Что-то пошло не так. Пожалуйста, свяжитесь с нами.",
                this
        );
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.log("onActivityResult", "re"+resultCode);
		String result = "";
		// result stays empty when PolicyActivity returns no data or no "result" extra, so the
		// check below simply fails instead of calling a method on null.
		if(data != null && data.hasExtra("result"))
			result = data.getExtras().getString("result");

		// Any request code is accepted here; only a "success" result, compared case-insensitively,
		// triggers the broadcast and the message.
		if(result.equalsIgnoreCase("success"))
		{
            sendDisableAdsBroadcast();
			showFullVersionMessage();
		}
	}

	public void onClickCustomPay(View v) {
		// With no link yet, the code asks PromoClient again and tells the user to retry, since the
		// reply reaches onPayLink and only the next tap can use it.
		if (payLink.length() > 0) {
			Intent intent = new Intent(this, PolicyActivity.class);
			intent.putExtra("pay_link", payLink);
			// Request code 100; the outcome is read in onActivityResult.
			startActivityForResult(intent, 100);
		} else {
			PromoClient.requestPayLink(getPackageName(), this);
			Toast toast = Toast.makeText(
					ActivateActivity.this,
					"Попробуйте снова. Если не получается, свяжитесь с нами.",
					Toast.LENGTH_LONG
			);
			toast.show();
		}
	}
	
	public void onClickWriteReview(View v) {
		StoreHelper.openStore(this, getPackageName());
		// The flag is set as soon as the store page is opened; ListTrainingsActivity reads
		// "review_unlock" to lift the lock on later trainings.
		AppUtils.setBooleanPreference("review_unlock", true);
	}
	
	@SuppressLint("SourceLockedOrientationActivity")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is applied before super.onCreate so that the views created by this activity
		// use it.
		ThemeManager.applyTheme(this);
		super.onCreate(savedInstanceState);
		ActionBar bar = getActionBar();
		
		bar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#604886")));
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(LayoutIds.activity_activate);	
        setTitle(getString(StringIds.activate_title));
        
        if (!AppUtils.isTablet(AppController.getContext()))
		    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
        // The link is requested at startup so it can already be in place when the custom pay
        // button is tapped.
        PromoClient.requestPayLink(getPackageName(), this);
        // This activity is passed both as context and as PurchaseListener, so purchase results
        // arrive in the callbacks above.
        billingHelper = new BillingManager(this, this);
        
        actionButton = findViewById(ViewIds.activate_button);
        actionButton.setOnClickListener(v -> onActivateClick(v));
        Button customPayButton = findViewById(ViewIds.custom_pay_button);
        customPayButton.setOnClickListener(v -> onClickCustomPay(v));
        if (StoreHelper.isRuStoreBuild()) {
            actionButton.setVisibility(View.GONE);
            customPayButton.setText(StringIds.custom_pay_rustore);
            findViewById(ViewIds.purchase_info).setVisibility(View.GONE);
        }

        TextView header = findViewById(ViewIds.activate_header);
        // For the "SpEn" edition the header is made invisible but keeps its layout space.
        if(AppUtils.getAppEdition().equalsIgnoreCase("SpEn"))
            header.setVisibility(View.INVISIBLE);
        header.setOnClickListener(v -> onSecretTap(v));
        
        int lesson = getIntent().getIntExtra("num_lesson", 1);
        
        boolean review = getIntent().getBooleanExtra("review", false);
        
        // When opened with "review" true, as ListTrainingsActivity does for review-locked
        // trainings, the review block replaces the header.
        if(review){
            findViewById(ViewIds.review_block).setVisibility(View.VISIBLE);
            header.setVisibility(View.GONE);
	    }

        // This runs after the review branch, so the text is set even when the header is hidden.
        if (PremiumChecker.hasFullVersion())
		    header.setText("ПОЛНАЯ ВЕРСИЯ АКТИВИРОВАНА!");

        // A recreated activity skips this step, so the launch intent's deeplink is handled once
        // rather than on every recreation.
        if (savedInstanceState == null) {
            RuStoreBillingHelper.INSTANCE.handleDeeplink(getIntent());
        }
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Deeplinks that arrive while the activity already exists come here instead of going
		// through onCreate.
		RuStoreBillingHelper.INSTANCE.handleDeeplink(intent);
	}

}
