/*
 * Supplies the Converter.Factory from NetworkModule.provideLenientConverterFactory, and raises
 * NullPointerException if the module returns null.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Converter;

@SuppressWarnings("all")
public abstract class TokenHeadersProvider implements Factory<Converter.Factory> {
    public static Converter.Factory provideLenientConverterFactory(NetworkModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideLenientConverterFactory());
    }
}
