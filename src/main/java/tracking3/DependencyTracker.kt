/*
 * Collects references during a tracking pass: the first is held in singleDependency and moved into
 * a set when a second arrives. addDependency requires tracking to be set.
 */
package tracking3

import androidx.collection.i1_2
import androidx.collection.u0_2
import preconditions.Preconditions

class DependencyTracker {

    private var tracking = false
    private var dependencySet: u0_2<FormAddressState>? = null
    private var observedSet: u0_2<FormAddressState>? = null
    private var singleDependency: FormAddressState? = null
    private var lastDependency: FormAddressState? = null

    fun addDependency(ref: FormAddressState): Boolean {
        if (!tracking) {
            Preconditions.fail("Only add dependencies during a tracking")
        }
        dependencySet?.let {
            it.h(ref)
        } ?: singleDependency?.let {
            val set = i1_2.b<FormAddressState>()
            set.h(it)
            set.h(ref)
            dependencySet = set
            singleDependency = null
        } ?: let {
            singleDependency = ref
        }
        // With observedSet present, the result is the negation of its y check. Otherwise, a repeat
        // of lastDependency by identity returns false once and clears it.
        return observedSet?.let {
            return !it.y(ref)
        } ?: let {
            if (lastDependency !== ref) {
                return true
            }
            lastDependency = null
            return false
        }
    }

}
