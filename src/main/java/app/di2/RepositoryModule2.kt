/*
 * Wires the data layer by building repositories, checkout services and validators from their
 * remote sources, local preference stores and mappers, without adding any logic of its own. Two
 * separate BasketRepository types are in play. The app.basket5 one is built on the VTEX cart and
 * checkout APIs and feeds CheckoutUseCase and CouponValidator. The app.basket.checkout one is
 * built on BasketDataSource plus ContractApi and feeds the shipping, FC payment and basket-summary
 * repositories. Construction therefore runs in layers: the basket repositories come first, then
 * CheckoutUseCase and PaymentRepositoryImpl, and only then the checkout payment service, the
 * shipping address updater and the checkout result repository that take them as delegates. Each
 * method makes a new instance and keeps no reference to it.
 */
package app.di2

import api.ContractApi
import app.address.mapper.SelectedAddressMapper
import app.basket.CouponValidator
import app.basket.VoucherRepository as LocalBasketSummaryRepository
import app.basket.mapper.BasketMapper
import app.basket.mapper.BasketMapper2
import app.basket5.BasketRepository
import app.torrotia.mapper.TorrotiaOrdersMapper
import app.torrotia.repository.TorrotiaProductRepository
import app.torrotia.repository.ProductRepository
import app.torrotia.repository2.TorrotiaOrdersRepository
import app.torrotia.repository2.OrderRepository
import app.campaign.mapper.CampaignMapper
import app.campaign.mapper.PreOpenCampaignMapper
import app.campaign4.CampaignHomeRepository
import app.campaign4.CampaignRepository
import app.catalog.mapper.FilterMapper
import app.catalog.mapper.ProductMapper
import app.catalog.mapper.ProductMapper2
import app.checkout.mapper.PaymentMapper
import app.checkout.mapper.PaymentPromotionsMapper
import app.checkout.mapper.VtexPaymentMapper
import app.checkout.mapper2.CheckoutRequestMapper
import app.checkout.mapper2.PaymentResponseMapper
import app.checkout.mapper2.VTEXPaymentRequestMapper
import app.checkout.shipping.BasketShippingRepository
import app.checkout.shipping.ShippingAddressUpdater
import app.checkout4.CheckoutPaymentService
import app.checkout4.CheckoutRepositoryImpl
import app.mapper.orders.FeaturesOrderMapper
import app.mapper.orders.OrderDetailMapper
import app.mapper.orders.OrderListMapper
import app.mapper.orders.ReturnEticketMapper
import app.mapper.orders.ReturnRequestMapper
import app.mapper.orders.ReturnableDataMapper
import app.mapper.orders.TrackingHistoryMapper
import app.mapper2.CategoryMapper
import app.payment.repository.CheckoutUseCase
import app.payment.repository.PaymentRepository
import app.payment.repository.PaymentRepositoryImpl
import app.vtex.api.VtexCartApi
import app.vtex.api.VtexCheckoutApi
import app.datasource.BasketDataSource
import datasource.VouchersAndPromosDataSource as BasketSummaryApi
import app.datasource.CheckoutDataSource as CheckoutResultApi
import app.datasource.OrdersDataSource
import app.shipping.datasource.RemoteDataSource
import datasource.CampaignHomeApiDataSource
import datasource.LegacyCampaignApiDataSource
import datasource.PromoSource
import app.promo.contract.PromoSummarySource
import paymentdata.PaymentDataSource as FcPaymentApi
import payment.api.PaymentService
import app.domain.repository.MemberAddressRepository
import app.torrotia.service.TorrotiaService
import formaddress.FormAddressRepository
import preferences.CheckoutApi
import preferences.ItemApi
import preferences.LocalListStore
import preferences.OrderApi
import preferences.ProductApi
import preferences.SearchApi
import countdown.BasketCountDown
import mappers.ShowcaseMapper as BasketSummaryMapper

class RepositoryModule2 {


    fun provideBasketRepository(
        localDataSource: CheckoutApi,
        basketApiDataSource: VtexCartApi,
        checkoutApiDataSource: VtexCheckoutApi,
        basketCountDown: BasketCountDown,
        mapper: BasketMapper
    ): BasketRepository {
        // Builds the basket5 repository on the VTEX cart and checkout APIs. The countdown is
        // passed in so that this repository and the checkout-package one share whatever countdown
        // instance the caller supplies.
        return BasketRepository(
            localDataSource,
            basketApiDataSource,
            checkoutApiDataSource,
            basketCountDown,
            mapper
        )
    }

