package app.dragdrop

import androidx.compose.ui.e_2
import b3.g_2
import b3.h_2
import b3.o1_2
import b3.p1_2
import b3.q1_2
import b3.z_2
import y2.a_2
import y3.r_2

/**
 * Modifier node that routes drag and drop events to its own [DragAndDropTarget] and to the
 * descendant node that currently contains the drag position.
 */
internal class DragAndDropNode(
    private var dragSource: ((Any?, Any?) -> Any?)? = null,
    private val targetProvider: ((event: DragEvent) -> DragAndDropTarget?)? = null
) : e_2.c_2(), p1_2, g_2, DragAndDropTarget, z_2 {

    private var ownTarget: DragAndDropTarget? = null
    private var currentChild: DragAndDropNode? = null

    private val dragAndDropManager: DragAndDropManager
        get() = h_2.q(this).dragAndDropManager

    /**
     * A child that is still in bounds stays chosen, so overlapping children don't swap. Otherwise
     * the first interested descendant containing the position wins.
     */
    override fun onMoved(event: DragEvent) {
        // Find the best local target for the current event.
        val bestChild: DragAndDropNode? =
            currentChild?.takeIf { it.isInBounds(event.positionInRoot()) } ?: if (!b().j2()) {
                // When this check fails, no descendant is searched and there is no best child.
                null
            } else {
                var match: DragAndDropNode? = null
                q1_2.f(this) { child: DragAndDropNode ->
                    if (dragAndDropManager.isInterestedNode(child) &&
                        child.isInBounds(event.positionInRoot())
                    ) {
                        match = child
                        // Stop at the first match so an earlier node in traversal order wins.
                        o1_2.CancelTraversal
                    } else {
                        o1_2.ContinueTraversal
                    }
                }
                match
            }

        when {
            // The child is entered before the own target exits.
            bestChild != null && currentChild == null -> {
                // New hover state.
                bestChild.dispatchEntered(event)
                ownTarget?.onExited(event)
            }

            bestChild == null && currentChild != null -> {
                // Exit state.
                ownTarget?.also { it.dispatchEntered(event) }
                // This is non-null because of the branch condition.
                currentChild!!.onExited(event)
            }

            bestChild != currentChild -> {
                // Transition state.
                bestChild?.also { it.dispatchEntered(event) }
                currentChild?.also { it.onExited(event) }
            }

            else -> {
                // Continue Hover state.
                (bestChild ?: ownTarget)?.also { it.onMoved(event) }
            }
        }

        // This is set only after dispatch, so the branches above compare against the previous
        // child.
        currentChild = bestChild
    }

    override fun onChildMoved(event: DragEvent) {
        (ownTarget ?: currentChild)?.onChildMoved(event)
    }

    /**
     * Asks every attached node for its target for the session started by [event] and registers
     * the nodes that provide one.
     *
     * @return whether any node provided a target.
     */
    fun requestTargetProvision(event: DragEvent): Boolean {
        var nodeFound = false
        traverseSelfAndDescendants {
            // A node that fails this check has its whole subtree skipped.
            if (!it.j2()) {
                return@traverseSelfAndDescendants o1_2.SkipSubtreeAndContinueTraversal
            }
            // Ensure a clean state for when entering the transaction.
            if (it.ownTarget != null)
                // A target left over from an earlier session is reported here, so onEnded must
                // clear every target first.
                a_2.b("DragAndDropTarget self reference must be null at the start of a drag and drop session")
            it.ownTarget = it.targetProvider?.invoke(event)
            if (it.ownTarget != null) {
                dragAndDropManager.add(it)
                nodeFound = true
            }
            o1_2.ContinueTraversal
        }
        return nodeFound
    }

    override fun onChildEntered(event: DragEvent) {
        (ownTarget ?: currentChild)?.onChildEntered(event)
    }

    override fun onEnded(event: DragEvent) {
        // Notify and clear the target of every attached node.
        traverseSelfAndDescendants {
            if (!it.b().j2()) {
                return@traverseSelfAndDescendants o1_2.SkipSubtreeAndContinueTraversal
            }
            it.ownTarget?.onEnded(event)
            it.ownTarget = null
            it.currentChild = null
            o1_2.ContinueTraversal
        }
    }

    override fun onExited(event: DragEvent) {
        ownTarget?.onExited(event)
        currentChild?.onExited(event)
        // Clearing the child means the next onMoved treats a hit as a new hover.
        currentChild = null
    }

    override fun n2() {
        ownTarget = null
        currentChild = null
    }

    override fun onDrop(event: DragEvent): Boolean = when {
        // The hovered child takes priority over the own target. The result is false when neither
        // exists.
        currentChild != null -> currentChild!!.onDrop(event)
        ownTarget != null -> ownTarget!!.onDrop(event)
        else -> false
    }

    /**
     * Every instance returns the same private object, so the key matches only between
     * DragAndDropNode instances.
     */
    private val traverseKey: Any = Unset

    var size: Long = r_2.b.a()
        private set

    override fun Q(): Any = traverseKey

    override fun R(size: Long) {
        this.size = size
    }

    private companion object {
        private object Unset
    }
}
