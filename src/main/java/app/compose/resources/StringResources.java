/*
 * Composable lookups that read a string resource, plain or formatted, from the Resources object
 * consumed from the composer. Each overload wraps the lookup in trace events under its own key,
 * started and ended only while isTraceInProgress reports true.
 */
package app.compose.resources;

import android.content.res.Resources;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.i0_2;

import java.util.Arrays;

public abstract class StringResources {
    public static final String stringResource(int id, Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1223887937, changed, -1, "androidx.compose.ui.res.stringResource (StringResources.android.kt:33)");
        }
        String string = ((Resources) composer.consume(i0_2.j())).getString(id);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return string;
    }

    /**
     * Formatted variant: Resources.getString applies formatArgs the way String.format does, so
     * placeholders and argument types must match. A null array throws at formatArgs.length.
     */
    public static final String stringResource(int id, Object[] formatArgs, Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2071230100, changed, -1, "androidx.compose.ui.res.stringResource (StringResources.android.kt:46)");
        }
        // Arrays.copyOf hands getString a fresh array of the same length, not the caller's own
        // array.
        String string = ((Resources) composer.consume(i0_2.j())).getString(id, Arrays.copyOf(formatArgs, formatArgs.length));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return string;
    }
}
