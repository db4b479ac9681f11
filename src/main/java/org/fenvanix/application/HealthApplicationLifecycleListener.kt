/*
 * Observes a lifecycle and, on each onStart, notifies the injected HealthApplicationStatesManager
 * before calling the default observer implementation; no other lifecycle events are overridden.
 */
package org.fenvanix.application

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import bh.HealthApplicationStatesManager

class HealthApplicationLifecycleListener(
    private val healthApplicationStatesManager: HealthApplicationStatesManager
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        healthApplicationStatesManager.onApplicationStart()
        super.onStart(owner)
    }
}
