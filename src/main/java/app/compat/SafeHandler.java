/*
 * Handler whose two constructors hand a Looper, and optionally a callback, straight to Handler.
 */
package app.compat;

import android.os.Handler;
import android.os.Looper;

public class SafeHandler extends Handler {

	public SafeHandler(Looper looper) {
		super(looper);
	}

	public SafeHandler(Looper looper, Handler.Callback callback) {
		super(looper, callback);
	}
}
