package app.imageloader;

import android.content.Context;

import coil3.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Factory hook that delegates to ImageLoaderFactory. Preconditions.checkNotNullFromProvides checks that the result is non-null
 * before the cast.
 */
public abstract class ServiceFactoryKt implements Factory<ImageLoader> {
    public static ImageLoader createService(ImageLoaderFactory factory, Context context, OkHttpClient okHttpClient) {
        return Preconditions.checkNotNullFromProvides(factory.newImageLoader(context, okHttpClient));
    }
}
