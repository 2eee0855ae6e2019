/*
 * Dagger provider helper that reads the campaign name from saved state through the reader; a null
 * name fails at the non-null check.
 */
package app.navigation.args;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class StringResolver implements Factory {
    public static String resolveString(CampaignArgsReader reader, SavedStateHandle handle) {
        return Preconditions.checkNotNullFromProvides(reader.readCampaignName(handle));
    }
}
