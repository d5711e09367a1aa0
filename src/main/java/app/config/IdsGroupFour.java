package app.config;

import com.norvinia.poliglot16.R;

public final class IdsGroupFour {

    /**
     * Hard-coded resource id that must equal the build's generated value.
     */
    public static final int resId = 2132082691;

    public static final int preferences = R.xml.preferences;
}
