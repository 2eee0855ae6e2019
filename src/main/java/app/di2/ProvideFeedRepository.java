package app.di2;

import api.ContractApi;
import api.PaymentApi;
import datasource.MemberDataSource;
import dispatch.MainDispatcher;
import inject.NullChecks;
import inject.ProvisionFactory;

public abstract class ProvideFeedRepository implements ProvisionFactory {

    /**
     * Passes the member data source, contract API and dispatcher to provideMemberDataRepository.
     * The resulting PaymentApi must be non-null.
     */
    public static final PaymentApi provide(RepositoryModule module, MemberDataSource memberDataApiDataSource, ContractApi contractApi, MainDispatcher mainDispatcher) {
        PaymentApi provideMemberDataRepository = module.provideMemberDataRepository(memberDataApiDataSource, contractApi, mainDispatcher);
        return (PaymentApi) NullChecks.checkNotNull(provideMemberDataRepository);
    }
}
