/*
 * Drops an EventBus subscriber when its lifecycle owner is destroyed: it unregisters itself and
 * removes its entry from that type's list, ignoring other events.
 */
package com.cm.videomoney.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class EventBusObserver(
    private val owner: LifecycleOwner,
    private val eventType: String,
    private val entry: EventBus.BusEntry<*>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                owner.lifecycle.removeObserver(this)
                // Removal matches by data-class equality, same type and block. A missing list
                // means nothing is removed.
                EventBus.subscribers[eventType]?.remove(entry)
            }
            else -> {}
        }
    }
}
