package app.di3;

import com.norsania.norsania.app.TimeProvider;
import app.basket.api.BasketApi;
import app.basket.repo.BasketRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public abstract class ShippingApiProvider implements Factory<BasketRepository> {
    /**
     * The repository takes the TimeProvider as well as the BasketApi.
     */
    public static BasketRepository provideShippingApi(RepositoryModule instance, BasketApi basketApi, TimeProvider timeProvider) {
        return Preconditions.checkNotNullFromProvides(instance.provideBasketRepository(basketApi, timeProvider));
    }
}
