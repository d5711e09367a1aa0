// Stand-in for the RuStore store-billing client entry point, written from this app's callers.
// Reaches no store and grants nothing: it only remembers its settings and logs.
package rustore;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public final class RuStoreBillingHelper {
    public static final RuStoreBillingHelper INSTANCE = new RuStoreBillingHelper();

    private static final String TAG = "RuStoreBillingStub";

    private volatile String deeplinkScheme;

    private RuStoreBillingHelper() {
    }

    public void initialize(Application application, String consoleApplicationId, String deeplinkScheme) {
        this.deeplinkScheme = deeplinkScheme;
        Log.i(TAG, "initialize appId=" + consoleApplicationId + " scheme=" + deeplinkScheme);
    }

    /** Logs a deeplink that arrives; nothing is processed and no purchase results from it. */
    public void handleDeeplink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null) {
            return;
        }
        Log.i(TAG, "handleDeeplink " + data + " (scheme set: " + deeplinkScheme + ") ignored");
    }
}
