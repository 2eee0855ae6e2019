/*
 * Builds each repository by handing its data sources, mappers and a MainDispatcher to a concrete
 * constructor, and returns the object typed as an interface, often from the api package. Providers
 * hold no state and link only through types, since several return types reappear as parameters:
 * AccountApi and DataSource feed the ContractApi provider, whose result feeds five others, and
 * SessionApi feeds the search provider. Several providers merge a front common delegate with a
 * torrotia delegate. Many imports are aliases, so the name in a signature is often not the class's
 * own name.
 */
package app.di2

import search.SearchStateStore
import addressremote.AddressRemoteDataSource
import api.AccountApi
import api.AddressApi
import api.BusinessApi
import api.CartApi
import api.CatalogApi
import api.ConfigApi
import api.ContactApi
import api.ContractApi
import api.FeedbackApi
import api.HistoryApi
import api.LocationApi
import api.NotificationApi
import api.OrderApi
import api.PaymentApi
import api.PingApi
import api.ProductApi
import api.ProfileApi
import api.ReportApi
import api.ReviewApi
import api.SearchApi
import api.ServiceApi
import api.SessionApi
import api.SettingsApi
import api.ShareApi
import api.SubscriptionApi
import api.SupportApi
import api.TokenApi
import api.VersionApi
import app.address.AddressRepository
import app.address.mapper.CepAddressMapper
import app.address.mapper.MemberAddressMapper
import app.auth.CookieStorage
import app.auth.StateHolder as TokenProvider
import datasource.SizeBayService
import app.basket.VoucherRepository as BasketFrontCommonDelegate
import app.basket.CouponValidator
import app.basket.checkout.BasketRepository
import app.basket.mapper.BasketDomainMapper
import app.basket.promotions.BasketPromotionRepository
import app.basket3.BasketRepositoryImpl
import app.torrotia.errors.ErrorMapper
import app.torrotia.repository.TorrotiaProductRepository
import app.torrotia.repository.ProductRepository
import app.torrotia.repository2.TorrotiaOrdersRepository
import app.torrotia.repository2.OrderRepository
import app.campaign4.CampaignHomeRepository
import app.campaign4.CampaignRepository
import app.catalog.CatalogRepository
import app.checkout.mapper.PaymentMapper
import app.checkout.shipping.BasketShippingRepository
import app.checkout.shipping.ShippingAddressUpdater
import app.checkout4.CheckoutPaymentService
import app.checkout4.CheckoutRepositoryImpl
import app.checkout5.CheckoutRepository
import app.data.DataSource
import app.address2.AddressRepository as MemberAddressRepositoryImpl
import app.payment.repository.CheckoutUseCase
import app.payment.repository.PaymentRepository
import app.payment.repository.PaymentRepositoryImpl
import app.promotions.PromotionRepository
import app.settings.FeatureFlagRepository
import app.storefront.StorefrontRepository
import app.stream.StreamOperators
import app.vtex.api.VtexClockApi
import com.norsania.data.mapper.member.MemberDataRequestMapper
import com.norsania.data.mapper.member.MemberMapper
import com.norsania.data.repositories.ApiMemberRepository
import com.norsania.data.repositories.AuthRepositoryImpl
import com.norsania.data.repositories.BannerRepositoryImpl
import com.norsania.data.repositories.TorrotiaFeatureRepository
import com.norsania.data.repositories.FavoritesRepository
import com.norsania.data.repositories.FirebaseRepositoryImpl
import com.norsania.data.repositories.JwtRepositoryImpl
import com.norsania.data.repositories.MemberRepositoryImpl
import com.norsania.data.repositories.MenuRepositoryImpl
import com.norsania.data.repositories.MgmRepository
import com.norsania.data.repositories.NotificationsRepositoryImpl
import com.norsania.data.repositories.PremiumRepository
import com.norsania.data.repositories.PreferencesRepository
import com.norsania.data.repositories.SearchProductRepository
import com.norsania.data.repositories.SettingsRepositoryImpl
import com.norsania.data.repositories.ShowcaseHighlightRepository
import com.norsania.data.repositories.AlroTraRecommendationRepository
import com.norsania.data.repositories.ThirdPartyMemberRepositoryImpl
import com.norsania.data.repositories.TrackingRepositoryImpl
import com.norsania.data.repositories.WalletRepositoryImpl
import dispatch.MainDispatcher
import formaddress.FormAddressRepository
import countdown.BasketCountDown
import domain.OrdersFeatureStore as ClockLocalDataSource
import notifications.PushStateUpdater as PushNotificationDataSource
import mappers.FavoriteBrandMapper
import mappers.BannerMapper
import mappers.LoginDataMapper as LoginMapper
import mappers.MemberTrackingMapper
import mappers.MenuMapper
import mappers.MgmMapper
import mappers.NotificationsSettingsMapper
import mappers.PremiumMapper
import mappers.ThirdPartyMemberMapper
import app.domain.repository.MemberAddressRepository
import memberaddressremote.MemberAddressApiDataSource
import preferences.CheckoutApi
import preferences.FlagApi
import preferences.ItemApi
import preferences.ListApi
import preferences.PreferenceStore
import preferences.ShippingApi
import preferences.UserApi
import app.data.FavoritesDataSource as AddressApiDataSource
import app.auth3.AuthService as AuthApiDataSource
import app.data.BannerDataSource as BannerApiDatasource
import app.repository.CartRepository
import app.data.JwtDataSource as JwtApiDataSource
import app.data.MemberApiDataSource
import app.datasource.MenuDataSource as MenuApiDataSource
import app.data.MgmApiDataSource
import datasource.SmsValidationService as PaymentApiDataSource
import app.datasource.PremiumApiDataSource
import app.datasource.SearchfyDataSource as SearchApiDataSource
import datasource.ShowcaseService as ShowcaseApiDataSource
import datasource.ThirdPartyAuthDataSource
import datasource.TrackingApiDataSource
import datasource.NotificationsApiDatasource as UserNotificationsDatasource
import app.datasource.WalletApiDatasource
import resources.ResourceProvider
import io.reactivex.rxjava3.core.Scheduler
import searchmapper.SearchfyProductMapper
import searchmapper.SearchTermMapper
import alrotra.AlroTraUrlBuilder
import address.StockRepository
import app.sytano.TorroTiaRepository as SubscriptionRepositoryImpl
import store.VisibilityStore
import wallet.mapper.OrderRefundMethodsMapper
import wallet.mapper.WalletBalanceMapper
import wallet.mapper.WalletCheckoutMapper
import wallet.mapper.WalletReturnMoneyMapper

