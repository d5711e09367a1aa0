/*
 * Caches one WelritecComponent on each config's holder, built lazily from whatever config
 * SessionConfigStore currently returns.
 */
package app.bottomsheet

import di.WelritecComponent
import session.SessionConfig
import session.SessionConfigStore

internal class SessionHolder {

    private var session: WelritecComponent? = null

    fun clearSession() {
        session = null
    }

    companion object {
        /**
         * Read anew on each access, so it follows the store rather than a captured value.
         */
        val config: SessionConfig? get() = SessionConfigStore.current()

        // Creates the component on the current config's holder if it does not exist yet
        fun getOrCreateWelritecComponent(): WelritecComponent? {
            val sessionConfig = config
            // With no current config, no component is built and callers get null.
            return if (sessionConfig == null) {
                null
            } else {
                val holder = sessionConfig.sessionHolder
                if (holder.session == null) {
                    holder.session = WelritecComponent.create(sessionConfig)
                }
                // Later calls return this same instance until clearSession sets it back to null.
                holder.session
            }
        }
    }
}
