/*
 * Removes and returns the final element of the given list, and throws NoSuchElementException when
 * the list is empty.
 */
package app.util.collections;

import androidx.collection.q0_2;

import java.util.NoSuchElementException;

public abstract class ObjectQueueKt {
    public static final Object removeLast(q0_2 list) {
        if (list.g()) {
            throw new NoSuchElementException("List is empty.");
        }
        int lastIndex = list.e() - 1;
        Object element = list.d(lastIndex);
        list.B(lastIndex);
        return element;
    }
}
