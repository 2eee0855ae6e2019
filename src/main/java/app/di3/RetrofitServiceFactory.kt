package app.di3

import app.checkout.remote.CheckoutApi
import app.checkout.remote.PaymentPromotionsApi
import app.checkout.remote.PaymentsApi
import app.checkout.remote.VtexCheckoutApi
import app.checkout.remote.VtexPaymentApi
import app.remote.api.TorrotiaApi
import app.remote.api.CatalogApi
import retrofit2.Retrofit

/**
 * Each method returns a Retrofit proxy for one interface. The proxy uses the base URL, converters
 * and client of the Retrofit instance passed in. The same interface built from two different
 * Retrofit instances therefore reaches different hosts or clients, so the caller chooses the
 * target by choosing the instance.
 */
class RetrofitServiceFactory {
    fun createCatalogService(retrofit: Retrofit): app.remote.api.TorrotiaApi = retrofit.create(app.remote.api.TorrotiaApi::class.java)
    /**
     * The return type is CatalogApi, whatever the method name says. Callers depend on the declared
     * type.
     */
    fun createPaymentService(retrofit: Retrofit): CatalogApi = retrofit.create(CatalogApi::class.java)
    fun createQuoteService(retrofit: Retrofit): TorrotiaApi = retrofit.create(TorrotiaApi::class.java)
    fun createReviewService(retrofit: Retrofit): PaymentPromotionsApi = retrofit.create(PaymentPromotionsApi::class.java)
    fun createUserService(retrofit: Retrofit): CheckoutApi = retrofit.create(CheckoutApi::class.java)
    fun createLiveService(retrofit: Retrofit): VtexCheckoutApi = retrofit.create(VtexCheckoutApi::class.java)
    fun createMapService(retrofit: Retrofit): VtexPaymentApi = retrofit.create(VtexPaymentApi::class.java)
    fun createYieldService(retrofit: Retrofit): PaymentsApi = retrofit.create(PaymentsApi::class.java)
    /**
     * createGiftService, createWalletService and createXmlService build the three order services
     * (OrdersSelfCareApi, OrdersFrontApi, OrdersApi).
     */
    fun createGiftService(retrofit: Retrofit): api.OrdersSelfCareApi = retrofit.create(api.OrdersSelfCareApi::class.java)
    fun createHistoryService(retrofit: Retrofit): api.VouchersAndPromosApi = retrofit.create(api.VouchersAndPromosApi::class.java)
    /**
     * BasketApi2 and the BasketApi returned by createMenuService are separate interfaces in the
     * same package. They are not interchangeable.
     */
    fun createKeyService(retrofit: Retrofit): app.basket.remote.BasketApi2 = retrofit.create(app.basket.remote.BasketApi2::class.java)
    fun createWalletService(retrofit: Retrofit): api.OrdersFrontApi = retrofit.create(api.OrdersFrontApi::class.java)
    fun createXmlService(retrofit: Retrofit): app.orders.OrdersApi = retrofit.create(app.orders.OrdersApi::class.java)
    fun createNoticeService(retrofit: Retrofit): app.auth.api.AuthApi = retrofit.create(app.auth.api.AuthApi::class.java)
    fun createSearchService(retrofit: Retrofit): app.searchfy.api.SearchfyApi = retrofit.create(app.searchfy.api.SearchfyApi::class.java)

    fun createIconService(retrofit: Retrofit): app.selector.api.SelectorApi = retrofit.create(app.selector.api.SelectorApi::class.java)
    fun createImageService(retrofit: Retrofit): api.ShowcaseApi = retrofit.create(api.ShowcaseApi::class.java)
    fun createBrandService(retrofit: Retrofit): api.AlroTraApi = retrofit.create(api.AlroTraApi::class.java)
    fun createBannerService(retrofit: Retrofit): app.api.BannerApi = retrofit.create(app.api.BannerApi::class.java)
    fun createDealService(retrofit: Retrofit): app.api.SponsorApi = retrofit.create(app.api.SponsorApi::class.java)
    /**
     * LegacyBasketApi is separate from both basket package interfaces.
     */
    fun createOrderService(retrofit: Retrofit): app.api.LegacyBasketApi = retrofit.create(app.api.LegacyBasketApi::class.java)
    fun createTicketService(retrofit: Retrofit): app.api.JwtApi = retrofit.create(app.api.JwtApi::class.java)
    fun createVideoService(retrofit: Retrofit): auth.ThirdPartyAuthApi = retrofit.create(auth.ThirdPartyAuthApi::class.java)
    fun createLabelService(retrofit: Retrofit): api.TrackingApi = retrofit.create(api.TrackingApi::class.java)
    fun createHotelService(retrofit: Retrofit): torrotia.TorrotiaFeaturesApi = retrofit.create(torrotia.TorrotiaFeaturesApi::class.java)
    fun createCartService(retrofit: Retrofit): app.api.BasketApi = retrofit.create(app.api.BasketApi::class.java)
    fun createZoneService(retrofit: Retrofit): app.api.PremiumApi = retrofit.create(app.api.PremiumApi::class.java)
    fun createAccountService(retrofit: Retrofit): app.api.FavoritesApi = retrofit.create(app.api.FavoritesApi::class.java)
    /**
     * LegacyCampaignApi and CampaignApi, returned by createKioskService, are separate interfaces.
     * Each call makes its own proxy.
     */
    fun createJourneyService(retrofit: Retrofit): app.api.LegacyCampaignApi = retrofit.create(app.api.LegacyCampaignApi::class.java)
    fun createKioskService(retrofit: Retrofit): app.api.CampaignApi = retrofit.create(app.api.CampaignApi::class.java)
    fun createMenuService(retrofit: Retrofit): app.basket.remote.BasketApi = retrofit.create(app.basket.remote.BasketApi::class.java)
    fun createDeviceService(retrofit: Retrofit): app.address.api.MemberAddressApi = retrofit.create(app.address.api.MemberAddressApi::class.java)
    fun createEventService(retrofit: Retrofit): app.member.api.MemberApi = retrofit.create(app.member.api.MemberApi::class.java)
    fun createEmailService(retrofit: Retrofit): api.MalgaApi = retrofit.create(api.MalgaApi::class.java)
    fun createFeedService(retrofit: Retrofit): app.api.MenuApi = retrofit.create(app.api.MenuApi::class.java)
    fun createFareService(retrofit: Retrofit): app.cep.api.CepDataApi = retrofit.create(app.cep.api.CepDataApi::class.java)
    fun createAddressService(retrofit: Retrofit): app.shipping.api.ShippingAddressApi = retrofit.create(app.shipping.api.ShippingAddressApi::class.java)
    fun createGuideService(retrofit: Retrofit): app.api.WalletApi = retrofit.create(app.api.WalletApi::class.java)
    fun createJobService(retrofit: Retrofit): api.SmsValidationApi = retrofit.create(api.SmsValidationApi::class.java)
    fun createInboxService(retrofit: Retrofit): app.api.NotificationsApi = retrofit.create(app.api.NotificationsApi::class.java)
    fun createMosaicService(retrofit: Retrofit): showcase.ShowcaseMosaicApi = retrofit.create(showcase.ShowcaseMosaicApi::class.java)
}
