/*
 * Prefetches the line of items just beyond the visible ones while a lazy layout scrolls. d() runs
 * for each scroll delta: it finds the next line and item index in that direction, asks the r0_2
 * scope for handles for that line, and marks them urgent when the scroll is about to reach it. c()
 * runs on a layout pass: it first drops handles whose line no longer borders the visible items,
 * then, if the item count changed, requests again using the last delta. b, c, d, e and f carry
 * this state from one call to the next.
 */
package i0;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.runtime.collection.MutableVector;

import j0.j1_2;

import java.util.List;

import kotlin.collections.CollectionsKt;

final class a_2 implements s0_2 {

    /**
     * Handles for line b; the vector starts with room for 16 and is refilled whenever b changes.
     */
    private final MutableVector c;
    private final int a;
    /**
     * True when the last accepted delta was negative, the direction counted as forward.
     */
    private boolean d;
    /**
     * Line currently prefetched, or -1 for none; a request is made only for a different line.
     */
    private int b;
    /**
     * Item count seen by the previous c() call, or -1 before the first one.
     */
    private int e;
    /**
     * Last delta given to d(); its sign picks the direction for c(), and 0 blocks a request there.
     */
    private float f;

    public a_2(int prefetchCount) {
        this.a = prefetchCount;
        b = -1;
        c = new MutableVector(new LazyLayoutPrefetchState.PrefetchHandle[16], 0);
        e = -1;
    }

    /**
     * Last visible index plus one going forward, first visible index minus one going back; the
     * result may fall outside the item range, so callers check it.
     */
    private final int e(e0_2 layoutInfo, boolean forward) {
        if (forward) {
            return ((p_2) CollectionsKt.last(layoutInfo.i())).getIndex() + 1;
        } else {
            return ((p_2) CollectionsKt.first(layoutInfo.i())).getIndex() - 1;
        }
    }

    /**
     * Line just past the visible items: the last item's h() value (vertical) or j() value
     * (otherwise) plus one; backward, the first item's value minus one.
     */
    private final int f(e0_2 layoutInfo, boolean forward) {
        if (forward) {
            p_2 lastItem = (p_2) CollectionsKt.last(layoutInfo.i());
            return (layoutInfo.c() == Orientation.Vertical ? lastItem.h() : lastItem.j()) + 1;
        }
        p_2 firstItem = (p_2) CollectionsKt.first(layoutInfo.i());
        return (layoutInfo.c() == Orientation.Vertical ? firstItem.h() : firstItem.j()) - 1;
    }

    /**
     * Cancels everything when a line is recorded, items are visible, and that line no longer
     * borders them, for example b = 7 while f() now gives 9.
     */
    private final void g(e0_2 layoutInfo, int line, boolean forward) {
        if (line != -1 && !layoutInfo.i().isEmpty() && line != f(layoutInfo, forward)) {
            h();
        }
    }

    /**
     * Resetting b lets the next call request even the same line again.
     */
    private final void h() {
        b = -1;
        Object[] content = c.content;
        int size = c.getSize();
        for (int i = 0; i < size; i++) {
            ((LazyLayoutPrefetchState.PrefetchHandle) content[i]).cancel();
        }
        c.clear();
    }

    /**
     * Requests count items from index: nestedScope.b(), or a when that is -1. For example, with
     * -1, a = 2 and index 5 it requests 5, then 6.
     */
    @Override
    public void a(j1_2 nestedScope, int index) {
        int nestedCount = nestedScope.b();
        int count = nestedCount == -1 ? a : nestedScope.b();
        for (int i = 0; i < count; i++) {
            nestedScope.a(index + i);
        }
    }

    @Override
    public void c(r0_2 scope, e0_2 layoutInfo) {
        // Stale handles are cancelled before any new request is considered.
        g(layoutInfo, b, d);
        int itemCount = layoutInfo.g();
        // Requests again only after the item count changed since a previous pass, with a non-zero
        // last delta and items on screen.
        if (e != -1 && f != 0.0f && e != itemCount && !layoutInfo.i().isEmpty()) {
            boolean forward = f < 0.0f;
            int line = f(layoutInfo, forward);
            int index = e(layoutInfo, f < 0.0f);
            if (index >= 0 && index < layoutInfo.g() && line != b && line >= 0) {
                b = line;
                c.clear();
                MutableVector handles = c;
                List newHandles = scope.a(line);
                handles.addAll(c.getSize(), newHandles);
            }
        }
        // Recorded on every pass so the next one can compare counts.
        e = itemCount;
    }

    @Override
    public void d(r0_2 scope, float delta, e0_2 layoutInfo) {
        if (!layoutInfo.i().isEmpty()) {
            // A negative delta counts as forward, matching the sign test in c().
            boolean forward = delta < 0.0f;
            int line = f(layoutInfo, forward);
            int index = e(layoutInfo, forward);
            if (index >= 0 && index < layoutInfo.g()) {
                if (line != b && line >= 0) {
                    // Pending handles are cancelled before replacement only when the direction
                    // flips.
                    if (d != forward) {
                        Object[] content = c.content;
                        int size = c.getSize();
                        for (int i = 0; i < size; i++) {
                            ((LazyLayoutPrefetchState.PrefetchHandle) content[i]).cancel();
                        }
                    }
                    d = forward;
                    b = line;
                    c.clear();
                    MutableVector handles = c;
                    List newHandles = scope.a(line);
                    handles.addAll(c.getSize(), newHandles);
                }
                if (forward) {
                    p_2 lastItem = (p_2) CollectionsKt.last(layoutInfo.i());
                    // Marks handles urgent when the size of the delta exceeds layoutInfo.h() plus
                    // the last item's c0.e_2 c() and b() values minus layoutInfo.d(). For example,
                    // that sum at 20 against a delta of -30 gives 20 < 30.
                    if (((layoutInfo.h() + c0.e_2.c(lastItem, layoutInfo.c())) + c0.e_2.b(lastItem, layoutInfo.c())) - layoutInfo.d() < -delta) {
                        Object[] content = c.content;
                        int size = c.getSize();
                        for (int i = 0; i < size; i++) {
                            ((LazyLayoutPrefetchState.PrefetchHandle) content[i]).markAsUrgent();
                        }
                    }
                } else {
                    p_2 firstItem = (p_2) CollectionsKt.first(layoutInfo.i());
                    // Backward case: layoutInfo.f() minus the first item's b() value is compared
                    // directly with delta.
                    if (layoutInfo.f() - c0.e_2.b(firstItem, layoutInfo.c()) < delta) {
                        Object[] content = c.content;
                        int size = c.getSize();
                        for (int i = 0; i < size; i++) {
                            ((LazyLayoutPrefetchState.PrefetchHandle) content[i]).markAsUrgent();
                        }
                    }
                }
            }
        }
        // Stored even when nothing is visible, so c() always sees the latest direction.
        f = delta;
    }
}
