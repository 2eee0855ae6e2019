/*
 * Exposes the preferences-level interfaces to the rest of the app, each implemented by a class
 * that wraps data sources from DaoModule, the PreferenceStore, or both. In-memory caches such as
 * CheckoutCache and MapStoreContract are created here with no-argument constructors and passed
 * into the repositories that need them. No provider is scoped, so each request for a cache binding
 * yields a new instance rather than a shared one.
 */
package app.di

import androidx.core.app.NotificationManagerCompat
import app.notifications.push.UserDataRepositoryImpl
import app.notifications.push.BasketRepositoryImpl
import app.notifications.push.PolicyRepositoryImpl
import app.notifications.push.FavoriteRepositoryImpl
import app.notifications.push.MemberRepositoryImpl
import app.notifications.push.SystemPushRepository
import app.notifications.push.PaymentRepositoryImpl
import app.notifications.push.AdTrackingLocalDataSourceImpl
import app.notifications.push.UuidRepository
import app.storage.ListCache
import preferences.CartApi
import preferences.CheckoutApi
import preferences.ItemApi
import preferences.ListApi
import preferences.OrderApi as MemberCache
import preferences.ShippingApi
import preferences.FlagApi
import preferences.SearchApi
import preferences.ProductApi
import preferences.PreferenceStore
import preferences.UserApi
import preferences.LocalListStore
import app.remote.api2.BasketRepository
import app.remote.api2.CredentialsRepository
import app.remote.api2.GarlaLorRepository as FavoriteBrandsRepository
import app.remote.api2.MemberRepository
import app.payment.PaymentRepository
import cache.CheckoutCache
import store.VisibilityStore
import store.MapStoreContract
import memorycache.CheckoutCacheImpl
import state.holder.VisibilityState
import state.holder.MapStore
import state.holder.PromoVoucherState
import search.state.SearchState
import search.SearchStateStore as SearchCache
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Some return types are import aliases: MemberCache is preferences.OrderApi and SearchCache is
 * search.SearchStateStore. Bindings are keyed by those underlying types.
 */
@InstallIn(SingletonComponent::class)
@Module
class RepositoryModule {

    //region Cart
    @Provides
    fun provideUserDataRepository(
        userDataDBDataSource: CredentialsRepository,
        preferencesLocalDataSource: PreferenceStore
    ): CartApi = UserDataRepositoryImpl(
        userDataDBDataSource,
        preferencesLocalDataSource
    )

    /**
     * The BasketRepository here is the api2 data source that DaoModule builds on the Room termDao.
     * This BasketRepositoryImpl comes from app.notifications.push, not the data-layer class of the
     * same name.
     */
    @Provides
    fun provideCartRepository(cartDBDataSource: BasketRepository): CheckoutApi =
        BasketRepositoryImpl(cartDBDataSource)
    //endregion

    //region Checkout
    @Provides
    fun provideCheckoutCache(): CheckoutCache = CheckoutCacheImpl()

    /**
     * provideCheckoutCache creates a new CheckoutCacheImpl on every call, so the cache handed to
     * PolicyRepositoryImpl is not the same object as one injected elsewhere.
     */
    @Provides
    fun provideCheckoutRepository(
        preferencesLocalDataSource: PreferenceStore,
        checkoutCacheDataSource: CheckoutCache
    ): ItemApi = PolicyRepositoryImpl(
        preferencesLocalDataSource,
        checkoutCacheDataSource
    )
    //endregion

    //region Member
    @Provides
    fun provideCartCache(): VisibilityStore = VisibilityState()

    /**
     * Wraps the GarlaLor data source that DaoModule builds on sortOptionDao.
     */
    @Provides
    fun provideFavoriteRepository(favoriteDbDataSource: FavoriteBrandsRepository): ListApi =
        FavoriteRepositoryImpl(favoriteDbDataSource)

    /**
     * Binds OrderApi, aliased as MemberCache, to a new ListCache on each request.
     */
    @Provides
    fun provideMemberCache(): MemberCache = ListCache()

    @Provides
    fun provideWishlistCache(): SearchCache = SearchState()

    /**
     * The MemberRepository is the api2 data source backed by the MemberDao from seenProductDao.
     */
    @Provides
    fun provideMemberRepository(memberDBDataSource: MemberRepository): ShippingApi =
        MemberRepositoryImpl(memberDBDataSource)

    /**
     * NotificationManagerCompat has no provider in this module, so Dagger needs it bound elsewhere
     * in the singleton graph.
     */
    @Provides
    fun provideNotificationRepository(
        notificationManager: NotificationManagerCompat,
        preferencesLocalDataSource: PreferenceStore
    ): FlagApi = SystemPushRepository(notificationManager, preferencesLocalDataSource)

    /**
     * SearchApi is served by UuidRepository, whose only dependency is PreferenceStore.
     */
    @Provides
    fun provideSettingsRepository(preferencesLocalDataSource: PreferenceStore): SearchApi =
        UuidRepository(preferencesLocalDataSource)
    //endregion

    //region Payments
    @Provides
    fun providePaymentCache(): MapStoreContract = MapStore()

    /**
     * PaymentRepositoryImpl combines four sources: the payment DAO wrapper, a fresh MapStore
     * cache, the basket data source also given to provideCartRepository, and preferences.
     */
    @Provides
    fun providePaymentsRepository(
        paymentsDBDataSource: PaymentRepository,
        paymentCacheDataSource: MapStoreContract,
        basketDBDataSource: BasketRepository,
        preferencesLocalDataSource: PreferenceStore
    ): ProductApi = PaymentRepositoryImpl(
        paymentsDBDataSource,
        paymentCacheDataSource,
        basketDBDataSource,
        preferencesLocalDataSource
    )
    //endregion

    //region User
    @Provides
    fun provideUserSessionRepository(preferencesDataSource: PreferenceStore): UserApi =
        AdTrackingLocalDataSourceImpl(preferencesDataSource)
    //endregion

    //region Order
    @Provides
    fun provideOrderCache(): LocalListStore = PromoVoucherState()
    //endregion
}
