package app.ids

public abstract class CreationExtras {
    public interface Key

    internal val extras: MutableMap<Key, Any?> = mutableMapOf()

    /**
     * Get [CreationExtras] element associated with the [key].
     */
    public abstract operator fun get(key: Key): Any?

    /**
     * An immutable implementation of [CreationExtras] with no elements.
     */
    public class Empty private constructor() : CreationExtras() {
        // Every key reads as null, as a missing key does elsewhere.
        override fun get(key: Key): Any? = null

        /**
         * Shared instance, used as the default initial extras of [MutableCreationExtras].
         */
        public companion object {
            public val INSTANCE: Empty = Empty()
        }
    }

    /**
     * Equality ignores the subclass and compares only the stored maps, so Empty.INSTANCE equals a
     * MutableCreationExtras with no entries.
     */
    override fun equals(other: Any?): Boolean = other is CreationExtras && extras == other.extras

    override fun hashCode(): Int = extras.hashCode()

    override fun toString(): String = "CreationExtras(extras=$extras)"

    public companion object
}
