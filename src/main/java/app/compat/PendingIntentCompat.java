package app.compat;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Создание PendingIntent и флаг FLAG_MUTABLE для новых версий Android.
 */
public final class PendingIntentCompat {

	/**
	 * FLAG_MUTABLE на API 31 и выше, а также на API 30 с кодовым
	 * именем из одной буквы от S до Z; иначе 0.
	 */
	public static final int flagMutable;

	static {
		// || binds tighter than ?:, so the whole version test chooses between the flag and 0.
		flagMutable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ||
		(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.CODENAME.matches("[S-Z]")) ?
		PendingIntent.FLAG_MUTABLE : 0;
	}

	/**
	 * flags is passed through unchanged; callers must add flagMutable themselves.
	 */
	public static PendingIntent getActivityPendingIntent(Context context, int requestCode, Intent intent, int flags) {
		return PendingIntent.getActivity(context, requestCode, intent, flags);
	}
}
