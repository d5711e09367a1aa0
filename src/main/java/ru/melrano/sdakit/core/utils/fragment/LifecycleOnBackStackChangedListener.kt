/*
 * Unregisters a FragmentManager back-stack listener together with itself when the given Lifecycle
 * is destroyed, binding the listener's lifetime to that lifecycle.
 */
package ru.melrano.sdakit.core.utils.fragment

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class LifecycleOnBackStackChangedListener(
    private val fragmentManager: FragmentManager,
    private val lifecycle: Lifecycle,
    private val listener: FragmentManager.OnBackStackChangedListener,
) : LifecycleEventObserver {

    /**
     * On ON_DESTROY, drops both registrations so neither outlives the lifecycle.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Every other event is ignored; this class never registers the listener itself, only
        // removes it.
        if (event == Lifecycle.Event.ON_DESTROY) {
            lifecycle.removeObserver(this)
            fragmentManager.removeOnBackStackChangedListener(listener)
        }
    }
}
