/*
 * Binds the app's data-source and repository interfaces to concrete classes for Hilt's
 * application-wide component. Each class is built from an injected API interface, and a few also
 * take a mapper or a time source. Callers inject the interface type, and Hilt finds the provider
 * by return type plus any @Named qualifier, supplying API bindings defined outside this module.
 * Most providers are @Singleton, so one instance is created on first request and reused; the two
 * unscoped ones build a new object for every injection. Two chains compose here: the Adyen and
 * Malga checkout sources feed a routing source, and three order services feed one orders gateway.
 */
package app.di3

import app.address.api.MemberAddressApi
import app.address.data.MemberAddressRepositoryImpl
import memberaddressremote.MemberAddressApiDataSource as MemberAddressDataSource
import addressremote.AddressRemoteDataSource as MemberAddressRepository
import app.address.source.MemberAddressDataSourceImpl
import app.api.BannerApi
import app.api.CampaignApi
import app.api.FavoritesApi
import app.api.JwtApi
import app.api.LegacyBasketApi
import app.api.LegacyCampaignApi
import api.MalgaApi
import app.api.MenuApi
import app.api.NotificationsApi
import app.api.PremiumApi
import api.ShowcaseApi
import api.AlroTraApi
import api.SmsValidationApi
import app.api.SponsorApi
import api.TrackingApi
import api.VouchersAndPromosApi as VouchersApi
import app.api.WalletApi
import app.api.BasketApi
import app.basket.remote.BasketApi2
import app.remote.api.TorrotiaApi
import torrotia.TorrotiaFeaturesApi
import app.torrotia.service.TorrotiaService
import app.cep.api.CepDataApi
import app.checkout7.CheckoutFormMapper as CheckoutMapper
import app.checkout.remote.CheckoutApi
import app.checkout.remote.PaymentPromotionsApi
import app.checkout.remote.PaymentsApi
import app.checkout.remote.VtexCheckoutApi
import app.checkout.remote.VtexPaymentApi
import app.remote.api.CatalogApi
import app.campaign5.LegacyCampaignRepository
import app.campaign5.ModernCampaignRepository
import datasource.CampaignHomeApiDataSource
import datasource.LegacyCampaignApiDataSource
import app.promo.PromoRemoteSource
import app.promo.PromoSummaryRepository
import datasource.PromoSource
import app.promo.contract.PromoSummarySource
import app.checkout.data.CheckoutRepositoryImpl
import app.checkout.data.PspRoutingDataSource
import app.auth3.AuthService as AuthDataSource
import app.datasource.BasketDataSource
import app.repository.CartRepository
import app.datasource.CheckoutApiDataSource
import app.datasource.CheckoutDataSource
import app.data.FavoritesDataSource
import app.data.BannerDataSource
import app.data.JwtDataSource
import app.data.MemberApiDataSource
import app.datasource.MenuDataSource
import app.data.MgmApiDataSource
import app.datasource.NotificationsDataSource
import app.datasource.OrdersDataSource
import app.datasource.PremiumApiDataSource
import app.datasource.SearchfyDataSource
import datasource.ShowcaseService as ShowcaseDataSource
import datasource.SmsValidationService as SmsValidationDataSource
import datasource.ThirdPartyAuthDataSource
import datasource.TrackingApiDataSource
import datasource.VouchersAndPromosDataSource as VouchersDataSource
import app.datasource.WalletApiDatasource
import app.member.api.MemberApi
import app.repository.BasketRepository
import app.repository.CheckoutRepository
import app.repository.TorrotiaFeaturesRepository
import app.repository.TorrotiaRepository
import com.norsania.norsania.app.TimeProvider
import app.auth.api.AuthApi
import auth.ThirdPartyAuthApi
import app.auth3.AuthRepository
import app.auth3.BasketRemoteRepository
import app.auth3.BasketCartRepository
import app.auth3.FavoritesRepository
import app.auth3.BannerRepository
import app.auth3.JwtRepository
import app.auth3.SponsorRepository
import app.auth3.MemberRepository
import app.auth3.MenuService
import app.auth3.NotificationService
import app.auth3.PremiumService
import app.auth3.SmsValidationGateway
import app.auth3.ShowcaseGateway
import app.auth3.AlroTraGateway
import datasource.SizeBayService
import app.auth3.ThirdPartyAuthRepository
import app.auth3.TrackingRepository
import app.auth3.VouchersAndPromosRepository
import app.auth3.WalletRepository
import paymentdata.PaymentDataSource as PaymentRepository
import payment.api.PaymentService
import app.payment2.data.PaymentRepositoryImpl
import app.payment2.PaymentRepository as PaymentPromotionsRepository
import app.orders3.OrdersFrontCommonService
import app.orders3.OrderReturnRepository
import app.orders3.OrdersSelfCareService
import app.orders3.OrdersGateway
import app.orders.OrdersApi
import api.OrdersFrontApi
import api.OrdersSelfCareApi
import app.searchfy.api.SearchfyApi
import app.searchfy.data.SearchfyRepositoryImpl
import app.selector.api.SelectorApi
import app.shipping.api.ShippingAddressApi
import app.shipping.data.ShippingAddressRepositoryImpl
import app.shipping.datasource.RemoteDataSource
import app.vtex.api.VtexCartApi
import app.vtex.api.VtexCheckoutApi as VtexCheckoutDataSource
import app.vtex.api.VtexClockApi
import checkout.adyen.AdyenCheckoutApiDataSourceImpl
import checkout.adyen.AdyenMapper
import checkout.malga.MalgaCardTokenGateway
import checkout.malga.MalgaRequestMapper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton

