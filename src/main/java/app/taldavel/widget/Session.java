package app.taldavel.widget;

import app.coroutines.Continuation;
import app.flow.Flow;
import app.settings.Resettable;

public interface Session extends Resettable {

    // Bridge for calling init with its default argument
    final class Defaults {
        /**
         * Bit 0 of defaultsMask means enabled was omitted and becomes false. A non-null marker is
         * always rejected.
         */
        public static void init(Session session, boolean enabled, int defaultsMask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: init");
            }
            if ((defaultsMask & 1) != 0) {
                enabled = false;
            }
            session.init(enabled);
        }
    }

    void init(boolean enabled);

    Flow<AsyncPaymentState> observeState();

    Object isReady(Continuation<? super Boolean> continuation);

    void stop();
}
