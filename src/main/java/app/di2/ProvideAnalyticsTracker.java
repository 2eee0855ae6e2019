package app.di2;

import formatting.DateFormatter;
import inject.NullChecks;
import inject.ProvisionFactory;
import mappers.FlashsaleImageMapper;
import mappers.PremiumMapper;
import app.mapper.orders.OrderDetailMapper;
import app.mapper.orders.ReturnMapper;

public abstract class ProvideAnalyticsTracker implements ProvisionFactory {

    /**
     * Builds the OrderDetailMapper from the return, premium and image mappers plus the date
     * formatter. A null result fails the check.
     */
    public static final OrderDetailMapper provide(CoreModule2 module, ReturnMapper returnMapper, PremiumMapper premiumMapper, DateFormatter dateFormatter, FlashsaleImageMapper flashsaleImageMapper) {
        OrderDetailMapper provideOrderReturnMapper = module.provideOrderReturnMapper(returnMapper, premiumMapper, dateFormatter, flashsaleImageMapper);
        return (OrderDetailMapper) NullChecks.checkNotNull(provideOrderReturnMapper);
    }
}
