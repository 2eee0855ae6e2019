package app.di2

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.deeplink.DeepLinkUrlHandler
import app.engagement.ChatbotNotifier
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import dispatch.MainDispatcher
import io.reactivex.rxjava3.core.Scheduler
import kotlinx.coroutines.Dispatchers
import io.reactivex.rxjava3.schedulers.Schedulers
import resources.ResourcesProvider
import java.util.Locale

/**
 * Core bindings of the app's component (its coreModule): the coroutine dispatcher and the Rx
 * scheduler for I/O, Gson, the device's locale, notifications, Remote Config and the Marketing
 * Cloud's URL handler. Read through the Provide*.java factories of this package.
 */
class CoreModule {
    // The repositories switch to it around their Room and network calls (withContext): the I/O
    // dispatcher, as this module's comment says (the class's default, Main, fails Room's main-thread check).
    fun provideMainDispatcher(): MainDispatcher = MainDispatcher(Dispatchers.IO)

    fun provideIoDispatcher(): Scheduler = Schedulers.io()

    fun provideGson(): Gson = Gson()

    fun getDeviceLocale(): Locale = Locale.getDefault()

    fun provideNotificationManager(context: Context): NotificationManagerCompat =
        NotificationManagerCompat.from(context)

    fun provideChatbotNotifier(
        context: Context,
        resourcesProvider: ResourcesProvider,
        notificationManagerCompat: NotificationManagerCompat,
    ): ChatbotNotifier = ChatbotNotifier(context, notificationManagerCompat, resourcesProvider)

    fun getRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    fun provideDeepLinkUrlHandler(): DeepLinkUrlHandler = DeepLinkUrlHandler()
}
