/*
 * Builds the BasketMapper2 from the DateFormatter via CoreModule2.provideBasketMapper, and
 * Preconditions throws a NullPointerException if the module returns null.
 */
package app.di2;

import app.basket.mapper.BasketMapper2;
import com.norsania.norsania.ui.common.date.DateFormatter;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ProvideInterceptor implements Factory {

    public static final BasketMapper2 provide(CoreModule2 module, DateFormatter dateFormatter) {
        return Preconditions.checkNotNullFromProvides(module.provideBasketMapper(dateFormatter));
    }
}
