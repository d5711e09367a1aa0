/*
 * Exposes the rules menu resource id under two constant names.
 */
package app.config;

import com.norvinia.poliglot16.R;

public final class IdsGroupTwo {
    public static final int resId = R.menu.rules;

    public static final int rulesMenu = R.menu.rules;
}
