/*
 * Runs action once on onCreate after unregistering from owner's lifecycle; both lateinit fields
 * must be set before that callback arrives.
 */
package ru.melrano.sdakit.core.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class RunOrWaitOnCreatedObserver : DefaultLifecycleObserver {
    lateinit var owner: LifecycleOwner
    lateinit var action: () -> Unit

    override fun onCreate(owner: LifecycleOwner) {
        this.owner.lifecycle.removeObserver(this)
        action.invoke()
    }
}
