/*
 * Holder of TypedValue objects keyed by resource id, backed by a j0_2 field. resolve and clear
 * both lock on this instance, so a lookup, the fallback resolution and the n call run as one step
 * with respect to clear.
 */
package app.compose.resources;

import android.content.res.Resources;
import android.util.TypedValue;

import androidx.collection.j0_2;

import kotlin.Unit;

public final class TypedValueCache {

    private final j0_2 cache = new j0_2(0, 1, null);

    public final void clear() {
        synchronized (this) {
            this.cache.g();
            Unit unit = Unit.INSTANCE;
        }
    }

    public final TypedValue resolve(Resources resources, int id) {
        TypedValue typedValue;
        synchronized (this) {
            typedValue = (TypedValue) this.cache.b(id);
            if (typedValue == null) {
                typedValue = new TypedValue();
                // Reached only when the lookup yields null. resolveRefs is true, so resource
                // references are followed to their final value.
                resources.getValue(id, typedValue, true);
                this.cache.n(id, typedValue);
            }
        }
        return typedValue;
    }
}