/**
 * Every provider except provideSettingsRepository takes one MainDispatcher and passes it as the
 * final constructor argument; new providers should keep it last in the same way.
 */
class RepositoryModule {

  /**
   * Returns MenuRepositoryImpl under the FeedbackApi type, so consumers must ask for FeedbackApi,
   * not a menu-named type, to receive it.
   */
  fun provideMenuRepository(
    menuApiDataSource: MenuApiDataSource,
    menuMapper: MenuMapper,
    dispatcher: MainDispatcher
  ): FeedbackApi {
    return MenuRepositoryImpl(menuApiDataSource, menuMapper, dispatcher)
  }

  /**
   * PremiumRepository is built from the premium data source and mapper, and is exposed as
   * HistoryApi.
   */
  fun providePremiumRepository(
    datasource: PremiumApiDataSource,
    premiumMapper: PremiumMapper,
    dispatcher: MainDispatcher
  ): HistoryApi = PremiumRepository(datasource, premiumMapper, dispatcher)

  /**
   * PaymentApiDataSource here aliases datasource.SmsValidationService, and the ContractApi
   * argument matches the return type of provideMemberRepository, so this provider sits on top of
   * that one.
   */
  fun provideMemberDataRepository(
    apiDataSource: PaymentApiDataSource,
    memberRepository: ContractApi,
    dispatcher: MainDispatcher
  ): PaymentApi = ApiMemberRepository(apiDataSource, memberRepository, dispatcher)