/**
 * The import aliases above only rename types for reading; Hilt keys each binding by the real type,
 * so a provider's aliased return type is bound under its original name.
 */
@Module
@InstallIn(SingletonComponent::class)
class RepositoryModule {
    @Provides
    @Singleton
    fun providePaymentRepository(paymentApi: PaymentsApi): PaymentRepository =
        PaymentRepositoryImpl(paymentApi)

    /**
     * This provider and provideEnvVarRepository both receive the LegacyBasketApi binding, so
     * changing how that API is bound affects premium data and cart data together.
     */
    @Provides
    @Singleton
    fun providePremiumRepository(
        premiumApi: PremiumApi,
        envVarApi: LegacyBasketApi
    ): PremiumApiDataSource = PremiumService(premiumApi, envVarApi)

    @Provides
    @Singleton
    fun provideLegacyCampaignApiDataSource(
        api: LegacyCampaignApi,
    ): LegacyCampaignApiDataSource = LegacyCampaignRepository(api)

    @Provides
    @Singleton
    fun provideSmsValidationService(
        api: SmsValidationApi
    ): SmsValidationDataSource = SmsValidationGateway(api)

    @Provides
    @Singleton
    fun provideSearchfyRepository(
        searchfyApi: SearchfyApi,
    ): SearchfyDataSource = SearchfyRepositoryImpl(searchfyApi)

    @Provides
    @Singleton
    fun provideShippingAddressRepository(
        shippingAddressApi: ShippingAddressApi
    ): RemoteDataSource = ShippingAddressRepositoryImpl(shippingAddressApi)

    @Provides
    @Singleton
    fun provideShowcaseRepository(showcaseApi: ShowcaseApi): ShowcaseDataSource =
        ShowcaseGateway(showcaseApi)

    @Provides
    @Singleton
    fun provideAlroTraRepository(alroTraApi: AlroTraApi): SizeBayService = AlroTraGateway(alroTraApi)

    @Provides
    @Singleton
    fun provideThirdPartyAuthDataSource(
        api: ThirdPartyAuthApi
    ): ThirdPartyAuthDataSource = ThirdPartyAuthRepository(api)

    @Provides
    @Singleton
    fun provideCheckoutRepository(
        @Named("adyenCheckoutApiDataSource") adyenCheckoutApiDataSource: CheckoutApiDataSource,
        @Named("malgaCheckoutApiDataSource") malgaCheckoutApiDataSource: CheckoutApiDataSource
    ): CheckoutApiDataSource {
        // The Adyen source is passed first and the Malga source second, and PspRoutingDataSource
        // receives them in that positional order.
        return PspRoutingDataSource(
            adyenCheckoutApiDataSource,
            malgaCheckoutApiDataSource
        )
    }

