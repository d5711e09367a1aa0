/*
 * Provider-backed factory for TaldaVelWidgetHandler with three entry points. create stores eight
 * providers, get reads each in turn and hands the values to newInstance, and newInstance calls the
 * handler constructor directly. The providers are fixed at construction, and no handler or
 * dependency value is kept between calls, so the providers alone decide whether instances are
 * shared.
 */
package app.taldavel.widget;

import app.analytics.Analytics;
import app.api.ApiClient;
import app.factory.Factory;
import app.logging.Logger;
import app.logging.LoggerFactory2;
import app.welritec.flow.PaymentCallback;
import app.screen.ConfigSource;
import app.provider.Provider;
import app.settings.AppSettings;
import app.navigation.Tracker;

/**
 * Each get() builds a new TaldaVelWidgetHandler, pulling all eight dependencies fresh from their
 * providers.
 */
public final class SessionCoordinatorFactory implements Factory<TaldaVelWidgetHandler> {
    /**
     * All eight provider fields are final and set only in the constructor. None is null-checked,
     * so a null provider fails only when get() calls it.
     */
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<PaymentCallback> paymentCallbackProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<ConfigSource> configProvider;
    private final Provider<AppSettings> appSettingsProvider;
    private final Provider<Logger> loggerProvider;
    private final Provider<LoggerFactory2> loggerFactoryProvider;
    private final Provider<Tracker> trackerProvider;

    /**
     * Each provider is named by the type it supplies, in the order of the TaldaVelWidgetHandler
     * constructor.
     */
    public SessionCoordinatorFactory(Provider<ApiClient> apiClientProvider,
                                     Provider<PaymentCallback> paymentCallbackProvider,
                                     Provider<Analytics> analyticsProvider,
                                     Provider<ConfigSource> configProvider,
                                     Provider<AppSettings> appSettingsProvider,
                                     Provider<Logger> loggerProvider,
                                     Provider<LoggerFactory2> loggerFactoryProvider,
                                     Provider<Tracker> trackerProvider) {
        this.apiClientProvider = apiClientProvider;
        this.paymentCallbackProvider = paymentCallbackProvider;
        this.analyticsProvider = analyticsProvider;
        this.configProvider = configProvider;
        this.appSettingsProvider = appSettingsProvider;
        this.loggerProvider = loggerProvider;
        this.loggerFactoryProvider = loggerFactoryProvider;
        this.trackerProvider = trackerProvider;
    }

    /**
     * Arguments pass through in the order of the TaldaVelWidgetHandler constructor. Keep both lists
     * aligned when adding or moving one.
     */
    public static TaldaVelWidgetHandler newInstance(
            ApiClient apiClient,
            PaymentCallback paymentCallback,
            Analytics analytics,
            ConfigSource config,
            AppSettings appSettings,
            Logger logger,
            LoggerFactory2 loggerFactory,
            Tracker tracker) {
        // Any exception thrown by the handler constructor reaches the caller unchanged.
        return new TaldaVelWidgetHandler(
                apiClient,
                paymentCallback,
                analytics,
                config,
                appSettings,
                logger,
                loggerFactory,
                tracker);
    }

    /**
     * Static factory that only calls the constructor and adds no checks, so create and new give
     * the same result.
     */
    public static SessionCoordinatorFactory create(
            Provider<ApiClient> apiClientProvider,
            Provider<PaymentCallback> paymentCallbackProvider,
            Provider<Analytics> analyticsProvider,
            Provider<ConfigSource> configProvider,
            Provider<AppSettings> appSettingsProvider,
            Provider<Logger> loggerProvider,
            Provider<LoggerFactory2> loggerFactoryProvider,
            Provider<Tracker> trackerProvider) {
        // Providers are forwarded in the same order they are received.
        return new SessionCoordinatorFactory(
                apiClientProvider,
                paymentCallbackProvider,
                analyticsProvider,
                configProvider,
                appSettingsProvider,
                loggerProvider,
                loggerFactoryProvider,
                trackerProvider);
    }

    @Override
    public TaldaVelWidgetHandler get() {
        // Each call asks every provider once, in constructor order from apiClient to tracker. A
        // provider that returns a new object per call therefore gives every handler its own
        // dependency.
        return newInstance(
                this.apiClientProvider.get(),
                this.paymentCallbackProvider.get(),
                this.analyticsProvider.get(),
                this.configProvider.get(),
                this.appSettingsProvider.get(),
                this.loggerProvider.get(),
                this.loggerFactoryProvider.get(),
                this.trackerProvider.get());
    }
}
