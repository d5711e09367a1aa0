package app.config;

import com.norvinia.poliglot16.R;

public final class IdsGroupTwo {
    /**
     * Hard-coded resource id that must equal the build's generated value.
     */
    public static final int resId = 2131623940;

    public static final int rulesMenu = R.menu.rules;
}
