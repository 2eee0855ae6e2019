/*
 * Builds the app's core helpers (mappers, a wall-clock time source, date formatting, image and
 * resource access, auth adapters, the cart countdown, device info, the HTTP cache and the cookie
 * store) through plain factory methods that keep no state. Most mappers are tied to the shop
 * backend through EndpointUrls.backend, while the flash-sale image mapper gets a separate image
 * host. Some outputs are inputs to other methods. The DateFormatter from provideDateFormatter goes
 * into the basket and order-detail mappers, and the image mapper goes into the product-list and
 * order-detail mappers, so those must be built first. This class caches nothing, so every call
 * builds a new instance.
 */
package app.di2

import android.app.Application
import android.content.Context
import app.auth.DeviceInfoProvider
import app.auth.CookieStorage as SessionTracker
import app.auth.StateHolder
import com.norsania.norsania.app.TimeProvider
import app.auth.UserCredentials
import app.auth.UserProvider
import app.basket.mapper.BasketMapper2
import app.catalog.mapper.ModelMeasureMapper
import app.catalog.mapper.ProductMapper2
import app.catalog.mapper.SizeMapper
import app.checkout.mapper.PaymentMapper
import app.di3.EndpointUrls
import app.di5.AppConfig
import app.di5.DeviceInfo
import app.engagement.CartCountdownAlarm
import app.mapper.orders.OrderDetailMapper
import app.mapper.orders.ReturnMapper
import app.share.ShareUrlBuilder
import app.share.ShareUrlComposer
import okhttp3.Cache
import app.cookie.WebCookieJar as SessionTrackerImpl
import images.ImageUriResolver
import resources.ResourcesProvider
import resources.ResourcesProviderImpl
import com.norsania.norsania.ui.common.date.DateFormatter
import com.norsania.norsania.ui.common.date.DateParser
import com.norsania.norsania.ui.common.date.DateSplitter
import com.norsania.norsania.ui.common.date.HumanFormatter
import coil3.ImageLoader
import preferences.CartApi
import preferences.CheckoutApi
import alrotra.AlroTraUrlBuilder
import countdown.BasketCountDown
import mappers.FlashsaleImageMapper
import mappers.LoginDataMapper as InfoMapper
import mappers.PremiumMapper
import mappers.BannerMapper as SiteUrlMapper
import java.io.File

class CoreModule2 {


    /**
     * The basket mapper gets the same shop backend endpoint as the product-list, banner and
     * order-detail mappers, and it needs a DateFormatter that the caller has already built.
     */
    fun provideBasketMapper(dateFormatter: DateFormatter): BasketMapper2 {
        return BasketMapper2(EndpointUrls.backend("https://shop.example"),  dateFormatter )
    }

    fun providePaymentsDataMapper(): PaymentMapper{
        return PaymentMapper()
    }



    /**
     * Handing out the interface rather than SystemClock lets consumers take TimeProvider and be
     * given a different source of time.
     */
    fun provideSystemClock(): TimeProvider {
        return SystemClock()
    }



    fun provideDateFormatter(
        dateSplitter: DateSplitter,
        dateParser: DateParser,
        humanFormatter: HumanFormatter
    ): DateFormatter {
        return DateFormatter(dateSplitter, dateParser, humanFormatter)
    }




    /**
     * SiteUrlMapper is the imported alias of BannerMapper, built here with the shop backend
     * endpoint rather than the image host.
     */
    fun provideSiteUrlMapper(): SiteUrlMapper {
        return SiteUrlMapper(app.di3.EndpointUrls.backend("https://shop.example"))
    }


    /**
     * This mapper receives the image host, not the shop host. ProductMapper2 and OrderDetailMapper
     * take it as a constructor argument, so both get a mapper bound to that host.
     */
    fun provideImageMapper(): FlashsaleImageMapper {
        return FlashsaleImageMapper(EndpointUrls.backend("https://img.shop.example"))
    }





    fun provideImageUriResolver(context: Context, imageLoader: ImageLoader): ImageUriResolver {
        return ImageUriResolver(context, imageLoader)
    }

