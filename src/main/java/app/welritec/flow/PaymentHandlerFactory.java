/*
 * Provider-backed factory for PaymentWayResolver. create stores the state-manager and settings
 * providers. Each get reads both and builds a new resolver through newInstance, keeping nothing
 * between calls.
 */
package app.welritec.flow;

import app.factory.Factory;
import state.WelritecStateManager;
import app.provider.Provider;
import app.welritec.paymentway.AppSettings;

public final class PaymentHandlerFactory implements Factory<PaymentWayResolver> {
    private final Provider<WelritecStateManager> stateManagerProvider;
    private final Provider<AppSettings> appSettingsProvider;

    public PaymentHandlerFactory(Provider<WelritecStateManager> stateManagerProvider, Provider<AppSettings> appSettingsProvider) {
        this.stateManagerProvider = stateManagerProvider;
        this.appSettingsProvider = appSettingsProvider;
    }

    /**
     * Builds a resolver from values already in hand, skipping the providers.
     */
    public static PaymentWayResolver newInstance(WelritecStateManager stateManager, AppSettings appSettings) {
        return new PaymentWayResolver(stateManager, appSettings);
    }

    public static PaymentHandlerFactory create(Provider<WelritecStateManager> stateManagerProvider, Provider<AppSettings> appSettingsProvider) {
        return new PaymentHandlerFactory(stateManagerProvider, appSettingsProvider);
    }

    @Override
    public PaymentWayResolver get() {
        // The state manager is read before the settings, in the constructor's parameter order.
        return newInstance(this.stateManagerProvider.get(), this.appSettingsProvider.get());
    }
}
