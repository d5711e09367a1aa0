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
    private final Provider<ConfigSource> settingsProvider;

    public SessionControllerFactory(Provider<Context> contextProvider, Provider<ConfigSource> settingsProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Plain constructor call for use without providers.
     */
    public static TaldaVelAvailabilityChecker newInstance(Context context, ConfigSource prefs) {
        return new TaldaVelAvailabilityChecker(context, prefs);
    }

    public static SessionControllerFactory create(Provider<Context> contextProvider, Provider<ConfigSource> settingsProvider) {
        return new SessionControllerFactory(contextProvider, settingsProvider);
    }

    @Override
    public TaldaVelAvailabilityChecker get() {
        return newInstance(this.contextProvider.get(), this.settingsProvider.get());
    }
}
