package app.di2;

import android.content.Context;

import com.norsania.norsania.track.adjust.AdjustConfiguration;
import com.adjust.sdk.AdjustInstance;
import com.adjust.sdk.AdjustThirdPartySharing;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ProvideAdjust implements Factory {

    /**
     * Creates the Adjust SDK instance from the context, environment, configuration and third-party
     * sharing settings. A null instance fails the check.
     */
    public static final AdjustInstance provide(TrackingModule module, Context context, String environment, AdjustConfiguration trackingConfiguration, AdjustThirdPartySharing adjustThirdPartySharing) {
        return Preconditions.checkNotNullFromProvides(module.createAdjustInstance(context, environment, trackingConfiguration, adjustThirdPartySharing));
    }
}
