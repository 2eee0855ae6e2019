package app.di2;

import app.address.mapper.CepAddressMapper;
import dispatch.MainDispatcher;
import inject.NullChecks;
import inject.ProvisionFactory;
import localdata.LocalDataSource;
import remotedata.RemoteDataSource;
import sync.SyncRepository;

public abstract class ProvideSyncRepository implements ProvisionFactory {

    /**
     * Combines the local and remote data sources with the CEP mapper and dispatcher. The
     * SyncRepository returned must be non-null.
     */
    public static final SyncRepository provide(RepositoryModule module, LocalDataSource memberAddressDataSource, RemoteDataSource remoteDataSource, CepAddressMapper cepMapper, MainDispatcher mainDispatcher) {
        SyncRepository provideRemoteLocalRepository = module.provideRemoteLocalRepository(memberAddressDataSource, remoteDataSource, cepMapper, mainDispatcher);
        return (SyncRepository) NullChecks.checkNotNull(provideRemoteLocalRepository);
    }
}
