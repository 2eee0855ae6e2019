/*
 * Dagger provider helper that reads the business type out of saved navigation state through
 * CampaignArgsReader.
 */
package app.navigation.args;

import androidx.lifecycle.SavedStateHandle;

import com.norsania.core.model.enums.BusinessType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BusinessTypeResolver implements Factory {
    public static BusinessType resolveBusinessType(CampaignArgsReader reader, SavedStateHandle handle) {
        // A null from the reader fails here with a NullPointerException, because a provided value
        // may not be null.
        return Preconditions.checkNotNullFromProvides(reader.readBusinessType(handle));
    }
}
