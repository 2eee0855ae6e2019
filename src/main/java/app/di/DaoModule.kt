/*
 * Binds Room DAOs and the data-source wrappers built on them into the singleton component. The
 * providers form two layers. DAO providers read a property off the shared NorsaniaRoomDataBase,
 * and data-source providers take those DAOs as parameters. Dagger therefore resolves each DAO
 * first and then constructs the wrapper around it. None of these providers is scoped, so each
 * injection builds a new wrapper, while the database itself comes from the singleton-scoped
 * provider in DatabaseModule.
 */
package app.di

import com.norsania.local.database.room.NorsaniaRoomDataBase
import app.dao.AddressDao
import app.dao.BasketRepository as BasketDao
import app.dao.MemberDao
import app.dao.MemberDao3
import app.dao.MemberAddressDao
import app.dao.CredentialsDao
import payment.AgreementDao
import payment.InstallmentDao
import app.remote.api2.BasketRepository
import app.remote.api2.CredentialsRepository
import app.remote.api2.GarlaLorRepository as FavoriteBrandsRepository
import app.remote.api2.MemberRepository
import app.payment.PaymentRepository
import app.data.mapper.PreferencesMapper
import app.domain.repository.MemberAddressRepository
import preferences.PreferenceStore
import app.data.repository.BasketRepositoryImpl
import app.data.repository.GarlaLorRepositoryImpl
import app.data.repository.MemberAddressRepositoryImpl
import app.data.repository.MemberRepositoryImpl
import app.data.repository.PaymentRepositoryImpl
import app.data.repository.PreferencesRepositoryImpl
import app.data.repository.CredentialsRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * BasketDao is an import alias for app.dao.BasketRepository and is a different type from
 * app.remote.api2.BasketRepository, which provideBasketDataSource returns. Dagger keys bindings on
 * full types, so the two do not collide. FavoriteBrandsRepository is likewise an alias for
 * GarlaLorRepository.
 */
@InstallIn(SingletonComponent::class)
@Module
class DaoModule {

    //region Basket
    @Provides
    fun provideBasketDataSource(
        basketDao: BasketDao
    ): BasketRepository =
        BasketRepositoryImpl(basketDao)
    //endregion

    //region GarlaLor
    @Provides
    fun provideGarlaLorDataSource(
        garlaLorDao: AddressDao
    ): FavoriteBrandsRepository =
        GarlaLorRepositoryImpl(
            garlaLorDao
        )

    /**
     * The AddressDao binding is read from the database's sortOptionDao property. Dagger matches on
     * the return type, not the property name, so changing this line changes what
     * GarlaLorRepositoryImpl receives.
     */
    @Provides
    fun provideGarlaLorDao(roomDataBase: NorsaniaRoomDataBase): AddressDao =
        roomDataBase.sortOptionDao
    //endregion

    //region Member
    @Provides
    fun provideMemberDao(roomDataBase: NorsaniaRoomDataBase): MemberDao =
        roomDataBase.seenProductDao
    //endregion

    //region PaymentAgreements
    @Provides
    fun providePaymentAgreementsDao(roomDataBase: NorsaniaRoomDataBase): AgreementDao =
        roomDataBase.historyDao
    //endregion

    //region PaymentBasket
    @Provides
    fun provideBasketDao(roomDataBase: NorsaniaRoomDataBase): BasketDao =
        roomDataBase.termDao
    //endregion

    //region PaymentInfo
    @Provides
    fun providePaymentDataSource(
        paymentAgreementsDao: AgreementDao,
        paymentInstallmentsDao: InstallmentDao
    ): PaymentRepository =
        PaymentRepositoryImpl(
            paymentAgreementsDao,
            paymentInstallmentsDao
        )
    //endregion

    //region PaymentInstallments
    @Provides
    fun providePaymentInstallmentsDao(roomDataBase: NorsaniaRoomDataBase): InstallmentDao =
        roomDataBase.notificationDao
    //endregion

    //region Preferences
    @Provides
    fun providePreferencesDataSource(
        preferencesDao: MemberDao3,
        preferencesMapper: PreferencesMapper
    ): PreferenceStore = PreferencesRepositoryImpl(preferencesDao, preferencesMapper)

    /**
     * MemberDao3 is read from cartDao and feeds PreferencesRepositoryImpl together with
     * PreferencesMapper. PreferencesMapper has no provider here, so it must be bound elsewhere in
     * the graph or Dagger fails at compile time.
     */
    @Provides
    fun providePreferencesDao(roomDataBase: NorsaniaRoomDataBase): MemberDao3 = roomDataBase.cartDao
    //endregion

    //region UserData
    @Provides
    fun provideCredentialsDataSource(
        credentialsDao: CredentialsDao
    ): CredentialsRepository = CredentialsRepositoryImpl(credentialsDao)

    /**
     * CredentialsDao is read from cacheDao. It is the only input of CredentialsRepositoryImpl,
     * which RepositoryModule later consumes as CredentialsRepository.
     */
    @Provides
    fun provideCredentialsDao(roomDataBase: NorsaniaRoomDataBase): CredentialsDao =
        roomDataBase.cacheDao
    //endregion

    //region User Address
    @Provides
    fun provideMemberAddressDataSource(
        memberAddressDao: MemberAddressDao
    ): MemberAddressRepository = MemberAddressRepositoryImpl(memberAddressDao)

    /**
     * MemberAddressDao comes from the property of the same name. The MemberRepository provider
     * below instead takes the MemberDao read from seenProductDao.
     */
    @Provides
    fun provideMemberAddressDao(roomDatabase: NorsaniaRoomDataBase): MemberAddressDao =
        roomDatabase.memberAddressDao
    //endregion

    @Provides
    fun provideMemberDataSource(memberDao: MemberDao): MemberRepository = MemberRepositoryImpl(memberDao)
}
