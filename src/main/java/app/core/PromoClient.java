/*
 * Posts JSON requests through Volley for a promo-code check, an app-parameter fetch and a
 * payment-link request, then routes each JSON reply by its "op" field. A "kod" reply goes to the
 * handler's onResult and "pay_link" to onPayLink. A "remote_counter_full" reply is saved as an int
 * setting that AdManager uses as its interstitial interval. showPromoDialog collects a code and
 * sends it with the dialog's context cast to ResponseHandler, so that context must implement it.
 * Request errors are only logged.
 */
package app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.InputType;
import android.widget.EditText;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.norvinia.poliglot16.AppController;

import org.json.JSONException;
import org.json.JSONObject;

public class PromoClient {


    public static void checkPromoCode(String code, ResponseHandler responseHandler) {
        // An empty code sends no request and never calls the handler.
        if (code.length() > 0) {
            JSONObject jsonObject = null;
            jsonObject = putJson(jsonObject, "code", code);
            PromoClient promoClient = new PromoClient();
            promoClient.post(jsonObject, "https://service.example/maker_server/promo.php", "",
                    responseHandler);
        }
    }

    public static void fetchAppParam(String appName, String params) {
        JSONObject jsonObject = putJson(null, "param_name", params);
        putJson(jsonObject, "app", appName);
        PromoClient promoClient = new PromoClient();
            promoClient.post(jsonObject, "https://service.example/PRODUCTION/app_params.php", "",null);
    }

	public static void requestPayLink(String appName, ResponseHandler responseHandler) {
		JSONObject jsonObject = putJson(null, "op", "pay_link");
		putJson(jsonObject, "app", appName);
		PromoClient promoClient = new PromoClient();
		promoClient.post(jsonObject, "https://service.example/PRODUCTION/ROBOKASSA/pay.php", "",
				responseHandler);
	}

	private static void onResponse(Object tag, ResponseHandler responseHandler, JSONObject jsonObject) {
		handleResponse(tag, jsonObject, responseHandler);
	}

	private static void onError(Object tag, VolleyError apiError) {
		logError(tag, apiError);
	}

	private static void onPromoConfirmed(EditText input, Context context, DialogInterface dialog, int i) {
		checkPromoCode(input.getText().toString(), (ResponseHandler) context);
	}

	private static void onPromoCancelled(DialogInterface dialog, int i) {
		dialog.cancel();
	}

	private static void logError(Object tag, VolleyError apiError) {
		Logger.log("sync", apiError.getLocalizedMessage());
	}

	private static void handleResponse(Object tag, JSONObject jsonObject, ResponseHandler responseHandler) {
		Logger.log("sync", jsonObject.toString());
		try {
			// A reply without "op" leaves the empty string, which matches no case and is ignored.
			String op = "";
			if (jsonObject.has("op")) {
				op = jsonObject.getString("op");
			}
			switch (op) {
				case "kod":
					responseHandler.onResult(jsonObject.getString("result"));
					break;
				case "remote_counter_full":
					// Falls back to "1" when the field is absent. AdManager then shows an
					// interstitial on every second check (0→1 false, 1 reset true).
					String remoteCounterFull = "1";
					if (jsonObject.has("remote_counter_full")) {
						remoteCounterFull = jsonObject.getString("remote_counter_full");
					}
					Setting.putInt("remote_counter_full", Integer.parseInt(remoteCounterFull));
					break;
                case "pay_link":
					responseHandler.onPayLink(jsonObject.getString("pay_link"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

    public static JSONObject putJson(JSONObject object, String name, Object value) {
		// A null object starts a new one, and the same object is returned, so calls can chain. A
		// JSONException is printed and the object comes back without the new entry.
		JSONObject jsonObject = object != null ? object : new JSONObject();
		try {
			jsonObject.put(name, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	public static void showPromoDialog(final Context context) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(context);

		// Set up the input
		final EditText input = new EditText(context);
		input.setTextColor(Color.YELLOW);
		input.setInputType(InputType.TYPE_CLASS_TEXT);
		builder.setView(input);
		builder.setMessage("Введите код");
		// Set up the buttons
		builder.setPositiveButton("OK", (dialog, i) -> onPromoConfirmed(input, context, dialog, i));

		builder.setNegativeButton("Отмена", (dialog, i) -> onPromoCancelled(dialog, i));
		builder.show();
	}

    /**
     * Delegates to the static sender; the tag is only passed through to the callbacks.
     */
    public void post(JSONObject jsonObject, String url, Object tag, ResponseHandler responseHandler) {
        sendRequest(url, jsonObject, tag, responseHandler);
    }

    public static void sendRequest(String url, JSONObject jsonObject, Object tag, ResponseHandler responseHandler) {
        Logger.log("sync", jsonObject.toString());
        // The system property promo.server points the requests at another server.
        url = url.replace("https://service.example", System.getProperty("promo.server", "https://service.example"));
        Request<JSONObject> jsonObjectRequest;
        jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, json ->
                onResponse(tag, responseHandler, json),
                error -> onError(tag, error));
        // Initial timeout 50000 ms with up to 5 retries. With a backoff multiplier of 1, Volley
        // doubles the timeout after each retry: 50 s, 100 s, 200 s and so on.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(50000, 5, 1);
        jsonObjectRequest.setRetryPolicy(policy);
        // Access the RequestQueue
        AppController.getInstance(AppController.getContext()).enqueueRequest(jsonObjectRequest);
    }


    public interface ResponseHandler {
        void onResult(String response);

		void onPayLink(String payLink);
	}

}
