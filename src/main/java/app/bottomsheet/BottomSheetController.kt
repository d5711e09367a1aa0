/*
 * Drives a Material bottom sheet so that it opens expanded, skips the collapsed state and reports
 * through onHidden once it is hidden. attach must run first, because the behavior stays null until
 * then and hide would do nothing. The inner callback watches state changes: it reports hiding and
 * can snap a drag back to expanded.
 */
package app.bottomsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class BottomSheetController(
    val onHidden: () -> Unit
) {

    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    private var callback = HiddenStateCallback()

    fun attach(view: View) {
        bottomSheetBehavior = BottomSheetBehavior.from<View>(view).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
            addBottomSheetCallback(callback)
        }
    }

    fun setAutoExpandEnabled(enabled: Boolean) {
        callback.setAutoExpandEnabled(enabled)
    }

    fun hide() {
        // A sheet that is already hidden gets no new state change, so the callback would never
        // fire; onHidden is called directly instead.
        if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN) {
            onHidden()
        } else {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    private inner class HiddenStateCallback : BottomSheetBehavior.BottomSheetCallback() {

        /**
         * Starts true, so drags are left alone until setAutoExpandEnabled(false) is called.
         */
        private var autoExpandEnabled = true

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_HIDDEN -> {
                    onHidden()
                }

                BottomSheetBehavior.STATE_DRAGGING -> {
                    // Snap back to expanded when dragging is not allowed
                    if (!autoExpandEnabled) {
                        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        }

        fun setAutoExpandEnabled(enabled: Boolean) {
            autoExpandEnabled = enabled
        }
    }
}
