/*
 * Holds the style resource id used as the default theme.
 */
package app.config;

import com.norvinia.poliglot16.R;

public final class IdsGroupThree {
    public static final int defaultTheme = R.style.PoliglotLightTheme;
}
