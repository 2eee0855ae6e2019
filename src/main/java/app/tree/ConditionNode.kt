package app.tree

import nodes.Node
import nodes.TreeNode
import types.ConditionTypes
import types.NodeType
import types.NodeTypes

class ConditionNode(type: NodeType, children: List<Node>) : TreeNode(type, children) {

  /**
   * Computed at most once, without synchronization, so concurrent first access is unsafe.
   */
  private val lazyMatch: Boolean by lazy(LazyThreadSafetyMode.NONE) { hasMatchingChild() }

  /** Checks this node itself, then each of its [NodeTypes.ROOT] children. */
  private fun hasMatchingChild(): Boolean {
    if (hasSeparatedGroups(this)) return true
    for (child in children) {
      // Only direct ROOT children are checked, not deeper descendants.
      if (child.type == NodeTypes.ROOT && hasSeparatedGroups(child)) return true
    }
    return false
  }

  companion object {

    /**
     * True when two other children are separated by more than one [ConditionTypes.GROUP];
     * AND, OR and NOT children are skipped.
     */
    private fun hasSeparatedGroups(node: Node): Boolean {
      var consecutiveGroups = 0
      var inGroup = false

      for (child in node.children) {
        when (child.type) {
          ConditionTypes.GROUP -> consecutiveGroups++

          ConditionTypes.AND, ConditionTypes.OR, ConditionTypes.NOT -> {}

          else -> {
            // The first other child only opens the count. [X, GROUP, GROUP, Y] is true, [X, GROUP,
            // Y] is false, and trailing groups never count.
            if (inGroup && consecutiveGroups > 1) return true
            consecutiveGroups = 0
            inGroup = true
          }
        }
      }

      return false
    }
  }
}