    @Provides
    @Singleton
    fun provideTrackingApiDataSource(
        api: TrackingApi
    ): TrackingApiDataSource = TrackingRepository(api)

    @Provides
    fun provideNotificationsRepository(
        notificationsApi: NotificationsApi
    ): NotificationsDataSource = NotificationService(notificationsApi)

    @Provides
    @Singleton
    fun provideVouchersRepository(
        vouchersApi: VouchersApi
    ): VouchersDataSource = VouchersAndPromosRepository(vouchersApi)

    @Provides
    @Singleton
    fun provideWalletRepository(walletApi: WalletApi): WalletApiDatasource =
        WalletRepository(walletApi)

    @Provides
    @Singleton
    @Named("adyenCheckoutApiDataSource")
    fun provideAdyenDataSource(adyenMapper: AdyenMapper): CheckoutApiDataSource =
        AdyenCheckoutApiDataSourceImpl(adyenMapper)

    @Provides
    @Singleton
    fun provideAuthService(api: AuthApi): AuthDataSource = AuthRepository(api)

    /**
     * The TimeProvider is injected alongside the API, so BasketRemoteRepository reads time from
     * that binding rather than creating its own source.
     */
    @Provides
    @Singleton
    fun provideBasketRepository(
        frontCommonBasketApi: BasketApi,
        timeProvider: TimeProvider
    ): BasketDataSource = BasketRemoteRepository(frontCommonBasketApi, timeProvider)

    /**
     * The parameter is app.checkout.remote.VtexCheckoutApi and the return type is the aliased
     * app.vtex.api.VtexCheckoutApi; these are different types, so this provider does not depend on
     * its own output.
     */
    @Provides
    @Singleton
    fun provideVtexCheckoutDataSource(
        checkoutApi: VtexCheckoutApi, paymentApi: VtexPaymentApi
    ): VtexCheckoutDataSource = CheckoutRepository(checkoutApi, paymentApi)

    /**
     * Returns the type VtexClockApi even though the implementation is
     * TorrotiaFeaturesRepository. Callers must inject VtexClockApi to receive it.
     */
    @Provides
    @Singleton
    fun provideTorrotiaFeaturesRepository(
        torrotiaFeaturesApi: TorrotiaFeaturesApi
    ): VtexClockApi = TorrotiaFeaturesRepository(torrotiaFeaturesApi)

    @Provides
    @Singleton
    fun provideCampaignDataSource(
        campaignApi: CampaignApi
    ): CampaignHomeApiDataSource = ModernCampaignRepository(campaignApi)

    @Provides
    @Singleton
    fun provideCheckoutDataSource(
        checkoutApi: CheckoutApi,
        @Named("adyenCheckoutApiDataSource") thirdPartyCheckoutApiDataSource: CheckoutApiDataSource,
        checkoutMapper: CheckoutMapper
    ): CheckoutDataSource =
        CheckoutRepositoryImpl(checkoutApi, thirdPartyCheckoutApiDataSource, checkoutMapper)

    @Provides
    @Singleton
    fun provideEnvVarRepository(
        envVarApi: LegacyBasketApi
    ): CartRepository = BasketCartRepository(envVarApi)

    @Provides
    @Singleton
    fun provideFavoritesRepository(
        api: FavoritesApi
    ): FavoritesDataSource = FavoritesRepository(api)

    /**
     * This provider is unscoped, so every injection creates a new MemberAddressRepositoryImpl.
     * MemberAddressApi is also consumed by provideMemberAddressDataSource further down.
     */
    @Provides
    fun provideMemberAddressRepository(
        memberAddressApi: MemberAddressApi,
        selectorApi: SelectorApi,
        cepDataApi: CepDataApi
    ): MemberAddressRepository =
        MemberAddressRepositoryImpl(memberAddressApi, selectorApi, cepDataApi)

    /**
     * CatalogApi and TorrotiaApi are separate types, so these two providers never receive each
     * other's API.
     */
    @Provides
    @Singleton
    fun provideCatalogRepository(
        catalogApi: CatalogApi
    ): PromoSummarySource = PromoSummaryRepository(catalogApi)

    @Provides
    @Singleton
    fun provideCatalogDataSource(
        torrotiaApi: TorrotiaApi
    ): PromoSource = PromoRemoteSource(torrotiaApi)

