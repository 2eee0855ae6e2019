/*
 * Holds a replaceable map of values, and clear() swaps in an empty one.
 */
package state.holder

import store.MapStoreContract

class MapStore : MapStoreContract {
    override var values: Map<Any, Any> = linkedMapOf()

    override fun clear() {
        values = emptyMap()
    }
}
