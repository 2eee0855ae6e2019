/*
 * Static helper that passes the reader's result through Dagger's checkNotNullFromProvides, so a
 * null share code throws rather than reaching the caller.
 */
package app.mgm.injection;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class VoucherViewModelKeyResolver implements Provider {

    /**
     * Reads the share code from the saved state.
     */
    public static String resolveString(SavedStateArgsReader reader, SavedStateHandle savedStateHandle){
        return Preconditions.checkNotNullFromProvides(reader.readShareCode(savedStateHandle));
    }
}
