/*
 * Keeps subscriber entries listed by event-type string, each entry holding its type and callback
 * block.
 */
package com.cm.videomoney.utils

object EventBus {
    internal data class BusEntry<R>(
        private var eventType: String,
        private var block: (Any?) -> R
    )

    internal val subscribers = mutableMapOf<String, MutableList<BusEntry<*>>>()
}
