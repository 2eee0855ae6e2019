/*
 * Base for values whose equality and hash depend only on getKey(), so two instances with equal
 * keys are equal, even across subclasses.
 */
package app.ui4

internal abstract class KeyedValue(
    private val key: Any?
) {

    abstract fun getKey(): Any

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyedValue) return false

        val key1 = getKey()
        val key2 = other.getKey()
        if (key1 != key2) return false
        return true
    }

    override fun hashCode(): Int {
        return getKey().hashCode()
    }

    /**
     * extras plays no part in equals or hashCode.
     */
    internal val extras: MutableMap<Any, Any> = mutableMapOf()
}
