/*
 * Builds the context menu data by walking the node's ancestors under TraverseKey and running each
 * TextContextMenuDataNode's data block on one shared builder, then returning the builder's result.
 */
package app.textcontextmenu

import b3.g_2
import b3.p1_2
import b3.q1_2
import app.state.actions.a_2
import app.text.menu.c_2

internal object TextContextMenuNodes {
    fun buildContextMenuData(node: g_2): c_2 {
        val builder = a_2()
        val addFilter = builder::b
        val applier = { block: (a_2) -> Unit ->
            block(builder)
        }
        attachTraverseNode(node, addFilter = addFilter, applier = applier)
        // Called only after the traversal, so every ancestor's block has already run on the
        // builder.
        return builder.c()
    }

    // The filter registration is handed over but only the applier is used on each ancestor.
    private fun attachTraverseNode(
        node: g_2,
        addFilter: (Function1<*, *>) -> Unit,
        applier: ((a_2) -> Unit) -> Unit
    ) {
        // An ancestor under TraverseKey that is not a TextContextMenuDataNode throws
        // IllegalStateException; after each data node the lambda returns true.
        q1_2.c(node, TraverseKey) { ancestor: p1_2 ->
            when (ancestor) {
                is TextContextMenuDataNode -> {
                    applier(ancestor.data)
                    true
                }
                else -> error("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
            }
        }
    }
}
