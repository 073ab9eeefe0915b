/*
 * Lifecycle observer that ties one EventBus entry to its owner: on ON_DESTROY it stops observing
 * and removes that entry from the listener list for its event type.
 */
package cm.lib.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class BusObserver(
    private val owner: LifecycleOwner,
    private val eventType: String,
    private val entry: EventBus.BusEntry<*>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                owner.lifecycle.removeObserver(this)
                EventBus.listeners[eventType]?.remove(entry)
            }
            else -> Unit
        }
    }
}
