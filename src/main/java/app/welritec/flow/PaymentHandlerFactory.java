package app.welritec.flow;

import app.factory.Factory;
import state.WelritecStateManager;
import app.provider.Provider;
import app.welritec.paymentway.AppSettings;

/**
 * Each get() builds a new PaymentWayResolver and reads both providers again, so no instance is
 * shared.
 */
public final class PaymentHandlerFactory implements Factory<PaymentWayResolver> {
    private final Provider<WelritecStateManager> configProvider;
    private final Provider<AppSettings> repositoryProvider;

    public PaymentHandlerFactory(Provider<WelritecStateManager> configProvider, Provider<AppSettings> repositoryProvider) {
        this.configProvider = configProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Direct construction, usable where no providers are available.
     */
    public static PaymentWayResolver newInstance(WelritecStateManager config, AppSettings repository) {
        return new PaymentWayResolver(config, repository);
    }

    public static PaymentHandlerFactory create(Provider<WelritecStateManager> configProvider, Provider<AppSettings> repositoryProvider) {
        return new PaymentHandlerFactory(configProvider, repositoryProvider);
    }

    @Override
    public PaymentWayResolver get() {
        return newInstance(this.configProvider.get(), this.repositoryProvider.get());
    }
}