    /**
     * now() reads System.currentTimeMillis(), which counts milliseconds since the Unix epoch from
     * the device clock and can jump if the user changes that clock.
     */
    class SystemClock: TimeProvider{
        override fun now(): Long {
            return System.currentTimeMillis()
        }
    }

    fun provideInfoMapper(): InfoMapper {
        return InfoMapper()
    }

    fun provideProductListMapper(
        sizeMapper: SizeMapper,
        modelMeasureMapper: ModelMeasureMapper,
        imageMapper: FlashsaleImageMapper,
    ): ProductMapper2 {
        // The arguments go in this order: shop endpoint first, then the size, model-measure and
        // image mappers.
        return ProductMapper2(EndpointUrls.backend("https://shop.example"), sizeMapper, modelMeasureMapper, imageMapper)
    }



    fun provideResourcesProvider(context: Context): ResourcesProvider {
        return ResourcesProviderImpl(context)
    }



    fun provideShareUrlComposer(): ShareUrlComposer {
        // Unlike the mappers, the share builder gets the bare host string and not an
        // EndpointUrls.backend wrapper.
        return ShareUrlBuilder("https://shop.example")
    }


    fun provideStateHolder(): StateHolder {
        // The StateHolder contract is met by AppConfig, built here with no arguments.
        return AppConfig()
    }



    fun provideAlroTraUrlBuilder(): AlroTraUrlBuilder {
        // The URL builder is given its own fixed base address, which is separate from both the
        // shop host and the image host.
        return AlroTraUrlBuilder("https://vfr-v3-production.alrotra.technology/")
    }

    fun provideAuthUserProvider(authLocalDataSourceContract: CartApi): UserProvider {
        return AuthUserProvider(authLocalDataSourceContract)
    }

    fun provideBasketCountDown(
        context: Context,
        basketLocalDataSource: CheckoutApi
    ): BasketCountDown {
        // The countdown is given the Android Context together with the local checkout store that
        // it reads the basket from.
        return CartCountdownAlarm(context, basketLocalDataSource)
    }


    fun provideDeviceInfo(context: Context): DeviceInfoProvider {
        return DeviceInfo(context)
    }


    fun provideHttpCache(application: Application): Cache {
        // The cache lives in an http_cache folder under the app's cache directory, which Android
        // may clear when storage runs low.
        val file = File(application.cacheDir, "http_cache")
        // The limit is 250 × 1024 × 1024 = 262,144,000 bytes. When the stored responses go past
        // this size, OkHttp evicts the least recently used entries.
        return Cache(
            file,
            250L * 1024 * 1024 // 250 MiB
        )
    }

    /**
     * Adapts the stored user record on CartApi to UserProvider. If userData is null, credentials()
     * returns null. Otherwise it copies the email and password into a new UserCredentials on each
     * call, so a later change to the stored record shows up on the next call.
     */
    class AuthUserProvider(private val authLocalDataSourceContract: CartApi) : UserProvider {
        override fun credentials(): UserCredentials? {
            return authLocalDataSourceContract.userData?.let { credentials ->
                UserCredentials(
                    email = credentials.email,
                    password = credentials.password
                )
            }
        }

    }

    fun provideOrderDetailMapper(
        orderReturnMapper: ReturnMapper,
        premiumMapper: PremiumMapper,
        dateFormatter: DateFormatter,
        flashsaleImageMapper: FlashsaleImageMapper
    ): OrderDetailMapper {
        // The constructor order differs from the parameter order: the image mapper comes before
        // the shop endpoint and the DateFormatter comes last.
        return OrderDetailMapper(orderReturnMapper, premiumMapper,flashsaleImageMapper, EndpointUrls.backend("https://shop.example"),  dateFormatter)
    }

    fun provideSessionTracker(): SessionTracker {
        // The SessionTracker alias stands for CookieStorage, and it is backed here by a new
        // WebCookieJar (aliased as SessionTrackerImpl) on each call.
        return SessionTrackerImpl()
    }

}
