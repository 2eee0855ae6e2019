/*
 * Supplies the DataSource for member addresses by passing the remote address data source, the
 * MemberAddressRepository, the address mapper and the main dispatcher to
 * RepositoryModule.provideMemberAddressRepository; a null result makes Preconditions throw a
 * NullPointerException.
 */
package app.di2;

import app.address.mapper.MemberAddressMapper;
import app.data.DataSource;
import memberaddressremote.MemberAddressApiDataSource;
import dispatch.MainDispatcher;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.domain.repository.MemberAddressRepository;

public abstract class ProvideDataRepository implements Factory {

    public static final DataSource provide(RepositoryModule module, MemberAddressApiDataSource memberAddressDataSource, MemberAddressRepository memberAddressRepository, MemberAddressMapper memberAddressMapper, MainDispatcher mainDispatcher) {
        return Preconditions.checkNotNullFromProvides(module.provideMemberAddressRepository(memberAddressDataSource, memberAddressRepository, memberAddressMapper, mainDispatcher));
    }
}
