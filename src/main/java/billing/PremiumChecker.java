/*
 * Reads the Setting key that BillingManager.grantPremium writes. Any value above 0 counts, and an
 * absent key defaults to 0.
 */
package billing;

import app.core.Setting;

public class PremiumChecker {

    public static boolean hasFullVersion() {
        return Setting.getIntOrDefault("poliglot.eng.full", 0) > 0;
    }

}
