/*
 * Passes the FieldState to TrackingModule's identity-sync provider and returns the sync object,
 * which Preconditions rejects with a NullPointerException if null.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.cardform.FieldState;
import app.solbelix.SalesforceIdentitySync;

public abstract class ProvidePushToken implements Factory {

    public static final SalesforceIdentitySync provide(TrackingModule module, FieldState pushTrackerConfig) {
        return Preconditions.checkNotNullFromProvides(module.provideSalesforceIdentitySync(pushTrackerConfig));
    }
}
