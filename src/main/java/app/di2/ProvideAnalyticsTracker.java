/*
 * Builds the OrderDetailMapper by forwarding the return mapper, premium mapper, date formatter and
 * flashsale image mapper, in that order, to CoreModule2.provideOrderDetailMapper; a null result
 * makes Preconditions throw a NullPointerException.
 */
package app.di2;

import com.norsania.norsania.ui.common.date.DateFormatter;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import mappers.FlashsaleImageMapper;
import mappers.PremiumMapper;
import app.mapper.orders.OrderDetailMapper;
import app.mapper.orders.ReturnMapper;

public abstract class ProvideAnalyticsTracker implements Factory {

    public static final OrderDetailMapper provide(CoreModule2 module, ReturnMapper returnMapper, PremiumMapper premiumMapper, DateFormatter dateFormatter, FlashsaleImageMapper flashsaleImageMapper) {
        return Preconditions.checkNotNullFromProvides(module.provideOrderDetailMapper(returnMapper, premiumMapper, dateFormatter, flashsaleImageMapper));
    }
}
