/*
 * Exposes the icon set to composables through a composition local whose default is one shared
 * SmiIcons instance with no overrides; getSmiIcons returns that same instance directly.
 */
package smi.ui.theme;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class SmiThemeKt {

    private static final ProvidableCompositionLocal<SmiIcons> localSmiIcons;

    /**
     * An anonymous subclass is needed because SmiIcons is abstract; it overrides nothing, so every
     * icon comes from the base getters.
     */
    private static final SmiIcons smiIcons = new SmiIcons() {
    };

    static {
        // Composition local whose default value is the built-in icon set
        localSmiIcons = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), new Function0<SmiIcons>() {
            // Runs only when a composable reads the local with no provider above it in the tree.
            @Override
            public final SmiIcons invoke() {
                SmiIcons defaultIcons;
                defaultIcons = SmiThemeKt.defaultIcons();
                return defaultIcons;
            }
        });
    }

    private static final SmiIcons defaultIcons() {
        return smiIcons;
    }

    public static final SmiIcons getSmiIcons() {
        return smiIcons;
    }

    public static final ProvidableCompositionLocal<SmiIcons> getLocalSmiIcons() {
        return localSmiIcons;
    }
}