  /**
   * ShowcaseApiDataSource aliases datasource.ShowcaseService; the highlight repository gets only
   * that source and the dispatcher, with no mapper.
   */
  fun provideShowcaseRepository(
    showcaseApiDataSource: ShowcaseApiDataSource,
    dispatcher: MainDispatcher
  ): SupportApi = ShowcaseHighlightRepository(showcaseApiDataSource, dispatcher)

  /**
   * TokenProvider aliases app.auth.StateHolder; the SizeBayService, AlroTraUrlBuilder and token
   * holder go to the constructor in parameter order.
   */
  fun provideAlroTraRepository(
    alroTraApiDataSource: SizeBayService,
    mapper: AlroTraUrlBuilder,
    provider: TokenProvider,
    dispatcher: MainDispatcher
  ): ShareApi {
    return AlroTraRecommendationRepository(alroTraApiDataSource, mapper, provider, dispatcher)
  }

  /**
   * Takes the same MemberAddressRepository and MemberAddressMapper types as
   * provideMemberAddressRepository, plus the CheckoutApi basket store that four other providers
   * also take.
   */
  fun provideFrontCommonBasketRepository(
    frontCommonDelegate: BasketShippingRepository,
    torrotiaDelegate: ShippingAddressUpdater,
    memberAddressLocalDataSource: MemberAddressRepository,
    basketLocalDataSource: CheckoutApi,
    mapper: MemberAddressMapper,
    dispatcher: MainDispatcher
  ): StockRepository = BasketRepositoryImpl(
    frontCommonDelegate,
    torrotiaDelegate,
    memberAddressLocalDataSource,
    basketLocalDataSource,
    mapper,
    dispatcher
  )

  /**
   * AddressRepository here is the app.address class, not the app.address2 class imported as
   * MemberAddressRepositoryImpl; SearchStateStore fills its local source slot.
   */
  fun provideRemoteLocalRepository(
    remoteDataSource: AddressRemoteDataSource,
    localDataSource: SearchStateStore,
    mapper: CepAddressMapper,
    dispatcher: MainDispatcher
  ): FormAddressRepository {
    return AddressRepository(remoteDataSource, localDataSource, mapper, dispatcher)
  }

  /**
   * The DataSource result is the type provideMemberRepository takes as memberAddressRepository, so
   * member address access sits beneath the member repository.
   */
  fun provideMemberAddressRepository(
    memberAddressApiDataSource: MemberAddressApiDataSource,
    memberAddressLocalDataSource: MemberAddressRepository,
    memberAddressMapper: MemberAddressMapper,
    dispatcher: MainDispatcher
  ): DataSource = MemberAddressRepositoryImpl(
    memberAddressApiDataSource,
    memberAddressLocalDataSource,
    memberAddressMapper,
    dispatcher
  )

  /**
   * The fully qualified preferences.CartApi is needed because the bare CartApi in this file is the
   * imported api.CartApi returned by provideFirebaseRepository; the AccountApi returned here is
   * consumed by provideMemberRepository.
   */
  fun provideAuthRepository(
    authLocalDataSource: preferences.CartApi,
    authApiDataSource: AuthApiDataSource,
    loginDataMapper: LoginMapper,
    cookieContract: CookieStorage,
    dispatcher: MainDispatcher
  ): AccountApi = AuthRepositoryImpl(
    authLocalDataSource,
    authApiDataSource,
    loginDataMapper,
    cookieContract,
    dispatcher
  )

  /**
   * The local basket store, a front common delegate and a torrotia delegate are combined into
   * one CatalogApi, with a countdown source passed alongside.
   */
  fun provideBasketRepository(
    localDataSource: CheckoutApi,
    frontCommonDelegate: BasketRepository,
    torrotiaDelegate: app.basket5.BasketRepository,
    basketCountDown: BasketCountDown,
    mapper: BasketDomainMapper,
    dispatcher: MainDispatcher
  ): CatalogApi {
    // The two delegate parameters are different BasketRepository classes, one imported from
    // app.basket.checkout and one written out from app.basket5, so their types keep them apart.
    return StorefrontRepository(
      localDataSource,
      frontCommonDelegate,
      torrotiaDelegate,
      basketCountDown,
      mapper,
      dispatcher
    )
  }

