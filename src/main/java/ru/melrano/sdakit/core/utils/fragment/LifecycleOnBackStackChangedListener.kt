package ru.melrano.sdakit.core.utils.fragment

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class LifecycleOnBackStackChangedListener : LifecycleEventObserver {
    private lateinit var fragmentManager: FragmentManager
    private lateinit var lifecycle: Lifecycle
    private lateinit var listener: FragmentManager.OnBackStackChangedListener

    /**
     * On ON_DESTROY, drops both registrations so neither outlives the lifecycle; all three fields
     * must be set beforehand.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            lifecycle.removeObserver(this)
            fragmentManager.removeOnBackStackChangedListener(listener)
        }
    }
}
