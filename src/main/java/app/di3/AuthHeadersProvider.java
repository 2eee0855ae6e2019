/*
 * Supplies the Converter.Factory from NetworkModule.provideDeserializerConverterFactory, taking no
 * other input and rejecting a null factory with NullPointerException.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Converter;

@SuppressWarnings("all")
public abstract class AuthHeadersProvider implements Factory<Converter.Factory> {
    public static Converter.Factory provideDeserializerConverterFactory(NetworkModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideDeserializerConverterFactory());
    }
}
