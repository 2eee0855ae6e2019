/*
 * Builds the Retrofit instances and Gson converter factories used to reach several backend base
 * URLs taken from the endpoint config. Converter factories are created first and passed in as the
 * factory argument. Each Retrofit is then assembled from an OkHttpClient.Builder, an optional
 * interceptor or authenticator, that converter and one base URL. Some methods return an unbuilt
 * Retrofit.Builder, which buildRetrofit or buildRetrofitWithClient finish later by attaching a
 * ready OkHttpClient. The class keeps no state between calls; the only shared objects are the
 * builders the caller hands in.
 */
package app.di3

import app.auth.EndpointConfig as UrlProvider
import auth.TokenAuthenticator
import app.network.interceptor.AuthorizationInterceptor
import app.network.interceptor.TenantHeadersInterceptor
import app.network.interceptor.VtexAuthInterceptor
import app.scheduling.IoDispatchers
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.Strictness
import com.norsania.remote.deserializer.AgreementRemoteDeserializer
import com.norsania.remote.deserializer.EditUserDataDeserializer
import com.norsania.remote.deserializer.FilterRemoteDeserializer
import com.norsania.remote.deserializer.MosaicRemoteDeserializer
import com.norsania.remote.deserializer.ProductDetailDeserializer
import com.norsania.remote.model.catalog.FilterRemote
import com.norsania.remote.model.checkout.payments.agreements.AgreementRemote
import com.norsania.remote.model.member.EditMemberDataRemote
import com.norsania.remote.model.products.detail.ProductDetailRemote
import com.norsania.remote.model.showcase.section.MosaicRemote
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class NetworkModule {

    /**
     * Uses Gson with its default settings and no custom type adapters, for APIs whose JSON maps
     * directly onto the model classes.
     */
    fun provideConverterFactory(): Converter.Factory {
        return GsonConverterFactory.create()
    }

    /**
     * Attaches the given client to a builder, such as one from createRetrofitBuilder, and builds
     * it; build throws if the builder has no base URL.
     */
    fun buildRetrofit(okHttpClient: OkHttpClient, builder: Retrofit.Builder): Retrofit =
        builder.client(okHttpClient).build()

    /**
     * Registers hand-written deserializers for five model types. MosaicRemoteDeserializer and
     * EditUserDataDeserializer receive a plain Gson rather than this configured one. Date fields
     * are read as year-month-day plus hours, minutes and seconds. Lenient parsing lets malformed
     * JSON, such as unquoted names, through.
     */
    fun provideDeserializerConverterFactory(): Converter.Factory {
        val gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .registerTypeAdapter(MosaicRemote::class.java, MosaicRemoteDeserializer(Gson()))
            .registerTypeAdapter(ProductDetailRemote::class.java, ProductDetailDeserializer())
            .registerTypeAdapter(AgreementRemote::class.java, AgreementRemoteDeserializer())
            .registerTypeAdapter(
                EditMemberDataRemote::class.java,
                EditUserDataDeserializer(Gson())
            )
            .registerTypeAdapter(FilterRemote::class.java, FilterRemoteDeserializer())
            .setLenient()
            .create()
        return GsonConverterFactory.create(gson)
    }

    /**
     * Matches provideConverterFactory except for lenient parsing; it has no custom adapters and no
     * date format.
     */
    fun provideLenientConverterFactory(): Converter.Factory {
        val gson = GsonBuilder()
            .setStrictness(Strictness.LENIENT)
            .create()
        return GsonConverterFactory.create(gson)
    }


    /**
     * Registers both RxJava2 and RxJava3 call adapters, so service interfaces may return either
     * library's types; Retrofit picks the factory that accepts each return type. No client is set
     * here, so buildRetrofit must finish the builder.
     */
    fun createRetrofitBuilder(
        urlProvider: UrlProvider,
        factory: Converter.Factory
    ): Retrofit.Builder {
        val builder = Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(factory)
            .baseUrl(urlProvider.gatewayUrl)

        return builder
    }

    /**
     * Builds a gateway Retrofit with no call adapters, so service methods are limited to built-in
     * return types such as Call or suspend functions.
     */
    fun provideRetrofit(
        urlProvider: UrlProvider,
        okHttpClient: OkHttpClient.Builder,
        factory: Converter.Factory
    ): Retrofit {
        return Retrofit.Builder()
            .client(
                okHttpClient.build()
            )
            .addConverterFactory(factory)
            .baseUrl(urlProvider.gatewayUrl)
            .build()
    }

    /**
     * OkHttp asks the authenticator for new credentials when a response is 401, and the
     * interceptor runs on every request. Both are added to the caller's builder itself, so any
     * other client later built from that same builder carries them too.
     */
    fun provideAuthenticatedRetrofit(
        urlProvider: UrlProvider,
        okHttpClient: OkHttpClient.Builder,
        factory: Converter.Factory,
        tokenAuthenticator: TokenAuthenticator,
        setBearerTokenInterceptor: AuthorizationInterceptor
    ): Retrofit {
        okHttpClient.authenticator(tokenAuthenticator)
        okHttpClient.addInterceptor(setBearerTokenInterceptor)
        val clientBuilt = okHttpClient.build()
        return Retrofit.Builder()
            .client(clientBuilt)
            .addConverterFactory(factory)
            .baseUrl(urlProvider.gatewayUrl)
            .build()
    }

    fun provideClientRetrofit(
        urlProvider: UrlProvider,
        okHttpClient: OkHttpClient.Builder,
        factory: Converter.Factory,
    ): Retrofit {
        return Retrofit.Builder()
            .client(
                okHttpClient.build()
            )
            .addConverterFactory(factory)
            .baseUrl(urlProvider.gatewayUrl)
            .build()
    }

    /**
     * Works like provideClientRetrofit but targets the selfcare URL instead of the gateway URL.
     */
    fun provideBuilderRetrofit(
        urlProvider: UrlProvider,
        builder: OkHttpClient.Builder,
        factory: Converter.Factory
    ): Retrofit {

        return Retrofit.Builder()
            .client(
                builder.build()
            )
            .addConverterFactory(factory)
            .baseUrl(urlProvider.selfcareUrl)
            .build()
    }

    /**
     * Returns an unbuilt builder for the br URL. The RxJava3 adapter subscribes each call on the
     * IoDispatchers scheduler, so callers need not add subscribeOn. If no client is attached
     * before build, Retrofit creates its own default OkHttpClient.
     */
    fun provideDateRetrofitBuilder(urlProvider: UrlProvider): Retrofit.Builder {
        return Retrofit.Builder()
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(IoDispatchers.scheduler()))
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder().apply {
                        setStrictness(Strictness.LENIENT)
                        // Dates here are day first, so 03-04-2024 parses as 3 April, unlike the
                        // yyyy-MM-dd HH:mm:ss format of the deserializer factory.
                        setDateFormat("dd-MM-yyyy")
                    }.create()
                ))
            .baseUrl(urlProvider.brUrl)
    }


    /**
     * Adds the tenant header interceptor to the caller's builder, so that builder keeps the
     * interceptor after this method returns.
     */
    fun provideAlroTraRetrofit(
        urlProvider: UrlProvider,
        okHttpClient: OkHttpClient.Builder,
        factory: Converter.Factory,
        alroTraInterceptor: TenantHeadersInterceptor
    ): Retrofit {
        return Retrofit.Builder()
            .client(
                okHttpClient
                    .addInterceptor(interceptor = alroTraInterceptor)
                    .build()
            )
            .addConverterFactory(factory)
            .baseUrl(urlProvider.alrotraUrl)
            .build()
    }

    /**
     * Follows the same pattern with the Vtex auth interceptor and the payments URL; as in
     * provideAlroTraRetrofit, the interceptor stays on the passed builder.
     */
    fun provideVtexRetrofit(
        urlProvider: UrlProvider,
        vtexHeadersInterceptor: VtexAuthInterceptor,
        okHttpClient: OkHttpClient.Builder,
        factory: Converter.Factory
    ): Retrofit {
        return Retrofit.Builder()
            .client(
                okHttpClient
                    .addInterceptor(interceptor = vtexHeadersInterceptor)
                    .build()
            )
            .addConverterFactory(factory)
            .baseUrl(urlProvider.vtexPaymentsUrl)
            .build()
    }

    /**
     * Does the same as buildRetrofit: sets the ready client on the given builder and builds it.
     */
    fun buildRetrofitWithClient(
        okHttpClient: OkHttpClient,
        builder: Retrofit.Builder
    ): Retrofit {
        return builder.client(okHttpClient).build()
    }
}
