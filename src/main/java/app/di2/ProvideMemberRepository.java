/*
 * Supplies the ContractApi by handing the member data source, shipping API, address DataSource,
 * account API, the member, address and data-request mappers, the error mapper and the main
 * dispatcher to RepositoryModule.provideMemberRepository.
 */
package app.di2;

import app.address.mapper.MemberAddressMapper;
import api.AccountApi;
import api.ContractApi;
import app.data.DataSource;
import com.norsania.data.mapper.member.MemberDataRequestMapper;
import com.norsania.data.mapper.member.MemberMapper;
import app.data.MemberApiDataSource;
import dispatch.MainDispatcher;
import app.torrotia.errors.ErrorMapper;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import preferences.ShippingApi;

public abstract class ProvideMemberRepository implements Factory {

    /**
     * All nine dependencies pass through unchanged in parameter order; the one named
     * simulationApiDataSource is a ShippingApi. A null result throws a NullPointerException from
     * Preconditions.
     */
    public static final ContractApi provide(RepositoryModule module, MemberApiDataSource memberApiDataSource, ShippingApi simulationApiDataSource, DataSource addressRepository, AccountApi userRepository, MemberMapper memberMapper, MemberAddressMapper memberAddressMapper, MemberDataRequestMapper memberDataRequestMapper, ErrorMapper errorMapper, MainDispatcher mainDispatcher) {
        return Preconditions.checkNotNullFromProvides(module.provideMemberRepository(memberApiDataSource, simulationApiDataSource, addressRepository, userRepository, memberMapper, memberAddressMapper, memberDataRequestMapper, errorMapper, mainDispatcher));
    }
}
