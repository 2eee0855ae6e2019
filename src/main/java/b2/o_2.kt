/*
 * Keeps one entry at a time in a shared AtomicReference slot, pairing a b2_2 taken from the
 * running coroutine's context with a value built by the caller. a hands out an empty slot, c reads
 * the value of whatever entry is current, and d swaps in a new entry, passes the displaced entry's
 * b2_2 to e2_2.g, runs block on the new value and then clears the slot.
 */
package b2

import al0.b2_2
import al0.e2_2
import al0.o0_2
import al0.p0_2
import java.util.concurrent.atomic.AtomicReference

object o_2 {
    private class a_2(
        val a: b2_2?,
        val b: Any?,
    )

    @JvmStatic
    fun a(): AtomicReference<Any?> =
        b(AtomicReference(null))

    private fun b(reference: AtomicReference<Any?>): AtomicReference<Any?> =
        reference

    @JvmStatic
    fun c(reference: AtomicReference<Any?>): Any? {
        // A slot from a starts as null and d only stores a_2 entries, so this cast sees one of
        // those two.
        val entry = reference.get() as a_2?
        if (entry != null) {
            return entry.b
        }
        return null
    }

    // Publishes a new entry, cancels and awaits the previous one, then runs block;
    // the slot is cleared afterwards only if it still holds this entry.
    @JvmStatic
    suspend fun d(
        reference: AtomicReference<Any?>,
        createValue: (o0_2) -> Any?,
        block: suspend (Any?) -> Any?,
    ): Any? =
        p0_2.g {
            val entry = a_2(e2_2.k(this.coroutineContext), createValue(this))
            // getAndSet swaps in one atomic step, so each displaced entry is handed to exactly one
            // caller.
            val previous = reference.getAndSet(entry) as a_2?
            if (previous != null) {
                val previousJob = previous.a
                // A null b2_2 from e2_2.k leaves nothing to pass on.
                if (previousJob != null) {
                    e2_2.g(previousJob)
                }
            }
            try {
                block(entry.b)
            } finally {
                // compareAndSet leaves in place any newer entry that a concurrent d call has
                // already published.
                reference.compareAndSet(entry, null)
            }
        }
}
