package app.di3;

import app.basket.repo.MerchantRepository;
import app.orders3.OrderReturnRepository;
import app.orders3.OrdersFrontCommonService;
import app.orders3.OrdersSelfCareService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public abstract class MerchantApiProvider implements Factory<MerchantRepository> {
    /**
     * All three order services are needed to build one repository.
     */
    public static MerchantRepository provideMerchantApi(RepositoryModule instance, OrdersFrontCommonService storeService, OrderReturnRepository returnService, OrdersSelfCareService itemService) {
        return Preconditions.checkNotNullFromProvides(instance.provideOrdersRepository(storeService, returnService, itemService));
    }
}
