/*
 * Shows a web page in a WebView: the "pay_link" extra when it is present and non-empty, otherwise
 * a fixed policy URL. When each page finishes loading, its URL decides the outcome. A URL
 * containing "success" sets the full-version flag and returns RESULT_OK with result "success". A
 * URL containing "fail" closes the screen. Any other URL hides the loading overlay.
 */
package com.norvinia.poliglot16.views;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import app.config.LayoutIds;
import app.config.ViewIds;
import app.core.Logger;
import app.core.Setting;
import app.core.ThemeManager;

public class PolicyActivity extends Activity {
	LinearLayout loadingLayout;

	private String getPolicyUrl() {
		return "http://app.example/polit_confid/policy_poliglot_lite_and.html";
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ThemeManager.applyTheme(this);
		ActionBar actionBar = getActionBar();

		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#604886")));
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(LayoutIds.activityPolicy);
		loadingLayout = (LinearLayout) findViewById(ViewIds.loadingLayout);
		WebView webView = (WebView) findViewById(ViewIds.webView);
		android.webkit.WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		WebViewClient viewClient = new WebViewClient() {

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(webView, url);

				Logger.log("web", url);
				// "success" is checked first, so a URL that contains both words is treated as a
				// success.
				if (url.contains("success")) {
					// Here handle what happens after a successful payment
					Setting.putInt("poliglot.eng.full", 1);
					Intent data = new Intent();
					data.putExtra("result", "success");
					setResult(RESULT_OK, data);
					finish();

				} else if (url.contains("fail")) {
					// Here handle what happens if the payment failed
					finish();
				} else
					loadingLayout.setVisibility(View.GONE);
			}
		};
		webView.setWebViewClient(viewClient);
		String linkPay = getIntent().getStringExtra("pay_link");
		if (linkPay == null || linkPay.length() <= 0)
			webView.loadUrl(getPolicyUrl());
		else
			webView.loadUrl(linkPay);
		actionBar.setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Up/home closes the screen; the event is still passed to super.
		case android.R.id.home:
			finish();
		}

		return super.onOptionsItemSelected(item);
	}
}
