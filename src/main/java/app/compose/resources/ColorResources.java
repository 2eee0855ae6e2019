/*
 * Composable lookup that turns a color resource id into a packed Compose color long. It consumes a
 * Context and a Resources object from the composer. It asks ResourcesCompat.getColor for the color
 * under the context's current theme and wraps the ARGB int with ColorKt.Color. Trace start and end
 * are each guarded by isTraceInProgress, so they stay paired.
 */
package app.compose.resources;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.platform.i0_2;
import androidx.core.content.res.ResourcesCompat;

public abstract class ColorResources {
    public static final long colorResource(int id, Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1777644873, changed, -1, "androidx.compose.ui.res.colorResource (ColorResources.android.kt:34)");
        }
        Context context = (Context) composer.consume(i0_2.g());
        // Passing the theme lets themed color state lists resolve. An id that cannot be found
        // makes getColor throw Resources.NotFoundException.
        long color = ColorKt.Color(ResourcesCompat.getColor((Resources) composer.consume(i0_2.j()), id, context.getTheme()));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }
}