  /**
   * CheckoutRepositoryImpl in the parameter list is the imported app.checkout4 class, while the
   * returned object is app.checkout3.CheckoutRepositoryImpl, named in full to tell the two apart.
   */
  fun provideCheckoutRepository(
    frontCommonDelegate: CheckoutRepositoryImpl,
    torrotiaDelegate: CheckoutPaymentService,
    checkoutLocalDataSource: ItemApi,
    basketLocalDataSource: CheckoutApi,
    dispatcher: MainDispatcher
  ): OrderApi {
    return app.checkout3.CheckoutRepositoryImpl(
      frontCommonDelegate,
      torrotiaDelegate,
      checkoutLocalDataSource,
      basketLocalDataSource,
      dispatcher
    )
  }

  /**
   * FeatureFlagRepository reads from a CartRepository source and a VisibilityStore; its SessionApi
   * result is the envVarRepository that provideSearchRepository takes.
   */
  fun provideEnvVarRepository(
    datasource: CartRepository,
    localDataSource: VisibilityStore,
    dispatcher: MainDispatcher
  ): SessionApi = FeatureFlagRepository(datasource, localDataSource, dispatcher)

  /**
   * The only provider that takes an RxJava Scheduler, passed to FirebaseRepositoryImpl between the
   * dispatcher and nothing else; StreamOperators is its data source.
   */
  fun provideFirebaseRepository(
    firebaseDataSourceContract: StreamOperators,
    dispatcher: MainDispatcher,
    scheduler: Scheduler
  ): CartApi = FirebaseRepositoryImpl(firebaseDataSourceContract, dispatcher, scheduler)

  /**
   * JwtApiDataSource aliases app.data.JwtDataSource; the JWT repository needs only that source and
   * the dispatcher.
   */
  fun provideJwtRepository(
    datasource: JwtApiDataSource,
    dispatcher: MainDispatcher
  ): PingApi = JwtRepositoryImpl(datasource, dispatcher)

  /**
   * Needs AccountApi from provideAuthRepository and DataSource from
   * provideMemberAddressRepository, neither of which takes ContractApi, so the three form a chain
   * with no cycle; an ErrorMapper fills the memberValidator slot.
   */
  fun provideMemberRepository(
    memberApiDataSource: MemberApiDataSource,
    memberLocalDataSource: ShippingApi,
    memberAddressRepository: DataSource,
    authRepositoryContract: AccountApi,
    memberMapper: MemberMapper,
    memberAddressMapper: MemberAddressMapper,
    memberRequestMapper: MemberDataRequestMapper,
    memberValidator: ErrorMapper,
    dispatcher: MainDispatcher
  ): ContractApi {
    return MemberRepositoryImpl(
      memberApiDataSource,
      memberLocalDataSource,
      memberAddressRepository,
      authRepositoryContract,
      memberMapper,
      memberAddressMapper,
      memberRequestMapper,
      memberValidator,
      dispatcher
    )
  }

  /**
   * MgmRepository pairs the MGM API source with MgmMapper and is returned typed as ProfileApi.
   */
  fun provideMgmRepository(
    mgmApiDataSourceContract: MgmApiDataSource,
    mgmMapper: MgmMapper,
    dispatcher: MainDispatcher
  ): ProfileApi {
    return MgmRepository(mgmApiDataSourceContract, mgmMapper, dispatcher)
  }

  /**
   * Combines remote user notifications, the push state updater aliased as
   * PushNotificationDataSource and the FlagApi local store, and reads member data through
   * ContractApi.
   */
  fun provideNotificationsRepository(
    userNotificationsDatasource: UserNotificationsDatasource,
    pushNotificationDataSource: PushNotificationDataSource,
    notificationsLocalDataSource: FlagApi,
    memberRepository: ContractApi,
    notificationsSettingsMapper: NotificationsSettingsMapper,
    dispatcher: MainDispatcher
  ): NotificationApi {
    return NotificationsRepositoryImpl(
      userNotificationsDatasource,
      pushNotificationDataSource,
      notificationsLocalDataSource,
      memberRepository,
      notificationsSettingsMapper,
      dispatcher
    )
  }

