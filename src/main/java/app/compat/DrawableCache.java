/*
 * Caches Drawable values under any key, passing 0 to the CacheMap constructor.
 */
package app.compat;

import android.graphics.drawable.Drawable;
import collection.CacheMap;

public final class DrawableCache extends CacheMap<Object, Drawable> {
	protected DrawableCache() {
		super(0);
	}
}
