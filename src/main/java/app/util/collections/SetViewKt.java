/*
 * Returns a new SetView over the given h1_2, typed as a java.util.Set.
 */
package app.util.collections;

import androidx.collection.h1_2;

import java.util.Set;

public abstract class SetViewKt {
    public static final Set asSet(final h1_2 set) {
        return new SetView(set);
    }
}
