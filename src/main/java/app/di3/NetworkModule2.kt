package app.di3

import android.content.Context
import android.os.Build
import app.auth.CookieStorage
import app.auth.DeviceInfoProvider
import app.auth.StateHolder
import app.auth.EndpointConfig as UrlProvider
import app.auth.UserProvider as UserDataProvider
import app.auth.CredentialsConfig as VtexProvider
import app.data.JwtDataSource
import app.network.interceptor.AutoLoginInterceptor
import app.network.interceptor.AuthorizationInterceptor
import app.network.interceptor.CookieInterceptor
import app.network.interceptor.RequestHeadersInterceptor as DeviceHeaderInterceptor
import app.network.interceptor.ResponseNormalizingInterceptor
import app.network.interceptor.TenantHeadersInterceptor
import app.network.interceptor.UserAgentInterceptor
import app.network.interceptor.VtexAuthInterceptor
import auth.TokenAuthenticator
import app.useragent.UserAgentBuilder
import com.chuckerteam.chucker.api.ChuckerInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule2 {

    /**
     * Every line logged here is tagged "HttpLoggingInterceptor".
     */
    private fun logHttpMessage(message: String) {
        Timber.tag("HttpLoggingInterceptor").d(message)
    }

    /**
     * The single true passed to alwaysReadResponseBody is stored at build time and applies for the
     * whole process, because this is a singleton.
     */
    @Provides
    @Singleton
    fun provideChuckerInterceptor(@ApplicationContext context: Context): ChuckerInterceptor =
        ChuckerInterceptor.Builder(context)
            .alwaysReadResponseBody(true)
            .build()

    /**
     * The level is set to NONE at construction, and this is a singleton. Any logging through
     * logHttpMessage stays off unless the level is changed on this instance at runtime.
     */
    @Provides
    @Singleton
    fun provideLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor(::logHttpMessage).apply {
            setLevel(HttpLoggingInterceptor.Level.NONE)
        }

    @Provides
    @Singleton
    fun provideResponseNormalizingInterceptor(): ResponseNormalizingInterceptor =
        ResponseNormalizingInterceptor()

    /**
     * gatewayUrl is read once, when the singleton is first created. A base URL that changes
     * later won't reach this interceptor. The same applies to CookieInterceptor.
     */
    @Provides
    @Singleton
    fun provideAutoLoginInterceptor(
        urlProvider: UrlProvider,
        userDataProvider: UserDataProvider,
    ): AutoLoginInterceptor = AutoLoginInterceptor(
        baseUrl = urlProvider.gatewayUrl,
        userDataProvider = userDataProvider,
    )

    /**
     * The device type, OS name and Build.VERSION.RELEASE are captured once. If the OS updates
     * while the process is running, the old release string is still sent until the process
     * restarts.
     */
    @Provides
    @Singleton
    fun provideRequestHeadersInterceptor(
        deviceTypeProvider: DeviceInfoProvider,
    ): DeviceHeaderInterceptor = DeviceHeaderInterceptor(
        deviceType = deviceTypeProvider.deviceType,
        operatingSystemRelease = Build.VERSION.RELEASE,
        operatingSystemName = deviceTypeProvider.operatingSystemName,
    )

    @Provides
    @Singleton
    fun provideCookieInterceptor(
        urlProvider: UrlProvider,
        storageCookie: CookieStorage,
    ): CookieInterceptor = CookieInterceptor(
        baseUrl = urlProvider.gatewayUrl,
        cookieStorage = storageCookie,
    )

    @Provides
    @Singleton
    fun provideAuthorizationInterceptor(): AuthorizationInterceptor = AuthorizationInterceptor()

    /**
     * Takes the provider itself, not a value read from it, so tenant data can be looked up on each
     * request.
     */
    @Provides
    @Singleton
    fun provideTenantHeadersInterceptor(
        provider: StateHolder,
    ): TenantHeadersInterceptor = TenantHeadersInterceptor(provider)

    /**
     * TokenAuthenticator depends on JwtDataSource, which is bound in RepositoryModule. If the JWT
     * API's HTTP client includes this interceptor, that creates a dependency cycle.
     */
    @Provides
    @Singleton
    fun provideTokenAuthenticator(
        jwtApiDataSourceContract: JwtDataSource,
    ): TokenAuthenticator = TokenAuthenticator(jwtApiDataSourceContract)

    @Singleton
    @Provides
    fun provideUserAgentInterceptor(userAgentGenerator: UserAgentBuilder): UserAgentInterceptor =
        UserAgentInterceptor(userAgentGenerator)

    /**
     * The VTEX app key and token are fixed when this singleton is first created. A key that
     * changes later is not picked up.
     */
    @Singleton
    @Provides
    fun provideVtexAuthInterceptor(
        vtexProvider: VtexProvider,
    ): VtexAuthInterceptor = VtexAuthInterceptor(
        vtexApiKey = vtexProvider.appKey,
        vtexApiToken = vtexProvider.appToken,
    )
}
