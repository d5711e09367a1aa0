package app.config;

public final class IdsGroupFour {

    /**
     * Hard-coded resource id that must equal the build's generated value.
     */
    public static final int resId = 2132082691;
}
