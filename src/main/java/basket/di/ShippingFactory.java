/*
 * Static Dagger provider that wraps a BasketViewModel into a BasketIcon through
 * BasketModule.createBasketIcon, throwing if the module returns null.
 */
package basket.di;

import android.content.Context;
import app.basket6.BasketViewModel;
import cart.BasketIcon;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ShippingFactory implements Factory<BasketIcon> {
    public static BasketIcon provide(BasketModule instance, Context context, BasketViewModel basketViewModel) {
        return Preconditions.checkNotNullFromProvides(instance.createBasketIcon(context, basketViewModel));
    }
}
