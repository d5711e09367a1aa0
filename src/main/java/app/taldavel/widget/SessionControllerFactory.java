/*
 * Provider-backed factory for TaldaVelAvailabilityChecker. create wraps the two providers, and get
 * reads both and passes them to newInstance. newInstance can also build a checker directly from
 * values the caller already has.
 */
package app.taldavel.widget;

import android.content.Context;

import app.factory.Factory;
import app.screen.ConfigSource;
import app.provider.Provider;

/**
 * Each get() creates a new TaldaVelAvailabilityChecker from the providers' current values, and
 * nothing is cached.
 */
public final class SessionControllerFactory implements Factory<TaldaVelAvailabilityChecker> {
    private final Provider<Context> contextProvider;
    private final Provider<ConfigSource> configProvider;

    public SessionControllerFactory(Provider<Context> contextProvider, Provider<ConfigSource> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    /**
     * Lets callers that already hold the values skip the providers.
     */
    public static TaldaVelAvailabilityChecker newInstance(Context context, ConfigSource config) {
        return new TaldaVelAvailabilityChecker(context, config);
    }

    public static SessionControllerFactory create(Provider<Context> contextProvider, Provider<ConfigSource> configProvider) {
        return new SessionControllerFactory(contextProvider, configProvider);
    }

    @Override
    public TaldaVelAvailabilityChecker get() {
        // Context is read before config, matching the constructor's parameter order.
        return newInstance(this.contextProvider.get(), this.configProvider.get());
    }
}
