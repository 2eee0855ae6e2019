/*
 * Static provider that passes a context and an already built ViewController to
 * createMarketplaceCartDelegate.
 */
package basket.di;

import android.content.Context;
import app.basket7.ViewController;
import basket.BasketDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger provider for BasketDelegate, built by the module.
 */
public abstract class SearchFactory implements Factory<BasketDelegate> {
    public static BasketDelegate provide(BasketModule instance, Context context, ViewController viewController) {
        // Dagger's null check makes a null from the module method fail here instead of at the
        // consumer.
        return Preconditions.checkNotNullFromProvides(instance.createMarketplaceCartDelegate(context, viewController));
    }
}
