/*
 * Builds the billing stack once per process and then hands it out. initializeWithParams derives a
 * deeplink prefix from the caller's scheme, creates an SDK object from fixed configuration and the
 * application context, builds a products repository and the PurchasesUseCase from that SDK's
 * modules, and registers analytics info. getBillingClient and handleDeeplink rely on that call
 * having run first; before it they throw NotInitializedException through requireInitialized.
 * Incoming intents are passed to the SDK's deeplink processor only when their URI contains the
 * stored prefix.
 */
package app.resources

import android.app.Application
import android.content.Intent
import app.callback.CallbackAdapter
import app.callback.ExternalCallback
import app.init.InitParams
import app.provider.AnalyticsReporter
import app.provider.ApiConfig
import app.provider.AppInfo
import app.provider.DefaultConfig
import app.provider.DeeplinkConfig
import app.provider.WelritecTokenProvider
import app.sdk.SdkRegistry
import app.sdk.info.SdkInfoParams
import errors.NotInitializedException
import purchases.ProductsRepository
import purchases.PurchasesUseCase
import sdk.init.WelritecSdk
import sdk.init.SdkInitializer

object RuStoreBillingClient {
    private var initialized: Boolean = false
    /**
     * Stays null until initialization finishes building it, and getBillingClient uses that null as
     * its not-ready signal.
     */
    private var billingClient: PurchasesUseCase? = null
    private lateinit var welritecSdk: WelritecSdk
    private lateinit var paymentApi: ProductsRepository
    /**
     * Set first during initialization and later used by handleDeeplink to filter which intents
     * belong to this client.
     */
    private var deeplinkPrefix: String? = null

    // Throws when the client is used before initialization.
    private fun <T> requireInitialized(value: T?): T {
        if (value == null) {
            throw NotInitializedException("RuStoreBillingClient.init() must be called before accessing its members.")
        }
        return value
    }

    fun getBillingClient(): PurchasesUseCase {
        return requireInitialized(billingClient)
    }

    /**
     * Same as initializeWithParams with no callback, debug off and no extra params.
     */
    fun initialize(
        application: Application,
        consoleApplicationId: String,
        deeplinkScheme: String,
    ) {
        initializeWithParams(
            application = application,
            consoleApplicationId = consoleApplicationId,
            deeplinkScheme = deeplinkScheme,
        )
    }

    fun initializeWithParams(
        application: Application,
        consoleApplicationId: String,
        deeplinkScheme: String,
        externalCallback: ExternalCallback? = null,
        debug: Boolean = false,
        params: Map<String, Any>? = null,
    ) {
        // A second call throws IllegalStateException here, so the SDK object and use case are
        // never rebuilt.
        check(!initialized) {
            "RuStoreBillingClient already initialized"
        }
        deeplinkPrefix = "${deeplinkScheme}://ru.rustore.sdk.billingclient.back"
        welritecSdk = SdkInitializer.instance.createSdk(
            applicationContext = application.applicationContext,
            tokenProvider = WelritecTokenProvider(
                context = application.applicationContext,
                packageName = application.packageName,
            ),
            apiConfig = ApiConfig(
                host = "https://smartmarket.online.melrano.ru:8443/rustore/mobile/",
            ),
            deeplinkConfig = DeeplinkConfig(
                scheme = requireNotNull(deeplinkPrefix),
                application = application,
            ),
            defaultConfig = DefaultConfig(),
            appInfo = AppInfo(
                consoleApplicationId = consoleApplicationId,
            ),
            externalCallback = externalCallback?.let { CallbackAdapter(it) },
            analyticsReporter = AnalyticsReporter(
                applicationContext = application.applicationContext,
                packageName = application.packageName,
            ),
            debug = debug,
        )

        // Both objects take modules from the SDK object just created, so they must be built after
        // it.
        paymentApi = ProductsRepository(
            paymentModule = welritecSdk.getPaymentModule()
        )

        billingClient = PurchasesUseCase(
            platformModule = welritecSdk.getPlatformModule(),
            configProvider = welritecSdk.getConfigProvider(),
            packageName = application.packageName,
            applicationContext = application.applicationContext,
        )

        // If any step above throws, this stays false and the check at the top does not reject a
        // later call.
        initialized = true

        // Without params a default InitParams is used.
        val initParams = params?.let { InitParams.fromMap(it) } ?: InitParams()

        SdkRegistry.registerAnalyticsSdk(
            application = application,
            packageName = application.packageName,
            sdkInfoParams = SdkInfoParams("ru.rustore.sdk:billingclient", "0.1.8", initParams.getDeeplinkScheme()),
        )

    }

    fun handleDeeplink(intent: Intent?) {
        // A null intent or one without data is ignored silently.
        val uri = intent?.data?.toString() ?: return
        // This is a substring test, not a prefix test, so a URI carrying the prefix anywhere is
        // processed; before initialization the null prefix makes this throw
        // NotInitializedException.
        if (!uri.contains(requireInitialized(deeplinkPrefix))) return
        welritecSdk.getDeeplinkProcessor().processDeeplink(uri)
    }
}
