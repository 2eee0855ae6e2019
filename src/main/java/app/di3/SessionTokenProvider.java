/*
 * Supplies the Converter.Factory from NetworkModule.provideConverterFactory; AuthHeadersProvider
 * and TokenHeadersProvider yield the same type through other module methods.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Converter;

@SuppressWarnings("all")
public abstract class SessionTokenProvider implements Factory<Converter.Factory> {
    public static Converter.Factory provideConverterFactory(NetworkModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideConverterFactory());
    }
}
