/*
 * Turns Retrofit instances into typed HTTP service proxies, one method per service interface, each
 * a single Retrofit.create call on the Retrofit passed in. No method here picks a base URL,
 * converter or client; all of those come from the given Retrofit, so which endpoint and
 * interceptor chain a service uses is decided by the Retrofit the caller passes.
 */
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
 * Holds no fields, so one instance can serve every call, and the methods can be called in any
 * order.
 */
class RetrofitServiceFactory {
    /**
     * createTorrotiaApi is given the main Retrofit, whose client normalizes responses;
     * createRawTorrotiaApi is given one whose client does not.
     */
    fun createTorrotiaApi(retrofit: Retrofit): app.remote.api.TorrotiaApi = retrofit.create(app.remote.api.TorrotiaApi::class.java)
    /**
     * Retrofit.create throws IllegalArgumentException when the given class is not an interface, so
     * a wrong service type shows up when the method is called, not at compile time.
     */
    fun createCatalogApi(retrofit: Retrofit): CatalogApi = retrofit.create(CatalogApi::class.java)
    /**
     * Returns the same interface type as createTorrotiaApi, so the two differ only in the Retrofit
     * supplied; passing the main Retrofit here would give a normalizing client despite the name.
     */
    fun createRawTorrotiaApi(retrofit: Retrofit): TorrotiaApi = retrofit.create(TorrotiaApi::class.java)
    /**
     * The five checkout and payment services below share nothing; each proxy sends its calls
     * through whichever Retrofit the caller supplied, which may differ from service to service.
     */
    fun createPaymentPromotionsApi(retrofit: Retrofit): PaymentPromotionsApi = retrofit.create(PaymentPromotionsApi::class.java)
    fun createCheckoutApi(retrofit: Retrofit): CheckoutApi = retrofit.create(CheckoutApi::class.java)
    fun createVtexCheckoutApi(retrofit: Retrofit): VtexCheckoutApi = retrofit.create(VtexCheckoutApi::class.java)
    fun createVtexPaymentApi(retrofit: Retrofit): VtexPaymentApi = retrofit.create(VtexPaymentApi::class.java)
    fun createPaymentsApi(retrofit: Retrofit): PaymentsApi = retrofit.create(PaymentsApi::class.java)
    /**
     * createOrdersSelfCareApi, createOrdersFrontApi and createOrdersApi build the three order
     * services.
     */
    fun createOrdersSelfCareApi(retrofit: Retrofit): api.OrdersSelfCareApi = retrofit.create(api.OrdersSelfCareApi::class.java)
    fun createVouchersAndPromosApi(retrofit: Retrofit): api.VouchersAndPromosApi = retrofit.create(api.VouchersAndPromosApi::class.java)
    /**
     * BasketApi2 and the BasketApi returned by createBasketApi are separate interfaces in the
     * same package. They are not interchangeable.
     */
    fun createBasketApi2(retrofit: Retrofit): app.basket.remote.BasketApi2 = retrofit.create(app.basket.remote.BasketApi2::class.java)
    fun createOrdersFrontApi(retrofit: Retrofit): api.OrdersFrontApi = retrofit.create(api.OrdersFrontApi::class.java)
    /**
     * Unlike the other two order services, OrdersApi lives in app.orders, not in api.
     */
    fun createOrdersApi(retrofit: Retrofit): app.orders.OrdersApi = retrofit.create(app.orders.OrdersApi::class.java)
    /**
     * AuthApi here and ThirdPartyAuthApi from createThirdPartyAuthApi are distinct interfaces in
     * different packages.
     */
    fun createAuthApi(retrofit: Retrofit): app.auth.api.AuthApi = retrofit.create(app.auth.api.AuthApi::class.java)
    fun createSearchfyApi(retrofit: Retrofit): app.searchfy.api.SearchfyApi = retrofit.create(app.searchfy.api.SearchfyApi::class.java)

