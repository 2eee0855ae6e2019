/*
 * A tree node whose type is always NodeTypes.ROOT, holding the given children.
 */
package app.tree

import nodes.Node
import nodes.TreeNode
import types.NodeTypes

class RootNode(children: List<Node>) : TreeNode(NodeTypes.ROOT, children)
