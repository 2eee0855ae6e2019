/*
 * Creates the NotificationManagerCompat for the Android Context via
 * CoreModule.provideNotificationManager, throwing a NullPointerException through Preconditions if
 * the module returns null.
 */
package app.di2;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ProvideNotificationManager implements Factory {

    public static final NotificationManagerCompat provide(CoreModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideNotificationManager(context));
    }
}
