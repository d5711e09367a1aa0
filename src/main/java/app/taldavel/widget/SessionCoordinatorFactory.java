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
    private final Provider<ApiClient> serviceProvider;
    private final Provider<PaymentCallback> paymentProvider;
    private final Provider<Analytics> loggerProvider;
    private final Provider<ConfigSource> prefsProvider;
    private final Provider<AppSettings> repositoryProvider;
    private final Provider<Logger> storageProvider;
    private final Provider<LoggerFactory2> analyticsProvider;
    private final Provider<Tracker> networkProvider;

    /**
     * Field names do not follow their types. loggerProvider supplies Analytics, storageProvider a
     * Logger, analyticsProvider a LoggerFactory2, and networkProvider a Tracker. Match them by
     * type and position, not by name.
     */
    public SessionCoordinatorFactory(Provider<ApiClient> serviceProvider,
                                     Provider<PaymentCallback> paymentProvider,
                                     Provider<Analytics> loggerProvider,
                                     Provider<ConfigSource> prefsProvider,
                                     Provider<AppSettings> repositoryProvider,
                                     Provider<Logger> storageProvider,
                                     Provider<LoggerFactory2> analyticsProvider,
                                     Provider<Tracker> networkProvider) {
        this.serviceProvider = serviceProvider;
        this.paymentProvider = paymentProvider;
        this.loggerProvider = loggerProvider;
        this.prefsProvider = prefsProvider;
        this.repositoryProvider = repositoryProvider;
        this.storageProvider = storageProvider;
        this.analyticsProvider = analyticsProvider;
        this.networkProvider = networkProvider;
    }

    /**
     * Arguments pass through in the order of the TaldaVelWidgetHandler constructor. Keep both lists
     * aligned when adding or moving one.
     */
    public static TaldaVelWidgetHandler newInstance(
            ApiClient apiService,
            PaymentCallback paymentCallback,
            Analytics analytics,
            ConfigSource preferences,
            AppSettings appRepository,
            Logger logRepository,
            LoggerFactory2 loggerFactory,
            Tracker networkMonitor) {
        return new TaldaVelWidgetHandler(
                apiService,
                paymentCallback,
                analytics,
                preferences,
                appRepository,
                logRepository,
                loggerFactory,
                networkMonitor);
    }

    public static SessionCoordinatorFactory create(
            Provider<ApiClient> serviceProvider,
            Provider<PaymentCallback> paymentProvider,
            Provider<Analytics> loggerProvider,
            Provider<ConfigSource> prefsProvider,
            Provider<AppSettings> repositoryProvider,
            Provider<Logger> storageProvider,
            Provider<LoggerFactory2> analyticsProvider,
            Provider<Tracker> networkProvider) {
        return new SessionCoordinatorFactory(
                serviceProvider,
                paymentProvider,
                loggerProvider,
                prefsProvider,
                repositoryProvider,
                storageProvider,
                analyticsProvider,
                networkProvider);
    }

    @Override
    public TaldaVelWidgetHandler get() {
        // Every provider is read once per call, in the order of the constructor parameters.
        return newInstance(
                this.serviceProvider.get(),
                this.paymentProvider.get(),
                this.loggerProvider.get(),
                this.prefsProvider.get(),
                this.repositoryProvider.get(),
                this.storageProvider.get(),
                this.analyticsProvider.get(),
                this.networkProvider.get());
    }
}
