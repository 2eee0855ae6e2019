/*
 * Static Dagger provider that passes a context, four basket use cases, a confirmation message
 * mapper and basket analytics to BasketModule.createBasketDelegate and returns the resulting
 * ViewController.
 */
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

public abstract class PricingFactory implements Factory<ViewController> {
    public static ViewController provide(BasketModule instance, Context context, GetMyCart getMyCart, GetBasketTotal getBasketTotal, AddBasketItem addBasketItem, RemoveVoucher removeVoucher, ConfirmationMessageMapper confirmationMapper, BasketAnalytics analytics) {
        // checkNotNullFromProvides throws when the module method returns null, so this provider
        // never hands null to an injection site.
        return Preconditions.checkNotNullFromProvides(instance.createBasketDelegate(context, getMyCart, getBasketTotal, addBasketItem, removeVoucher, confirmationMapper, analytics));
    }
}
