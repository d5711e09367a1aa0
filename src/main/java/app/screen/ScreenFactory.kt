/*
 * Builds a Screen that forwards each dependency request to an optional ScreenSource, with
 * fallbacks when the source is null.
 */
package app.screen

import analytics.Analytics
import app.flags.FeatureFlags
import config.ConfigPayload
import deeplink.DeeplinkHandler
import screensource.ConfigurableScreenSource
import screensource.ScreenSource

internal object ScreenFactory {

    fun createScreen(
        source: ScreenSource?,
        displayMode: DisplayMode,
    ): Screen {
        return ScreenImpl(source, displayMode)
    }

    private class ScreenImpl(
        private val source: ScreenSource?,
        override val displayMode: DisplayMode,
    ) : Screen {

        /**
         * Read once at construction, unlike the getters below, which ask the source on each
         * access.
         */
        override val analytics: Analytics? = source?.analytics()

        override val settings: FeatureFlags?
            get() = source?.settings()
        /**
         * Only a ConfigurableScreenSource supplies raw config; any other source gives null.
         */
        override val rawConfig: ConfigPayload?
            get() = (source as? ConfigurableScreenSource)?.rawConfig()
        /**
         * A new no-op handler is created on each access when the source or its handler is null.
         */
        override val deeplinkHandler: DeeplinkHandler
            get() = source?.deeplinkHandler() ?: NoOpDeeplinkHandler()

        // Fallback when the source supplies no handler: handles no deeplinks.
        private class NoOpDeeplinkHandler : DeeplinkHandler {
            override val scheme: String
                get() = ""

            override fun canHandle(deeplink: String) = false
        }
    }
}
