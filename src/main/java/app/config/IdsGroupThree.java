package app.config;

public final class IdsGroupThree {
    /**
     * Hard-coded resource id that must equal the build's generated value.
     */
    public static final int resId = 2131951947;
}
