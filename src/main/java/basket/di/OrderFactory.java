/*
 * Static Dagger provider that has BasketModule.createBasketIconDelegate build a BasketViewModel
 * from a context and an ObserveBasket, rejecting a null result.
 */
package basket.di;

import android.content.Context;
import app.basket8.ObserveBasket;
import app.basket6.BasketViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class OrderFactory implements Factory<BasketViewModel> {
    public static BasketViewModel provide(BasketModule instance, Context context, ObserveBasket observeBasket) {
        return Preconditions.checkNotNullFromProvides(instance.createBasketIconDelegate(context, observeBasket));
    }
}
