/*
 * In-process event bus keyed by event type: register appends a callback entry, and post invokes
 * every entry for that type in registration order with the given params.
 */
package cm.lib.utils

import androidx.lifecycle.LifecycleOwner

object EventBus {

    internal val listeners = mutableMapOf<String, MutableList<BusEntry<*>>>()

    fun <R> register(owner: LifecycleOwner?, eventType: String, block: (Any) -> R) {
        val list = listeners.getOrPut(eventType, ::ArrayList)
        val entry = BusEntry(eventType, block)
        list.add(entry)
        // An owner's destroy removes the entry; when owner is null, nothing here ever removes it.
        owner?.lifecycle?.addObserver(BusObserver(owner, eventType, entry))
    }

    fun post(eventType: String, params: Any = Any()) {
        listeners[eventType]?.forEach {
            it.block.invoke(params)
        }
    }

    internal data class BusEntry<R>(
        val eventType: String,
        val block: (Any) -> R
    )
}
