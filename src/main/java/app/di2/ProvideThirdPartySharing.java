/*
 * Static provider that asks TrackingModule for the Adjust third-party sharing object, built from
 * the given configuration.
 */
package app.di2;

import com.adjust.sdk.AdjustThirdPartySharing;
import com.norsania.norsania.track.adjust.AdjustConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideThirdPartySharing implements Factory {

    /** The third-party sharing choice ProvideAdjust hands to the Adjust instance. */
    public static final AdjustThirdPartySharing provide(TrackingModule module, AdjustConfiguration configuration) {
        // A null result throws here and never reaches ProvideAdjust.
        return Preconditions.checkNotNullFromProvides(module.provideThirdPartySharing(configuration));
    }
}
