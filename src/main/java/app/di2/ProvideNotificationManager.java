package app.di2;

import android.content.Context;

import androidx.core.app.r_2;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ProvideNotificationManager implements Factory {

    /**
     * Creates the notification manager object from the context and rejects a null result.
     */
    public static final r_2 provide(CoreModule module, Context context) {
        r_2 provideNotificationManager = module.provideNotificationManager(context);
        return (r_2) Preconditions.checkNotNullFromProvides(provideNotificationManager);
    }
}