    fun provideCartRepository(
        localDataSource: CheckoutApi,
        apiDataSource: BasketDataSource,
        memberRepository: ContractApi,
        mapper: BasketMapper2,
        cartCountDownHandle: BasketCountDown
    ): app.basket.checkout.BasketRepository {
        // The last two arguments are swapped relative to the parameter list, with the countdown
        // going before the mapper to match the constructor. If the two were reordered, the code
        // would stop compiling unless the constructor's types line up.
        return app.basket.checkout.BasketRepository(
            localDataSource,
            apiDataSource,
            memberRepository,
            cartCountDownHandle,
            mapper
        )
    }





    fun provideCampaignHomeRepository(  apiDataSource: CampaignHomeApiDataSource,
                                        campaignHomeMapper: CampaignMapper): CampaignHomeRepository{
        return CampaignHomeRepository(   apiDataSource, campaignHomeMapper    )
    }


    fun providePreviewCampaignRepository(
        legacyApiDataSource: LegacyCampaignApiDataSource,
        apiDataSource: CampaignHomeApiDataSource,
        memberRepository: ContractApi,
        previewCampaignMapper: PreOpenCampaignMapper,
        campaignHomeMapper: CampaignMapper
    ): CampaignRepository {
        // The preview repository takes both the legacy and the current campaign sources and both
        // mappers, so it gets one more source and one more mapper than CampaignHomeRepository.
        return CampaignRepository(
            legacyApiDataSource,
            apiDataSource,
            memberRepository,
            previewCampaignMapper,
            campaignHomeMapper
        )
    }



    fun provideNewProductRepository(
        newApiDataSource: PromoSource,
        productFilterMapper: FilterMapper,
        torrotiaProductMapper: ProductMapper
    ): TorrotiaProductRepository {
        // The product repository reads through PromoSource and maps its results with the filter
        // mapper and the product mapper.
        return TorrotiaProductRepository(
            newApiDataSource,
            productFilterMapper,
            torrotiaProductMapper
        )
    }


    fun provideFlashsaleProductRepository(oldApiDataSource: PromoSummarySource,
                                          localDataSource: OrderApi,
                                          flashsaleProductMapper: ProductMapper2,
                                          productCategoriesMapper: CategoryMapper
    ): ProductRepository {
        // The flash-sale product repository combines the PromoSummarySource remote source with the
        // OrderApi local store. It uses ProductMapper2, which is tied to the shop endpoint and the
        // image mapper, together with the category mapper.
        return ProductRepository(oldApiDataSource, localDataSource, flashsaleProductMapper, productCategoriesMapper)
    }






    fun provideCheckoutPaymentService(
        checkoutApiDataSource: VtexCheckoutApi,
        basketLocalDataSource: CheckoutApi,
        paymentDelegate: CheckoutUseCase,
        mapper: VTEXPaymentRequestMapper
    ): CheckoutPaymentService {
        // Needs a CheckoutUseCase, so provideCheckoutUseCase has to run first. The local basket
        // store is the same CheckoutApi type that both basket repositories use.
        return CheckoutPaymentService(
            checkoutApiDataSource,
            basketLocalDataSource,
            paymentDelegate,
            mapper
        )
    }


    fun provideCheckoutResultRepository(
        apiDataSource: CheckoutResultApi,
        checkoutLocalDataSource: ItemApi,
        paymentDelegate: PaymentRepositoryImpl,
        checkoutResultMapper: PaymentResponseMapper,
        checkoutRequestMapper: CheckoutRequestMapper,
    ): CheckoutRepositoryImpl {
        // The payment delegate here is the concrete PaymentRepositoryImpl from
        // provideFcPaymentRepository, not CheckoutUseCase. Building it therefore needs the
        // checkout-package BasketRepository to exist already.
        return CheckoutRepositoryImpl(
            apiDataSource,
            checkoutLocalDataSource,
            paymentDelegate,
            checkoutResultMapper,
            checkoutRequestMapper,
        )
    }


    fun provideShippingAddressUpdater(
        checkoutApiDataSource: VtexCheckoutApi,
        basketLocalDataSource: CheckoutApi,
        paymentDelegate: CheckoutUseCase,
        formAddressRepository: FormAddressRepository,
        memberAddressLocalDataSource: MemberAddressRepository,
        mapper: SelectedAddressMapper
    ): ShippingAddressUpdater {
        // The member-address source moves to second place among the constructor arguments, ahead
        // of the basket store. Every other argument keeps its parameter order.
        return ShippingAddressUpdater(
            checkoutApiDataSource,
            memberAddressLocalDataSource,
            basketLocalDataSource,
            paymentDelegate,
            formAddressRepository,
            mapper
        )
    }



