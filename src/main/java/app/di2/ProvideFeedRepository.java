/*
 * Builds the PaymentApi from the SMS validation service, contract API and main dispatcher via
 * RepositoryModule.provideMemberDataRepository; a null return from the module makes Preconditions
 * throw a NullPointerException.
 */
package app.di2;

import api.ContractApi;
import api.PaymentApi;
import datasource.SmsValidationService;
import dispatch.MainDispatcher;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ProvideFeedRepository implements Factory {

    public static final PaymentApi provide(RepositoryModule module, SmsValidationService memberDataApiDataSource, ContractApi contractApi, MainDispatcher mainDispatcher) {
        return Preconditions.checkNotNullFromProvides(module.provideMemberDataRepository(memberDataApiDataSource, contractApi, mainDispatcher));
    }
}
