package basket.di;

import android.content.Context;
import app.basket7.ViewController;
import app.basket8.AddBasketItem;
import app.basket8.GetBasketTotal;
import app.basket8.GetMyCart;
import app.basket8.RemoveVoucher;
import app.productvariant.ConfirmationMessageMapper;
import app.analytics.BasketAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger provider for ViewController, built from seven dependencies.
 */
public abstract class PricingFactory implements Factory<ViewController> {
    public static ViewController provide(BasketModule instance, Context basketIcon, GetMyCart basketIconFactory, GetBasketTotal basketCategory, AddBasketItem basketViewModel, RemoveVoucher refreshBasketUseCase, ConfirmationMessageMapper basketCartDelegate, BasketAnalytics searchCartDelegate) {
        // Arguments go to createBasketDelegate in parameter order, so reordering the parameters
        // changes which dependency fills each slot; a null result throws.
        return Preconditions.checkNotNullFromProvides(instance.createBasketDelegate(basketIcon, basketIconFactory, basketCategory, basketViewModel, refreshBasketUseCase, basketCartDelegate, searchCartDelegate));
    }
}