  /**
   * PromotionRepository receives the OrderRepository delegate before the TorrotiaOrdersRepository
   * one and is exposed as BusinessApi.
   */
  fun provideFrontCommonRepository(
    frontCommonDelegate: OrderRepository,
    torrotiaDelegate: TorrotiaOrdersRepository,
    dispatcher: MainDispatcher
  ): BusinessApi {
    return PromotionRepository(frontCommonDelegate, torrotiaDelegate, dispatcher)
  }

  /**
   * preferences.ProductApi is written in full because the bare ProductApi here is api.ProductApi,
   * the return type of provideFrontCommonDelegateRepository.
   */
  fun providePaymentsRepository(
    frontCommonDelegate: PaymentRepositoryImpl,
    torrotiaDelegate: CheckoutUseCase,
    gatewayDelegate: PaymentRepository,
    basketLocalDataSource: CheckoutApi,
    paymentLocalDataSource: preferences.ProductApi,
    paymentsDataMapper: PaymentMapper,
    dispatcher: MainDispatcher
  ): ServiceApi {
    // gatewayDelegate is passed before torrotiaDelegate, unlike the parameter order above; the
    // constructor expects this order, so reordering the arguments to match the parameters would
    // hand each delegate to the wrong slot.
    return CheckoutRepository(
      frontCommonDelegate,
      gatewayDelegate,
      torrotiaDelegate,
      basketLocalDataSource,
      paymentLocalDataSource,
      paymentsDataMapper,
      dispatcher
    )
  }

  /**
   * PreferenceStore is the sole data source; the repository is returned as LocationApi.
   */
  fun providePreferencesRepository(
    preferencesLocalDataSources: PreferenceStore,
    dispatcher: MainDispatcher
  ): LocationApi {
    return PreferencesRepository(preferencesLocalDataSources, dispatcher)
  }

  /**
   * Takes both ContractApi and SessionApi, so it relies on the member and feature flag providers;
   * SearchApiDataSource aliases app.datasource.SearchfyDataSource, and the term and product
   * mappers follow it in order.
   */
  fun provideSearchRepository(
    memberRepository: ContractApi,
    envVarRepository: SessionApi,
    apiDataSource: SearchApiDataSource,
    searchTermMapper: SearchTermMapper,
    searchfyProductMapper: SearchfyProductMapper,
    dispatcher: MainDispatcher
  ): ReportApi = SearchProductRepository(memberRepository, envVarRepository, apiDataSource, searchTermMapper, searchfyProductMapper, dispatcher)

  /**
   * ThirdPartyAuthDataSource and ThirdPartyMemberMapper go to ThirdPartyMemberRepositoryImpl,
   * typed ContactApi.
   */
  fun provideThirdPartyAuthRepository(
    thirdPartyAuthDataSource: ThirdPartyAuthDataSource,
    thirdPartyMemberMapper: ThirdPartyMemberMapper,
    dispatcher: MainDispatcher
  ): ContactApi {
    return ThirdPartyMemberRepositoryImpl(thirdPartyAuthDataSource, thirdPartyMemberMapper, dispatcher)
  }

  /**
   * UserApi fills the local tracking slot beside the remote TrackingApiDataSource; both go to
   * TrackingRepositoryImpl with the mapper in parameter order.
   */
  fun provideTrackingRepository(
    trackingLocalDataSource: UserApi,
    trackingApiDataSource: TrackingApiDataSource,
    memberTrackingMapper: MemberTrackingMapper,
    dispatcher: MainDispatcher
  ): VersionApi {
    return TrackingRepositoryImpl(
      trackingLocalDataSource,
      trackingApiDataSource,
      memberTrackingMapper,
      dispatcher
    )
  }

  /**
   * BasketFrontCommonDelegate aliases app.basket.VoucherRepository, and localBasket is
   * app.remote.api2.BasketRepository, a third BasketRepository class in this module.
   */
  fun provideLocalBasketRepository(
    frontCommonDelegate: BasketFrontCommonDelegate,
    torrotiaDelegate: CouponValidator,
    localBasket: app.remote.api2.BasketRepository,
    dispatcher: MainDispatcher
  ): SettingsApi {
    return BasketPromotionRepository(
      frontCommonDelegate,
      torrotiaDelegate,
      localBasket,
      dispatcher
    )
  }

