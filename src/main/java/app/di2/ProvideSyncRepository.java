package app.di2;

import app.address.mapper.CepAddressMapper;
import dispatch.MainDispatcher;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import addressremote.AddressRemoteDataSource;
import search.SearchStateStore;
import formaddress.FormAddressRepository;

public abstract class ProvideSyncRepository implements Factory {

    /**
     * Combines the local and remote data sources with the CEP mapper and dispatcher. The
     * FormAddressRepository returned must be non-null.
     */
    public static final FormAddressRepository provide(RepositoryModule module, AddressRemoteDataSource remoteDataSource, SearchStateStore localDataSource, CepAddressMapper cepMapper, MainDispatcher mainDispatcher) {
        return Preconditions.checkNotNullFromProvides(module.provideRemoteLocalRepository(remoteDataSource, localDataSource, cepMapper, mainDispatcher));
    }
}
