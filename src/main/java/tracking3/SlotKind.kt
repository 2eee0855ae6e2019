/*
 * Wraps an Int in a value class exposing three fixed kinds: 0, 1 and 2.
 */
package tracking3

@JvmInline
internal value class SlotKind private constructor(private val value: Int) {

    companion object {
        val ZERO_KIND = SlotKind(0)
        val ONE_KIND = SlotKind(1)
        val TWO_KIND = SlotKind(2)
    }
}
