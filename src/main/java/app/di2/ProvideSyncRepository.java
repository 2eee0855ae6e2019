package app.di2;

import app.address.mapper.CepAddressMapper;
import dispatch.MainDispatcher;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import localdata.LocalDataSource;
import remotedata.RemoteDataSource;
import sync.SyncRepository;

public abstract class ProvideSyncRepository implements Factory {

    /**
     * Combines the local and remote data sources with the CEP mapper and dispatcher. The
     * SyncRepository returned must be non-null.
     */
    public static final SyncRepository provide(RepositoryModule module, LocalDataSource memberAddressDataSource, RemoteDataSource remoteDataSource, CepAddressMapper cepMapper, MainDispatcher mainDispatcher) {
        SyncRepository provideRemoteLocalRepository = module.provideRemoteLocalRepository(memberAddressDataSource, remoteDataSource, cepMapper, mainDispatcher);
        return (SyncRepository) Preconditions.checkNotNullFromProvides(provideRemoteLocalRepository);
    }
}
