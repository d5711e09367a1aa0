/*
 * Runs action once on onStart, including the catch-up onStart when added to an already started
 * lifecycle, then stays unregistered from owner.
 */
package ru.melrano.sdakit.core.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class RunOrWaitOnStartObserver : DefaultLifecycleObserver {
    lateinit var owner: LifecycleOwner
    lateinit var action: () -> Unit

    override fun onStart(owner: LifecycleOwner) {
        this.owner.lifecycle.removeObserver(this)
        action.invoke()
    }
}
