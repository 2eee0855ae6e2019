/*
 * Builds the ChatbotNotifier from the Android Context, resources provider and
 * NotificationManagerCompat via CoreModule.provideChatbotNotifier; a null return makes
 * Preconditions throw a NullPointerException.
 */
package app.di2;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;
import app.engagement.ChatbotNotifier;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import resources.ResourcesProvider;

public abstract class ProvideMessaging implements Factory {

    public static final ChatbotNotifier provide(CoreModule module, Context context, ResourcesProvider resourcesProvider, NotificationManagerCompat notificationManagerCompat) {
        return Preconditions.checkNotNullFromProvides(module.provideChatbotNotifier(context, resourcesProvider, notificationManagerCompat));
    }
}
