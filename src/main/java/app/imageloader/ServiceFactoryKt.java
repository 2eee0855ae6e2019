package app.imageloader;

import android.content.Context;

import bm0.NotificationSettingsViewModel;

import hb.s_2;

import kg0.c_2;
import kg0.d_2;

/**
 * Factory hook that delegates to ImageLoaderFactory. c_2.c checks that the result is non-null
 * before the cast.
 */
public abstract class ServiceFactoryKt implements d_2 {
    public static s_2 createService(ImageLoaderFactory factory, Context context, NotificationSettingsViewModel notificationSettingsViewModel) {
        return (s_2) c_2.c(factory.newImageLoader(context, notificationSettingsViewModel));
    }
}
