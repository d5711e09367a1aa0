/*
 * Builds a back-press callback that runs the given handler when invoked.
 */
package app.dispatch

import androidx.activity.OnBackPressedCallback

fun createCallback(enabled: Boolean, handler: () -> Unit): OnBackPressedCallback =
    HandlerBackCallback(enabled, handler)