    @Provides
    @Singleton
    fun providePaymentDataSource(
        paymentApi: PaymentPromotionsApi
    ): PaymentService = PaymentPromotionsRepository(paymentApi)

    @Provides
    @Singleton
    fun provideBannerDataSource(api: BannerApi): BannerDataSource = BannerRepository(api)

    /**
     * This is the JwtDataSource that provideTokenAuthenticator in NetworkModule2 injects, so the
     * singleton TokenAuthenticator holds this same JwtRepository instance.
     */
    @Provides
    @Singleton
    fun provideJwtRepository(jwtApi: JwtApi): JwtDataSource = JwtRepository(jwtApi)

    @Provides
    @Singleton
    fun provideSponsorRepository(
        sponsorApi: SponsorApi
    ): MgmApiDataSource = SponsorRepository(sponsorApi)

    /**
     * The Malga source needs both the API and a request mapper. It shares the
     * CheckoutApiDataSource interface with the Adyen and routing bindings and is told apart only
     * by this qualifier.
     */
    @Provides
    @Singleton
    @Named("malgaCheckoutApiDataSource")
    fun provideMalgaRepository(
        malgaApi: MalgaApi,
        malgaMapper: MalgaRequestMapper
    ): CheckoutApiDataSource = MalgaCardTokenGateway(malgaApi, malgaMapper)

    /**
     * TorrotiaApi is also consumed by provideCatalogDataSource, so two separate singletons wrap
     * the same API binding.
     */
    @Singleton
    @Provides
    fun provideTorrotiaRepository(
        torrotiaApi: TorrotiaApi
    ): TorrotiaService = TorrotiaRepository(torrotiaApi)

    @Singleton
    @Provides
    fun provideMemberAddressDataSource(
        memberAddressApi: MemberAddressApi
    ): MemberAddressDataSource = MemberAddressDataSourceImpl(memberAddressApi)

    @Singleton
    @Provides
    fun provideMemberApiDataSource(
        api: MemberApi
    ): MemberApiDataSource {
        return MemberRepository(api)
    }

    @Singleton
    @Provides
    fun provideMenuDataSource(
        api: MenuApi
    ): MenuDataSource {
        return MenuService(api)
    }

    /**
     * BasketApi2 is a different type from the BasketApi given to provideBasketRepository, so the
     * VTEX cart and the front-common basket use separate API bindings.
     */
    @Singleton
    @Provides
    fun provideVtexBasketRepository(vtexBasketApi: BasketApi2): VtexCartApi {
        return BasketRepository(vtexBasketApi)
    }

    /**
     * The gateway is assembled from the three order services provided below, passed by name:
     * OrdersFrontCommonService becomes frontCommon, OrderReturnRepository becomes selfCare, and
     * OrdersSelfCareService becomes gateway. Reordering the parameters has no effect, but swapping
     * the names would hand a service to the wrong slot.
     */
    @Singleton
    @Provides
    fun provideOrdersRepository(
        frontCommonDataSource: OrdersFrontCommonService,
        selfCareDataSource: OrderReturnRepository,
        gatewayDataSource: OrdersSelfCareService
    ): OrdersDataSource {
        return OrdersGateway(
            frontCommon = frontCommonDataSource,
            selfCare = selfCareDataSource,
            gateway = gatewayDataSource
        )
    }

    /**
     * This service and the two below each wrap a different API type, namely OrdersApi,
     * OrdersFrontApi and OrdersSelfCareApi. They are singletons, so provideOrdersRepository and
     * any other consumer share the same instances.
     */
    @Singleton
    @Provides
    fun provideSelfCareDataSource(
        ordersApi: OrdersApi
    ): OrderReturnRepository = OrderReturnRepository(ordersApi)

    @Singleton
    @Provides
    fun provideFrontCommonDataSource(
        ordersApi: OrdersFrontApi
    ): OrdersFrontCommonService = OrdersFrontCommonService(ordersApi)

    @Singleton
    @Provides
    fun provideGatewayDataSource(ordersApi: OrdersSelfCareApi): OrdersSelfCareService {
        return OrdersSelfCareService(ordersApi)
    }

}
