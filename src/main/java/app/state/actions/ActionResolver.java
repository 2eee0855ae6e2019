/*
 * Collects menu entries and separator markers in order, plus filter predicates, and resolve turns
 * them into TextContextMenuData. It drops leading, doubled and trailing separators and any entry
 * that a predicate rejects.
 */
package app.state.actions;

import androidx.collection.a1_2;
import androidx.collection.q0_2;

import app.text.menu.KeyedValue;
import app.text.menu.MenuSpacer;
import app.text.menu.TextContextMenuData;

import th0.l_2;

public final class ActionResolver {
    private final q0_2 actions = new q0_2(0, 1, null);
    /**
     * Each predicate is invoked with an entry and its result is cast to Boolean; separators are
     * never tested.
     */
    private final q0_2 predicates = new q0_2(0, 1, null);

    public final void addAction(KeyedValue action) {
        this.actions.n(action);
    }

    public final void addPredicate(l_2 predicate) {
        this.predicates.n(predicate);
    }

    /**
     * Example: entries S,A,S,S,B,S with B rejected. The leading S is skipped, A and the next S are
     * kept, and the following S is dropped. B fails and the last S is dropped after the kept S,
     * which leaves A,S. The trailing S is then removed, giving A.
     */
    public final TextContextMenuData resolve() {
        q0_2 filtered = new q0_2(0, 1, null);
        a1_2 actionList = this.actions;
        boolean first = true;
        KeyedValue prev = null;
        int i = actionList.b;
        for (int i2 = 0; i2 < i; i2++) {
            KeyedValue action = (KeyedValue) actionList.a[i2];
            // Separators at the start are skipped.
            if (!first || action != MenuSpacer.INSTANCE) {
                // A separator right after a kept separator is dropped; other entries must pass every predicate.
                boolean valid = !(SentinelUtils.isSentinel(action) && SentinelUtils.isSentinel(prev));
                if (valid && !SentinelUtils.isSentinel(action)) {
                    a1_2 predicateList = this.predicates;
                    int predicateCount = predicateList.b;
                    for (int j = 0; j < predicateCount; j++) {
                        if (!(Boolean) ((l_2) predicateList.a[j]).invoke(action)) {
                            valid = false;
                            break;
                        }
                    }
                }
                if (valid) {
                    filtered.n(action);
                    prev = action;
                }
                first = false;
            }
        }
        // A trailing separator is removed.
        if (SentinelUtils.isSentinel((KeyedValue) (!filtered.g() ? filtered.a[filtered.b - 1] : null))) {
            filtered.B(filtered.b - 1);
        }
        return new TextContextMenuData(filtered.s());
    }

    /**
     * Appends a separator and clears nothing; repeated calls add nothing to the result because
     * resolve collapses adjacent separators.
     */
    public final void reset() {
        this.actions.n(MenuSpacer.INSTANCE);
    }
}
