package app.ids

import app.ids.CreationExtras.Empty
import app.ids.CreationExtras.Key

/**
 * The mutable implementation of [CreationExtras].
 *
 * Instances of this class store extra values in a mutable map.
 *
 * If the [initialExtras] are present then its key-value pairs are merged into the newly-created
 * mutable extras.
 *
 * @param initialExtras Extras whose key-value pairs are copied into this instance.
 */
public class MutableCreationExtras(initialExtras: CreationExtras = Empty.INSTANCE) : CreationExtras() {
    /**
     * Creates mutable extras holding the key-value pairs of [initialExtras].
     */
    constructor(initialExtras: Map<Key, Any?>) : this() {
        // Delegating to this() runs init with Empty.INSTANCE first, which adds nothing; the map's
        // pairs are then copied in.
        extras.putAll(initialExtras)
    }

    init {
        extras.putAll(initialExtras.extras)
    }

    /**
     * Get [CreationExtras] element associated with the [key].
     */
    override operator fun get(key: Key): Any? {
        // Null means either no entry or a stored null value.
        return extras.get(key)
    }

    /**
     * Set [value] for the [key] element.
     */
    public operator fun set(key: Key, value: Any?) = extras.set(key, value)
}
