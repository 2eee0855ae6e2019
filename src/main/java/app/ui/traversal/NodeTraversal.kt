/*
 * Searches upward from a start node for the first AncestorNode and hands it a composite-semantics
 * value. The search climbs LayoutNodes through x0() and scans each one's modifier nodes. It
 * expands delegating j_2 nodes whose flags match the mask, and the first AncestorNode it meets
 * ends every loop.
 */
package app.ui.traversal

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import b3.g_2
import b3.h_2
import b3.j_2
import b3.s0_2
import h2.l_2
import q1.c_2
import y3.s_2

abstract class NodeTraversal {
    companion object {

        @JvmStatic
        suspend fun visitAncestors(start: g_2, compositeStrategy: (() -> h2.g_2?)? = null) {
            // When start.b().j2() is false, the method returns with no callback; otherwise I1 is
            // called on at most one node.
            if (!start.b().j2()) return
            var position: LayoutNode? = null
            val mask = s0_2.a(524288)
            if (!start.b().j2()) {
                y2.a_2.b("visitAncestors called on an unattached node")
            }
            // Scanning begins at start.b().g2(), so start itself is never tested; on each later
            // LayoutNode, child restarts at q0().o().
            var child: Modifier.Node? = start.b().g2()
            position = h_2.p(start)
            var nearestAncestor: AncestorNode? = null

            ancestors@ while (position != null) {
                // A LayoutNode whose q0().k().Z1() shares no bit with the mask is skipped whole,
                // but position still climbs.
                if ((position.q0().k().Z1() and mask) != 0) {
                    while (child != null) {
                        if ((child.e2() and mask) != 0) {
                            var branches: c_2<Modifier.Node>? = null
                            var node: Modifier.Node? = child
                            while (node != null) {
                                // The labelled break leaves all four loops at once, so the search
                                // stops at the first match.
                                if (node is AncestorNode) {
                                    nearestAncestor = node
                                    break@ancestors
                                } else if ((node.e2() and mask) != 0 && node is j_2) {
                                    var count = 0
                                    var delegate: Modifier.Node? = node.E2()
                                    while (delegate != null) {
                                        if ((delegate.e2() and mask) != 0) {
                                            count++
                                            if (count == 1) {
                                                node = delegate
                                            } else {
                                                // Several matching delegates: push them all to visit one by one
                                                if (branches == null) {
                                                    branches = c_2(arrayOfNulls<Modifier.Node>(16), 0)
                                                }
                                                // On a second match, the first delegate, still held
                                                // in node, moves into branches so it is not lost.
                                                if (node != null) {
                                                    branches.b(node)
                                                    node = null
                                                }
                                                branches.b(delegate)
                                            }
                                        }
                                        delegate = delegate.a2()
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // This is reached after a non-delegating node, or after zero or
                                // several matching delegates; the next node then comes from
                                // h_2.b(branches).
                                node = h_2.b(branches)
                            }
                        }
                        child = child.g2()
                    }
                }
                position = position.x0()
                child = position?.q0()?.o()
            }
            nearestAncestor?.let { ancestor ->
                val compositeSemantics = h_2.n(start)
                ancestor.I1(compositeSemantics) {
                    // compositeStrategy's result is used only when it is non-null; otherwise, if
                    // compositeSemantics.b() is true, a value is built from its c(), and if not,
                    // the result is null.
                    compositeStrategy?.invoke() ?: compositeSemantics.takeIf { it.b() }?.let {
                        l_2.c(s_2.d(it.c()))
                    }
                }
            }

        }
    }
}