    fun createSelectorApi(retrofit: Retrofit): app.selector.api.SelectorApi = retrofit.create(app.selector.api.SelectorApi::class.java)
    fun createShowcaseApi(retrofit: Retrofit): api.ShowcaseApi = retrofit.create(api.ShowcaseApi::class.java)
    fun createAlroTraApi(retrofit: Retrofit): api.AlroTraApi = retrofit.create(api.AlroTraApi::class.java)
    fun createBannerApi(retrofit: Retrofit): app.api.BannerApi = retrofit.create(app.api.BannerApi::class.java)
    fun createSponsorApi(retrofit: Retrofit): app.api.SponsorApi = retrofit.create(app.api.SponsorApi::class.java)
    /**
     * LegacyBasketApi is separate from both basket package interfaces.
     */
    fun createLegacyBasketApi(retrofit: Retrofit): app.api.LegacyBasketApi = retrofit.create(app.api.LegacyBasketApi::class.java)
    /**
     * JwtApi is created like the rest; any token handling belongs to the client inside the given
     * Retrofit, not to this method.
     */
    fun createJwtApi(retrofit: Retrofit): app.api.JwtApi = retrofit.create(app.api.JwtApi::class.java)
    fun createThirdPartyAuthApi(retrofit: Retrofit): auth.ThirdPartyAuthApi = retrofit.create(auth.ThirdPartyAuthApi::class.java)
    fun createTrackingApi(retrofit: Retrofit): api.TrackingApi = retrofit.create(api.TrackingApi::class.java)
    fun createTorrotiaFeaturesApi(retrofit: Retrofit): torrotia.TorrotiaFeaturesApi = retrofit.create(torrotia.TorrotiaFeaturesApi::class.java)
    /**
     * Despite its name, returns app.api.BasketApi, which is not the app.basket.remote.BasketApi
     * returned by createBasketApi; callers needing the latter must call createBasketApi.
     */
    fun createCartService(retrofit: Retrofit): app.api.BasketApi = retrofit.create(app.api.BasketApi::class.java)
    fun createPremiumApi(retrofit: Retrofit): app.api.PremiumApi = retrofit.create(app.api.PremiumApi::class.java)
    fun createFavoritesApi(retrofit: Retrofit): app.api.FavoritesApi = retrofit.create(app.api.FavoritesApi::class.java)
    /**
     * LegacyCampaignApi and CampaignApi, returned by createCampaignApi, are separate interfaces.
     * Each call makes its own proxy.
     */
    fun createLegacyCampaignApi(retrofit: Retrofit): app.api.LegacyCampaignApi = retrofit.create(app.api.LegacyCampaignApi::class.java)
    fun createCampaignApi(retrofit: Retrofit): app.api.CampaignApi = retrofit.create(app.api.CampaignApi::class.java)
    /**
     * The interface with the same simple name in app.api comes from createCartService instead.
     */
    fun createBasketApi(retrofit: Retrofit): app.basket.remote.BasketApi = retrofit.create(app.basket.remote.BasketApi::class.java)
    fun createMemberAddressApi(retrofit: Retrofit): app.address.api.MemberAddressApi = retrofit.create(app.address.api.MemberAddressApi::class.java)
    fun createMemberApi(retrofit: Retrofit): app.member.api.MemberApi = retrofit.create(app.member.api.MemberApi::class.java)
    fun createMalgaApi(retrofit: Retrofit): api.MalgaApi = retrofit.create(api.MalgaApi::class.java)
    fun createMenuApi(retrofit: Retrofit): app.api.MenuApi = retrofit.create(app.api.MenuApi::class.java)
    fun createCepDataApi(retrofit: Retrofit): app.cep.api.CepDataApi = retrofit.create(app.cep.api.CepDataApi::class.java)
    fun createShippingAddressApi(retrofit: Retrofit): app.shipping.api.ShippingAddressApi = retrofit.create(app.shipping.api.ShippingAddressApi::class.java)
    fun createWalletApi(retrofit: Retrofit): app.api.WalletApi = retrofit.create(app.api.WalletApi::class.java)
    fun createSmsValidationApi(retrofit: Retrofit): api.SmsValidationApi = retrofit.create(api.SmsValidationApi::class.java)
    fun createNotificationsApi(retrofit: Retrofit): app.api.NotificationsApi = retrofit.create(app.api.NotificationsApi::class.java)
    /**
     * The factory keeps nothing it creates, so sharing one instance of any service is left to the
     * caller that stores the returned proxy.
     */
    fun createShowcaseMosaicApi(retrofit: Retrofit): showcase.ShowcaseMosaicApi = retrofit.create(showcase.ShowcaseMosaicApi::class.java)
}
