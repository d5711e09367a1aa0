/*
 * Application subclass that holds process-wide state: a static application context set in
 * onCreate, the package version name, and a Volley request queue that is created on first use and
 * fed by enqueueRequest. On startup, a zero "last_training" setting causes both the lesson and
 * training progress markers to be seeded to 1. On store builds it also initializes the billing
 * helper. getContext and getInstance return null until onCreate has run.
 */
package com.norvinia.poliglot16;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.core.Setting;
import app.core.StoreHelper;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import rustore.RuStoreBillingHelper;

public class AppController extends Application {

	public static String versionName;
	private static Context appContext;
	private static AppController instance;
	private static AppController mInstance;

	private RequestQueue requestQueue;


	/**
	 * Returns the context captured in onCreate, so callers running before application creation get
	 * null.
	 */
	public static Context getContext()
	{
		return appContext;
	}

	
	public AppController() {
		instance = this;
	}
	
	private void loadVersionName()
	{
		 PackageInfo packageInfo = null;
		 try {
			packageInfo = getContext().getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {

			e.printStackTrace();
		}

		versionName = packageInfo.versionName;
	}

	
	/**
	 * The context argument is not read; the result is the instance assigned in onCreate.
	 */
	public synchronized static AppController getInstance(Context context) {
	    return mInstance;
	}

	/**
	 * The queue is built once on the first enqueue and reused after that, bound to the application
	 * context rather than to any activity.
	 */
	private RequestQueue getRequestQueue() {
		 
        if (requestQueue == null) 
        	requestQueue = Volley.newRequestQueue(appContext.getApplicationContext());
        return requestQueue;
	}
	
	private void initAnalytics() {
		RuStoreBillingHelper.INSTANCE
				.initialize(this, "YOUR_RUSTORE_CONSOLE_APP_ID", "poliglot");
	}

	public <T> void enqueueRequest(Request <T> req) {
	     getRequestQueue().add(req);
	}
	
	@Override
	public void onCreate() {
		super.onCreate(); 
	 
		appContext = getApplicationContext();
		mInstance = AppController.this;
		
		// This call must follow the appContext assignment, because loadVersionName reaches the
		// package manager through getContext.
		loadVersionName();

		// A zero reading means no training has been recorded, so both markers start at 1 and later
		// reads begin at the first lesson and training.
		int last_training = Setting.getInt("last_training");
		if (last_training == 0)
		{
			Setting.putInt("last_lesson", 1);
			Setting.putInt("last_training", 1);
		}
		if (StoreHelper.isRuStoreBuild()) {
			initAnalytics();
		}
	}
}
