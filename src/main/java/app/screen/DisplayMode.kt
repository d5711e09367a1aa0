/*
 * A shared default mode object, or a themed mode whose theme is always null.
 */
package app.screen

import display.DisplayTheme

internal sealed class DisplayMode {
    object DefaultMode : DisplayMode()

    class ThemedMode protected constructor() : DisplayMode() {
        val theme: DisplayTheme? = null
    }
}
