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
    /**
     * This returns the TorrotiaApi from the torrotia package. The imported TorrotiaApi
     * returned by createQuoteService is a separate type from another package, so changing either
     * return type changes which interface callers receive.
     */
    fun createCatalogService(retrofit: Retrofit): app.remote.torrotia.TorrotiaApi = retrofit.create(app.remote.torrotia.TorrotiaApi::class.java)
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
     * GiftApi, WalletApi and OrdersApi come from the orders package. WalletApi also exists in the
     * services package, which createGuideService returns, so the fully qualified name picks which
     * one is built.
     */
    fun createGiftService(retrofit: Retrofit): app.remote.orders.GiftApi = retrofit.create(app.remote.orders.GiftApi::class.java)
    fun createHistoryService(retrofit: Retrofit): app.remote.history.HistoryApi = retrofit.create(app.remote.history.HistoryApi::class.java)
    /**
     * BasketApi2 and the BasketApi returned by createMenuService are separate interfaces in the
     * same package. They are not interchangeable.
     */
    fun createKeyService(retrofit: Retrofit): app.remote.basket.BasketApi2 = retrofit.create(app.remote.basket.BasketApi2::class.java)
    fun createWalletService(retrofit: Retrofit): app.remote.orders.WalletApi = retrofit.create(app.remote.orders.WalletApi::class.java)
    fun createXmlService(retrofit: Retrofit): app.remote.orders.OrdersApi = retrofit.create(app.remote.orders.OrdersApi::class.java)
    fun createNoticeService(retrofit: Retrofit): app.remote.deals.NoticeApi = retrofit.create(app.remote.deals.NoticeApi::class.java)
    fun createSearchService(retrofit: Retrofit): app.remote.services.SearchApi = retrofit.create(app.remote.services.SearchApi::class.java)

    fun createIconService(retrofit: Retrofit): app.remote.icons.IconApi = retrofit.create(app.remote.icons.IconApi::class.java)
    fun createImageService(retrofit: Retrofit): app.remote.images.ImageApi = retrofit.create(app.remote.images.ImageApi::class.java)
    fun createBrandService(retrofit: Retrofit): app.remote.services.BrandApi = retrofit.create(app.remote.services.BrandApi::class.java)
    fun createBannerService(retrofit: Retrofit): app.remote.services.BannerApi = retrofit.create(app.remote.services.BannerApi::class.java)
    fun createDealService(retrofit: Retrofit): app.remote.deals.DealApi = retrofit.create(app.remote.deals.DealApi::class.java)
    /**
     * LegacyBasketApi lives in the services package and is separate from both basket package
     * interfaces.
     */
    fun createOrderService(retrofit: Retrofit): app.remote.services.LegacyBasketApi = retrofit.create(app.remote.services.LegacyBasketApi::class.java)
    fun createTicketService(retrofit: Retrofit): app.remote.services.TicketApi = retrofit.create(app.remote.services.TicketApi::class.java)
    fun createVideoService(retrofit: Retrofit): app.remote.services.VideoApi = retrofit.create(app.remote.services.VideoApi::class.java)
    fun createLabelService(retrofit: Retrofit): app.remote.services.LabelApi = retrofit.create(app.remote.services.LabelApi::class.java)
    fun createHotelService(retrofit: Retrofit): app.remote.torrotia.TorrotiaFeaturesApi = retrofit.create(app.remote.torrotia.TorrotiaFeaturesApi::class.java)
    fun createCartService(retrofit: Retrofit): app.remote.services.CartApi = retrofit.create(app.remote.services.CartApi::class.java)
    fun createZoneService(retrofit: Retrofit): app.remote.services.ZoneApi = retrofit.create(app.remote.services.ZoneApi::class.java)
    fun createAccountService(retrofit: Retrofit): app.remote.account.AccountApi = retrofit.create(app.remote.account.AccountApi::class.java)
    /**
     * LegacyCampaignApi and CampaignApi, returned by createKioskService, are separate interfaces.
     * Each call makes its own proxy.
     */
    fun createJourneyService(retrofit: Retrofit): app.remote.services.LegacyCampaignApi = retrofit.create(app.remote.services.LegacyCampaignApi::class.java)
    fun createKioskService(retrofit: Retrofit): app.remote.services.CampaignApi = retrofit.create(app.remote.services.CampaignApi::class.java)
    fun createMenuService(retrofit: Retrofit): app.remote.basket.BasketApi = retrofit.create(app.remote.basket.BasketApi::class.java)
    fun createDeviceService(retrofit: Retrofit): app.remote.device.DeviceApi = retrofit.create(app.remote.device.DeviceApi::class.java)
    fun createEventService(retrofit: Retrofit): app.remote.events.EventApi = retrofit.create(app.remote.events.EventApi::class.java)
    fun createEmailService(retrofit: Retrofit): app.remote.services.EmailApi = retrofit.create(app.remote.services.EmailApi::class.java)
    fun createFeedService(retrofit: Retrofit): app.remote.services.FeedApi = retrofit.create(app.remote.services.FeedApi::class.java)
    fun createFareService(retrofit: Retrofit): app.remote.services.FareApi = retrofit.create(app.remote.services.FareApi::class.java)
    fun createAddressService(retrofit: Retrofit): app.remote.services.AddressApi = retrofit.create(app.remote.services.AddressApi::class.java)
    /**
     * This is the services package WalletApi, not the orders package one that createWalletService
     * returns.
     */
    fun createGuideService(retrofit: Retrofit): app.remote.services.WalletApi = retrofit.create(app.remote.services.WalletApi::class.java)
    fun createJobService(retrofit: Retrofit): app.remote.services.JobApi = retrofit.create(app.remote.services.JobApi::class.java)
    fun createInboxService(retrofit: Retrofit): app.remote.inbox.InboxApi = retrofit.create(app.remote.inbox.InboxApi::class.java)
}
