package smi.ui.theme;

import kotlin.jvm.functions.Function0;

import runtime.CompositionLocalHolder;
import runtime.RepositoryModule;

public abstract class SmiThemeKt {

    private static final CompositionLocalHolder localSmiIcons;

    /**
     * Shared default icons. An empty anonymous subclass is enough, because SmiIcons already
     * implements every getter.
     */
    private static final SmiIcons smiIcons = new SmiIcons() {
    };

    static {
        // Composition local whose default value is the built-in icon set
        localSmiIcons = RepositoryModule.compositionLocalOf(null, new Function0() {
            @Override
            public final Object invoke() {
                SmiIcons defaultIcons;
                // This returns the same object as getSmiIcons, so code that reads the local
                // without a provided value and code that calls getSmiIcons both get one shared
                // instance.
                defaultIcons = SmiThemeKt.defaultIcons();
                return defaultIcons;
            }
        }, 1, null);
    }

    private static final SmiIcons defaultIcons() {
        return smiIcons;
    }

    public static final SmiIcons getSmiIcons() {
        return smiIcons;
    }

    public static final CompositionLocalHolder getLocalSmiIcons() {
        return localSmiIcons;
    }
}
