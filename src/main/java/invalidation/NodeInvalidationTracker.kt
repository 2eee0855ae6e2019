/*
 * Batches consumer invalidations and runs them once the owner finishes applying changes. Nodes and
 * their keys are queued in paired vectors, and only one end-of-apply listener is registered per
 * batch. flushPending walks each queued subtree to collect the consumers that read the key, then
 * updates each collected consumer once.
 */
package invalidation

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.BackwardsCompatNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Owner
import collection.mutableVectorOf
import nodechain.Nodes
import nodechain.requireLayoutNode
import nodechain.visitSubtreeIf

class NodeInvalidationTracker(
    private val owner: Owner
) {

    /**
     * Stops a second listener from being registered within one batch; flushPending clears it
     * first, so later enqueues schedule a new flush.
     */
    private var scheduled = false
    /**
     * Index i of pendingNodes pairs with index i of pendingKeys, so both must be appended
     * together; the same holds for the layout pair below.
     */
    private val pendingNodes = mutableVectorOf<BackwardsCompatNode>()
    private val pendingKeys = mutableVectorOf<ActionHolder>()

    private val pendingLayoutNodes = mutableVectorOf<LayoutNode>()
    private val pendingLayoutKeys = mutableVectorOf<ActionHolder>()

    fun enqueueNode(node: BackwardsCompatNode, key: ActionHolder) {
        pendingNodes += node
        pendingKeys += key
        scheduleFlush()
    }

    fun scheduleFlush() {
        if (!scheduled) {
            scheduled = true
            owner.registerOnEndApplyChangesListener {
                flushPending()
            }
        }
    }

    fun enqueueLayoutNode(node: BackwardsCompatNode, key: ActionHolder) {
        pendingLayoutNodes += node.requireLayoutNode()
        pendingLayoutKeys += key
        scheduleFlush()
    }

    fun flushPending() {
        scheduled = false
        val layoutAwareNodes = hashSetOf<BackwardsCompatNode>()

        // Each layout-node entry is walked from the head of that node's whole modifier chain
        // rather than from a single modifier node.
        pendingLayoutNodes.forEachIndexed { i, node ->
            val key = pendingLayoutKeys[i]
            if (node.nodes.head.isAttached) {
                node.nodes.head.visitSubtree(key, layoutAwareNodes)
            }
        }
        pendingLayoutNodes.clear()
        pendingLayoutKeys.clear()

        pendingNodes.forEachIndexed { i, node ->
            val key = pendingKeys[i]

            if (node.isAttached) {
// Never invalidate unattached nodes
                node.visitSubtree(key, layoutAwareNodes)
            }
        }
        pendingNodes.clear()
        pendingKeys.clear()

        // The set drops duplicates, so a consumer reached from several queued entries is updated
        // only once, after both queues have been walked.
        layoutAwareNodes.forEach { node ->
            node.updateModifierLocalConsumer()
        }
    }

    fun enqueueNodeRemoval(node: BackwardsCompatNode, key: ActionHolder) {
        pendingLayoutNodes += node.requireLayoutNode()
        pendingLayoutKeys += key
        scheduleFlush()
    }

    private fun Modifier.Node.visitSubtree(key: ActionHolder, layoutAwareNodes: MutableSet<BackwardsCompatNode>) {
        // Collects consumers that read [key]; a node providing [key] itself hides its subtree from the search.
        visitSubtreeIf(Nodes.Locals) {
            if (it is BackwardsCompatNode && it.element is LocalConsumer && it.readValues.contains(key)) {
                layoutAwareNodes.add(it)
            }
            !it.providedValues.matches(key)
        }
    }
}
