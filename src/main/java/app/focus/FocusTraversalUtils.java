/*
 * Calls FocusNodeUtils.scheduleInvalidation on each FocusTargetNode reached below a
 * FocusTargetAttachable. A q1.c_2 work list is seeded from the start node. Each entry taken from
 * it is tested against the mask from s0_2.a(1024) and is either expanded again through b3.h_2.a or
 * scanned along its a2() chain. Delegating b3.j_2 nodes with several matching delegates park them
 * in a second list, which is drained through b3.h_2.b.
 */
package app.focus;

import androidx.compose.ui.focus.FocusTargetNode;

import app.compose.assertions.ComposeAssertions;

import b3.s0_2;

public abstract class FocusTraversalUtils {
    // Depth-first walk over the child nodes, invalidating every focus target that is found.
    public static final void invalidateFocusTargets(FocusTargetAttachable focusTargetAttachable) {
        // The same mask drives the Z1() test on entries taken from the work list and the e2()
        // tests on individual nodes and delegates.
        int focusTargetMask = s0_2.a(1024);
        if (!focusTargetAttachable.b().j2()) {
            ComposeAssertions.reportIllegalState("visitChildren called on an unattached node");
        }
        q1.c_2 stack = new q1.c_2(new androidx.compose.ui.e_2.c_2[16], 0);
        androidx.compose.ui.e_2.c_2 child = focusTargetAttachable.b().a2();
        // If the start node's a2() is null, seeding goes through b3.h_2.a with the start node
        // itself; otherwise that a2() node is added directly.
        if (child == null) {
            b3.h_2.a(stack, focusTargetAttachable.b(), false);
        } else {
            stack.b(child);
        }
        while (stack.r() != 0) {
            // Each pass takes the entry at index r() - 1 of the work list.
            androidx.compose.ui.e_2.c_2 current = (androidx.compose.ui.e_2.c_2) stack.y(stack.r() - 1);
            // An entry whose Z1() bits miss the mask is not scanned itself; it is handed back to
            // b3.h_2.a for expansion.
            if ((current.Z1() & focusTargetMask) == 0) {
                b3.h_2.a(stack, current, false);
            } else {
                // Otherwise the a2() chain from that entry is scanned, and only the first node
                // whose e2() bits match is processed.
                for (androidx.compose.ui.e_2.c_2 node = current; node != null; node = node.a2()) {
                    if ((node.e2() & focusTargetMask) != 0) {
                        q1.c_2 branches = null;
                        // node acts as a cursor. It stops at a FocusTargetNode, steps into a
                        // single matching delegate, or takes its next value from b3.h_2.b over
                        // branches.
                        while (node != null) {
                            if (node instanceof FocusTargetNode) {
                                FocusNodeUtils.scheduleInvalidation((FocusTargetNode) node);
                            } else if ((node.e2() & focusTargetMask) != 0 && (node instanceof b3.j_2)) {
                                androidx.compose.ui.e_2.c_2 delegate = ((b3.j_2) node).E2();
                                int count = 0;
                                while (delegate != null) {
                                    if ((delegate.e2() & focusTargetMask) != 0) {
                                        count++;
                                        // Suppose delegates D1 and D2 both match. At D1 the count
                                        // is 1, so node becomes D1. At D2 the count is 2, so D1
                                        // moves into branches, node is cleared and D2 is added,
                                        // leaving branches holding D1 then D2.
                                        if (count == 1) {
                                            node = delegate;
                                        } else {
                                            if (branches == null) {
                                                branches = new q1.c_2(new androidx.compose.ui.e_2.c_2[16], 0);
                                            }
                                            if (node != null) {
                                                branches.b(node);
                                                node = null;
                                            }
                                            branches.b(delegate);
                                        }
                                    }
                                    delegate = delegate.a2();
                                }
                                // With exactly one matching delegate, node already points at it,
                                // so the loop restarts on it without touching branches.
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // After a FocusTargetNode, or with zero or several matching delegates,
                            // the next node comes from b3.h_2.b. branches is still null at this
                            // point if nothing was parked.
                            node = b3.h_2.b(branches);
                        }
                        // Ends the a2() scan once the first matching node and its delegates have
                        // been handled.
                        break;
                    }
                }
            }
        }
    }
}