  /**
   * The constructor receives basketLocalDataSource before memberRepository, the reverse of the
   * parameter list, then the four wallet mappers in parameter order; the walletLedgerMapper
   * parameter is typed WalletReturnMoneyMapper.
   */
  fun provideWalletRepository(
    walletApiDataSource: WalletApiDatasource,
    memberRepository: ContractApi,
    basketLocalDataSource: CheckoutApi,
    orderRefundMethodMapper: OrderRefundMethodsMapper,
    walletCheckoutMapper: WalletCheckoutMapper,
    walletLedgerMapper: WalletReturnMoneyMapper,
    walletBalanceMapper: WalletBalanceMapper,
    dispatcher: MainDispatcher
  ): ReviewApi {
    return WalletRepositoryImpl(
      walletApiDataSource,
      basketLocalDataSource,
      memberRepository,
      orderRefundMethodMapper,
      walletCheckoutMapper,
      walletLedgerMapper,
      walletBalanceMapper,
      dispatcher
    )
  }

  /**
   * ClockLocalDataSource aliases domain.OrdersFeatureStore; the VtexClockApi, that store and the
   * member repository go to TorrotiaFeatureRepository, returned as TokenApi.
   */
  fun provideTorrotiaFeatureRepository(
    api: VtexClockApi,
    local: ClockLocalDataSource,
    memberRepository: ContractApi,
    dispatcher: MainDispatcher
  ): TokenApi = TorrotiaFeatureRepository(api, local, memberRepository, dispatcher)

  /**
   * SubscriptionRepositoryImpl aliases app.sytano.TorroTiaRepository, built with
   * CampaignRepository as the front common delegate and CampaignHomeRepository as the torrotia
   * one.
   */
  fun provideSubscriptionRepository(
    frontCommonDelegate: CampaignRepository,
    torrotiaDelegate: CampaignHomeRepository,
    dispatcher: MainDispatcher
  ): SubscriptionApi {
    return SubscriptionRepositoryImpl(frontCommonDelegate, torrotiaDelegate, dispatcher)
  }

  fun provideFrontCommonDelegateRepository(
    torrotiaDelegate: TorrotiaProductRepository,
    frontCommonDelegate: ProductRepository,
    dispatcher: MainDispatcher
  ): ProductApi {
    // The torrotia delegate goes first and the front common delegate second, the reverse of
    // most other providers in this module.
    return CatalogRepository(torrotiaDelegate, frontCommonDelegate, dispatcher)
  }

  /**
   * AddressApiDataSource aliases app.data.FavoritesDataSource, so the api source here is the
   * favorites one; ListApi is the local store and the result is typed AddressApi.
   */
  fun provideFavoritesRepository(
    apiDataSource: AddressApiDataSource,
    localDataSource: ListApi,
    mapper: FavoriteBrandMapper,
    dispatcher: MainDispatcher
  ): AddressApi {
    return FavoritesRepository(apiDataSource, localDataSource, mapper, dispatcher)
  }

  /**
   * SettingsRepositoryImpl is given only the ResourceProvider, with no dispatcher, and is returned
   * as ConfigApi.
   */
  fun provideSettingsRepository(
    datasource: ResourceProvider
  ): ConfigApi {
    return SettingsRepositoryImpl(datasource)
  }

  /**
   * The same ResourceProvider type also feeds provideSettingsRepository, so both repositories read from
   * one resource source when it is shared.
   */
  fun provideBannerRepository(
    datasource: BannerApiDatasource,
    frameworkDatasource: ResourceProvider,
    mapper: BannerMapper,
    dispatcher: MainDispatcher
  ): SearchApi {
    // BannerApiDatasource aliases app.data.BannerDataSource; it and the ResourceProvider are
    // passed ahead of BannerMapper and the dispatcher.
    return BannerRepositoryImpl(datasource, frameworkDatasource, mapper, dispatcher)
  }
}
