/*
 * Builds a themed Context for a view from its attributes. It reads an overlay theme using the
 * default style attribute and resource, then layers the view's own theme on top. wrapWithTheme
 * calls both readers and returns the original context when no wrapping is needed.
 */
package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import res.AttrIds;

public class ThemeContextHelper {
    /**
     * The order of entries must match indexes 0 and 1 read in readThemeResId.
     */
    private static final int[] themeAttrs = {android.R.attr.theme, AttrIds.N};
    private static final int[] overlayAttrs = {AttrIds.A};

    // Prefers android:theme and falls back to the second theme attribute.
    private static int readThemeResId(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, themeAttrs);
        int androidThemeId = typedArray.getResourceId(0, 0);
        int fallbackThemeId = typedArray.getResourceId(1, 0);
        typedArray.recycle();
        return androidThemeId == 0 ? fallbackThemeId : androidThemeId;
    }

    private static int readOverlayThemeResId(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, overlayAttrs, defStyleAttr, defStyleRes);
        int resourceId = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        return resourceId;
    }

    public static Context wrapWithTheme(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        int overlayThemeResId = readOverlayThemeResId(context, attributeSet, defStyleAttr, defStyleRes);
        // Only an androidx ContextThemeWrapper already using the same overlay counts as themed,
        // which avoids wrapping the same overlay twice.
        boolean alreadyThemed = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == overlayThemeResId;
        if (overlayThemeResId != 0 && !alreadyThemed) {
            ContextThemeWrapper themedContext = new ContextThemeWrapper(context, overlayThemeResId);
            // Read from the unwrapped context and applied with force true, so its values override
            // those of the overlay.
            int themeResId = readThemeResId(context, attributeSet);
            if (themeResId != 0) {
                themedContext.getTheme().applyStyle(themeResId, true);
            }
            return themedContext;
        }
        // Reached when the overlay id is 0 or the context already carries that overlay.
        return context;
    }
}
