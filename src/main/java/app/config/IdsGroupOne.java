/*
 * Holds two fixed integer resource ids and the transparent color resource id.
 */
package app.config;

import com.norvinia.poliglot16.R;

public final class IdsGroupOne {
    public static final int resId = 2131099784;

    public static final int resIdTwo = 2131100603;

    public static final int transparent = R.color.transparent;


}
