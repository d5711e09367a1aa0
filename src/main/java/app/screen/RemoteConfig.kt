/*
 * Answers screen config questions from two sources: toggles come from the feature flags, and theme
 * and polling values come from a JSON payload. When either source is absent, each value falls back
 * to a fixed default.
 */
package app.screen

import app.flags.FeatureFlags
import config.ConfigPayload
import org.json.JSONException
import org.json.JSONObject
import polling.LongPollingParamsParser
import ru.melrano.sdakit.paylibnative.ui.core.longpolling.LongPollingParams
import theme.NativeTheme

internal class RemoteConfig(
    private val flags: FeatureFlags?,
    private val rawConfig: ConfigPayload?
) : ConfigSource {

    // A missing or malformed payload is treated as an empty config.
    private val json: JSONObject? = try {
        // Parsed once at construction; every getter below reads this cached object rather than
        // parsing again.
        rawConfig?.json()?.let { JSONObject(it) }
    } catch (jsonException: JSONException) {
        null
    }

    /**
     * optBoolean yields false for a missing or non-boolean key, and a null json also gives false.
     */
    private val isSpasiboEnabled: Boolean
        get() = json?.optBoolean("is_spasibo_enabled") ?: false

    override val isVkStoreThemeActivated: Boolean
        get() = json?.optBoolean("is_vk_store_theme_activated") ?: false

    override val longPollingParams: LongPollingParams?
        get() = LongPollingParamsParser.parse(json?.optString("long_polling_params", ""))

    /**
     * Only these two exact names map to a theme; any other value, the empty default or a null json
     * yields null.
     */
    override val nativeTheme: NativeTheme?
        get() = when (json?.optString("welritec_native_impl_theme", "")) {
            "RU_STORE_LIGHT" -> NativeTheme.RU_STORE_LIGHT
            "DEFAULT_DARK" -> NativeTheme.DEFAULT_DARK
            else -> null
        }

    override val isTaldaVelEnabled: Boolean
        get() = flags?.isTaldaVelEnabled ?: false
    /**
     * Elvis binds tighter than ||, so with no flags this is true. With the flag false, it is still
     * true if is_spasibo_enabled is set in the JSON.
     */
    override val isPaymentWaysEnabled: Boolean
        get() = flags?.isPaymentWaysEnabled ?: true || isSpasiboEnabled
    override val isMirPayEnabled: Boolean
        get() = flags?.isMirPayEnabled ?: false
    override val isTpayEnabled: Boolean
        get() = flags?.isTpayEnabled ?: false
    override val isSbpEnabled: Boolean
        get() = flags?.isSbpEnabled ?: false
    override val isCardPayEnabled: Boolean
        get() = flags?.isCardPayEnabled ?: false
    override val isBnplEnabled: Boolean
        get() = flags?.isBnplEnabled ?: true
    override val isLoyaltyEnabled: Boolean
        get() = flags?.isLoyaltyEnabled ?: true
    override val isGooglePayEnabled: Boolean
        get() = flags?.isGooglePayEnabled ?: false
    override val isCheckoutEnabled: Boolean
        get() = flags?.isCheckoutEnabled ?: true
}
