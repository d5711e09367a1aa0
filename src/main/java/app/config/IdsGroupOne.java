package app.config;

public final class IdsGroupOne {
    /**
     * Hard-coded resource ids that must equal the build's generated values.
     */
    public static final int resId = 2131099784;

    public static final int resIdTwo = 2131100603;

    public static final int resIdThree = 2131100637;


}
