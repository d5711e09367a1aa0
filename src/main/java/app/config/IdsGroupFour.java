/*
 * Exposes the preferences XML resource id under two constant names.
 */
package app.config;

import com.norvinia.poliglot16.R;

public final class IdsGroupFour {

    public static final int resId = R.xml.preferences;

    public static final int preferences = R.xml.preferences;
}