    fun provideBasketShippingRepository(
        apiDataSource: RemoteDataSource,
        basketDelegate: app.basket.checkout.BasketRepository
    ): BasketShippingRepository {
        // The basket delegate is the checkout-package BasketRepository, not the basket5 one that
        // CouponValidator and CheckoutUseCase receive.
        return BasketShippingRepository( apiDataSource, basketDelegate)
    }

    fun provideTorrotiaOrdersRepository(
        ordersApiDataSource: TorrotiaService,
        torrotiaOrdersMapper: TorrotiaOrdersMapper
    ): TorrotiaOrdersRepository {
        // Builds the order repository from only the remote service and its mapper; no local store
        // is passed in.
        return TorrotiaOrdersRepository(ordersApiDataSource, torrotiaOrdersMapper)
    }


    fun provideOrdersRepository(
        ordersApiDataSource: OrdersDataSource,
        ordersLocalDataSource: SearchApi,
        orderDetailMapper: OrderDetailMapper,
        orderRefundDetailMapper: ReturnEticketMapper,
        featuresMapper: FeaturesOrderMapper,
        orderListMapper: OrderListMapper,
        orderReturnableDataMapper: ReturnableDataMapper,
        orderReturnRequestMapper: ReturnRequestMapper,
        orderDetailTrackingMapper: TrackingHistoryMapper
    ): OrderRepository {
        // Takes one remote source, one local store and seven mappers, one each for detail, refund
        // e-ticket, features, list, returnable data, return request and tracking history. The
        // constructor receives them in exactly the parameter order.
        return OrderRepository(
            ordersApiDataSource,
            ordersLocalDataSource,
            orderDetailMapper,
            orderRefundDetailMapper,
            featuresMapper,
            orderListMapper,
            orderReturnableDataMapper,
            orderReturnRequestMapper,
            orderDetailTrackingMapper
        )
    }

    fun provideCheckoutUseCase(
        paymentLocalDataSource: ProductApi,
        memberRepository: ContractApi,
        basketLocalDataSource: CheckoutApi,
        basketDelegate: BasketRepository,
        apiDataSource: VtexCheckoutApi,
        mapper: VtexPaymentMapper
    ): CheckoutUseCase {
        // Uses the basket5 BasketRepository as its basket delegate. Its result is in turn a
        // dependency of provideCheckoutPaymentService and provideShippingAddressUpdater.
        return CheckoutUseCase(
            paymentLocalDataSource,
            memberRepository,
            basketLocalDataSource,
            basketDelegate,
            apiDataSource,
            mapper
        )
    }

    /**
     * Unlike provideCheckoutUseCase, this one uses the checkout-package BasketRepository as its
     * basket delegate.
     */
    fun provideFcPaymentRepository(
        apiFCDataSource: FcPaymentApi,
        localDataSource: ProductApi,
        basketDelegate: app.basket.checkout.BasketRepository,
        paymentsDataMapper: PaymentMapper,
    ): PaymentRepositoryImpl {
        // The repository built here is the paymentDelegate that provideCheckoutResultRepository
        // requires.
        return PaymentRepositoryImpl(apiFCDataSource, localDataSource, basketDelegate, paymentsDataMapper)
    }

    fun providePaymentCardRepository(
        apiDataSource: PaymentService,
        localDataSource: ProductApi,
        mapper: PaymentPromotionsMapper
    ): PaymentRepository {
        // The card payment repository shares the ProductApi local store type with the FC payment
        // repository and the checkout use case.
        return PaymentRepository(
            apiDataSource,
            localDataSource,
            mapper
        )
    }

    fun provideCouponValidator(
        basketDelegate: BasketRepository
    ): CouponValidator {
        // CouponValidator wraps the basket5 repository alone and has no other dependencies.
        return CouponValidator(basketDelegate)
    }

    fun provideLocalBasketSummaryRepository(
        apiDatasource: BasketSummaryApi,
        localDatasource: LocalListStore,
        basketDelegate: app.basket.checkout.BasketRepository,
        localBasket: CheckoutApi,
        mapper: BasketSummaryMapper
    ): LocalBasketSummaryRepository {
        // LocalBasketSummaryRepository is the imported alias of VoucherRepository. It combines the
        // vouchers-and-promos remote source, a list store, the checkout-package basket repository
        // and the local basket store, and it maps results with the ShowcaseMapper aliased as
        // BasketSummaryMapper.
        return LocalBasketSummaryRepository(
            apiDatasource, localDatasource, basketDelegate,
            localBasket, mapper
        )
    }

}
