/*
 * Wires the app's HTTP stack. An unscoped OkHttpClient.Builder carries a shared disk cache, cookie
 * jar, base interceptors and timeouts, and feeds three single-instance clients: one adds
 * NetworkInterceptor, one adds CheckoutNetworkInterceptor plus request-line logging, and one is
 * left plain. A single shared Retrofit.Builder with the Gson converter and base URL is built into
 * three Retrofit instances, one per client, and each API interface is created from one of them.
 * Because that builder is shared, each Retrofit provider must set its client and build in one
 * step. Two ApiClient bindings for FRONT_COMMON and SELF_CARE are built separately.
 */
package com.norsania.norsania.di.module;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.norsania.data.datasources.api.client.ApiClient;
import com.norsania.data.datasources.memory.contracts.AppMemoryDataSourceContract;
import com.norsania.data.providers.CountryProvider;
import com.norsania.norsania.mapper.ConsentMapper;
import com.norsania.norsania.model.campaign.SectionsList;
import com.norsania.norsania.model.checkout.payments.PaymentAgreement;
import com.norsania.norsania.model.domain.DomainData;
import com.norsania.norsania.model.product.RelatedProducts;
import com.norsania.norsania.model.product.detail.ProductDetail;
import com.norsania.norsania.ws.retrofit.AddCookieInterceptor;
import com.norsania.norsania.ws.retrofit.CheckoutNetworkInterceptor;
import com.norsania.norsania.ws.retrofit.NetModuleHelper;
import com.norsania.norsania.ws.retrofit.NetworkInterceptor;
import com.norsania.norsania.ws.retrofit.ReceivedCookiesInterceptor;
import com.norsania.norsania.ws.retrofit.UserAgentInterceptor;
import com.norsania.norsania.ws.retrofit.api.AddressInfoTypesApi;
import com.norsania.norsania.ws.retrofit.api.BasketApi;
import com.norsania.norsania.ws.retrofit.api.CEPDataApi;
import com.norsania.norsania.ws.retrofit.api.ChatProviderApi;
import com.norsania.norsania.ws.retrofit.api.CheckoutApi;
import com.norsania.norsania.ws.retrofit.api.DropPointInterceptorApi;
import com.norsania.norsania.ws.retrofit.api.EnvironmentApi;
import com.norsania.norsania.ws.retrofit.api.FacebookApi;
import com.norsania.norsania.ws.retrofit.api.ImagesApi;
import com.norsania.norsania.ws.retrofit.api.MemberApi;
import com.norsania.norsania.ws.retrofit.api.MyAccountApi;
import com.norsania.norsania.ws.retrofit.api.NotificationsApi;
import com.norsania.norsania.ws.retrofit.api.PaymentApi;
import com.norsania.norsania.ws.retrofit.api.ProductApi;
import com.norsania.norsania.ws.retrofit.api.ReturnApi;
import com.norsania.norsania.ws.retrofit.api.SearchApi;
import com.norsania.norsania.ws.retrofit.api.SessionApi;
import com.norsania.norsania.ws.retrofit.api.ShowcaseApi;
import com.norsania.norsania.ws.retrofit.api.SponsorApi;
import com.norsania.norsania.ws.retrofit.api.SuggestionsApi;
import com.norsania.norsania.ws.retrofit.deserializer.PaymentAgreementDeserializer;
import com.norsania.norsania.ws.retrofit.deserializer.ProductDetailDeserializer;
import com.norsania.norsania.ws.retrofit.deserializer.ProductsCategoriesDeserializer;
import com.norsania.norsania.ws.retrofit.deserializer.RelatedProductsDeserializer;
import com.norsania.norsania.ws.retrofit.deserializer.SectionsListDeserializer;
import com.norsania.norsania.ws.retrofit.model.ProductsCategories;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.CookieJar;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Extends NetworkBaseModule, whose getRetrofitBuilder gives the starting Retrofit.Builder used in
 * provideRetrofitBuilder.
 */
@dagger.Module
public class NetModule extends NetworkBaseModule {

    /**
     * Timeouts are in seconds
     */
    private static final int CONNECTION_TIMEOUT = 20;
    /**
     * These limits, with CONNECTION_TIMEOUT, are applied in providesOkHttpClientBuilder, so every
     * client built from that builder gets 20 s connect, 10 s write and 30 s read limits.
     */
    private static final int CONNECTION_WRITE_TIMEOUT = 10;
    private static final int CONNECTION_READ_TIMEOUT = 30;

    /**
     * Gives the FRONT_COMMON ApiClient. The lambda gets an OkHttpClient and derives a builder with
     * newBuilder, which leaves the passed client unchanged. NetModuleHelper.addHttpLog then
     * configures that builder, and the lambda returns the new client built from it.
     */
    @Provides
    @Named("FrontCommon")
    @Singleton
    public ApiClient provideFrontCommonApiClient(final Context context, final AppMemoryDataSourceContract localDataSource, final CountryProvider countryProvider) {
        return new ApiClient(
                localDataSource,
                countryProvider,
                ApiClient.ApiEnvironment.FRONT_COMMON,
                new UserAgentInterceptor(),
                false,
                okClient -> {
                    OkHttpClient.Builder clientBuilder = okClient.newBuilder();
                    NetModuleHelper.addHttpLog(context, clientBuilder);
                    return clientBuilder.build();
                }
        );
    }

    /**
     * Built the same way as the FRONT_COMMON client, but for SELF_CARE; the two are separate
     * singletons told apart only by their names.
     */
    @Provides
    @Named("SelfCare")
    @Singleton
    public ApiClient provideSelfCareApiClient(final Context context, final AppMemoryDataSourceContract localDataSource, final CountryProvider countryProvider) {
        return new ApiClient(
                localDataSource,
                countryProvider,
                ApiClient.ApiEnvironment.SELF_CARE,
                new UserAgentInterceptor(),
                false,
                okClient -> {
                    OkHttpClient.Builder clientBuilder = okClient.newBuilder();
                    NetModuleHelper.addHttpLog(context, clientBuilder);
                    return clientBuilder.build();
                }
        );
    }

    @Provides
    @Singleton
    public Cache provideOkHttpCache(Application application) {
        // 10 * 1024 * 1024 = 10,485,760 bytes, the most this cache may hold in the app cache
        // directory. One instance is kept because OkHttp caches should not share a directory.
        int cacheSize = 10 * 1024 * 1024; // 10 MiB
        return new Cache(application.getCacheDir(), cacheSize);
    }

    @Provides
    public CookieJar provideCookiePolicy() {
        // Unscoped, yet each call returns the same static INSTANCE, so every client built from the
        // base builder shares one cookie store.
        return CookieJarImpl.INSTANCE;
    }

    @Provides
    @Named("OkInterceptor")
    @Singleton
    public OkHttpClient provideOkHttpClientNetwork(OkHttpClient.Builder okClientBuilder) {

        // Starts from a fresh base builder and appends NetworkInterceptor and another
        // UserAgentInterceptor after the three base interceptors. Application interceptors run in
        // the order they were added.
        return okClientBuilder
                .addInterceptor(new NetworkInterceptor())
                .addInterceptor(new UserAgentInterceptor())
                .build();
    }

    @Provides
    @Named("OkCheckout")
    @Singleton
    public OkHttpClient provideOkHttpClient(OkHttpClient.Builder okClientBuilder) {

        // Writes each log line to Logcat at debug level under the tag TAG1.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> Log.d("TAG1", message));

        // Request lines only: checkout bodies carry payment and session data
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // The logger is a network interceptor. It sees each request as actually sent, including
        // redirects and retries, after the application interceptors have run. It is not reached
        // for responses served from the cache.
        return okClientBuilder
                .addInterceptor(new CheckoutNetworkInterceptor())
                .addInterceptor(new UserAgentInterceptor())
                .addNetworkInterceptor(logging)
                .build();
    }

    @Provides
    @Named("NoNetworkInterceptor")
    @Singleton
    public OkHttpClient provideOkHttpClientWithoutInterceptors(OkHttpClient.Builder okClientBuilder) {

        // Nothing is added, so this client carries only what providesOkHttpClientBuilder set up.
        return okClientBuilder
                .build();

    }

    @Provides
    public OkHttpClient.Builder providesOkHttpClientBuilder(Context context, Cache okCache, CookieJar cookieJar) {
        OkHttpClient.Builder okClientBuilder = new OkHttpClient.Builder()
                .cache(okCache)

                .addInterceptor(new AddCookieInterceptor())
                .addInterceptor(new ReceivedCookiesInterceptor())
                .addInterceptor(new UserAgentInterceptor())
                .cookieJar(cookieJar)

                .connectTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(CONNECTION_WRITE_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(CONNECTION_READ_TIMEOUT, TimeUnit.SECONDS);

        // Runs after the base settings, so whatever NetModuleHelper changes on the builder applies
        // on top of them in all three clients.
        NetModuleHelper.setExtraOkHttpComponents(context, okClientBuilder);

        return okClientBuilder;
    }

    /**
     * One Gson-backed factory is reused through the shared Retrofit.Builder. The five registered
     * deserializers take over parsing of their model types, and setPrettyPrinting makes request
     * bodies serialized with this Gson indented over several lines.
     */
    @Singleton
    @Provides
    public Converter.Factory provideGsonConverterFactory() {
        // Date format uses HH, a 24-hour field, so dates must match that
        // exact form to parse.
        return GsonConverterFactory.create(
                new GsonBuilder()
                        .setDateFormat("yyyy-MM-dd HH:mm:ss")
                        .registerTypeAdapter(ProductsCategories.class, new ProductsCategoriesDeserializer())
                        .registerTypeAdapter(SectionsList.class, new SectionsListDeserializer())
                        .registerTypeAdapter(ProductDetail.class, new ProductDetailDeserializer())
                        .registerTypeAdapter(RelatedProducts.class, new RelatedProductsDeserializer())
                        .registerTypeAdapter(PaymentAgreement.class, new PaymentAgreementDeserializer())
                        .setPrettyPrinting()
                        .create());
    }

    @Provides
    @Singleton
    public Retrofit.Builder provideRetrofitBuilder(Converter.Factory gsonFactory) {

        // Singleton and mutable: all three Retrofit providers receive this same builder. The base
        // URL is read from DomainData once, when the builder is first created, so later changes to
        // that value do not reach these Retrofit instances. baseUrl throws
        // IllegalArgumentException for a URL that does not parse.
        return getRetrofitBuilder(
                false
        )
                .addConverterFactory(gsonFactory)
                .baseUrl(DomainData.Instance.getUrl());

    }

    @Provides
    @Named("withInterceptor")
    @Singleton
    public Retrofit provideRetrofitSecure(@Named("OkInterceptor") OkHttpClient okClient, Retrofit.Builder retrofitBuilder) {
        // client() replaces whatever client the shared builder held, and build() captures it at
        // that moment. The two calls must stay together, with nothing touching the builder in
        // between.
        retrofitBuilder.client(okClient);
        return retrofitBuilder.build();
    }

    @Provides
    @Named("withCheckout")
    @Singleton
    public Retrofit provideRetroClear(@Named("OkCheckout") OkHttpClient okClient, Retrofit.Builder retrofitBuilder) {
        // Same shared-builder sequence, here with the checkout client.
        retrofitBuilder.client(okClient);
        return retrofitBuilder.build();
    }

    @Provides
    @Named("withoutInterceptor")
    @Singleton
    public Retrofit provideRawRetrofit(Retrofit.Builder retrofitBuilder, @Named("NoNetworkInterceptor") OkHttpClient okClient) {
        // Same sequence. The parameter order differs from the other two providers, but only the
        // qualifiers decide which objects arrive.
        return retrofitBuilder
                .client(okClient)
                .build();
    }

    @Provides
    @Singleton
    public MyAccountApi provideMyAccountApiService(@Named("withInterceptor") Retrofit retrofit) {
        // Retrofit.create returns a proxy that implements the interface and throws
        // IllegalArgumentException if the class is not an interface. Every API here uses the
        // withInterceptor Retrofit except CheckoutApi and SuggestionsApi.
        return retrofit.create(MyAccountApi.class);
    }

    @Provides
    @Singleton
    public NotificationsApi provideNotificationsApiService(@Named("withInterceptor") Retrofit retrofit) {
        return retrofit.create(NotificationsApi.class);
    }

    @Provides
    @Singleton
    public FacebookApi provideFacebookApiService(@Named("withInterceptor") Retrofit retrofit) {
        return retrofit.create(FacebookApi.class);
    }

    @Provides
    @Singleton
    public ImagesApi provideImagesApiService(@Named("withInterceptor") Retrofit retrofit) {
        return retrofit.create(ImagesApi.class);
    }

    @Provides
    @Singleton
    public DropPointInterceptorApi provideDropPointInterceptorApiService(@Named("withInterceptor") Retrofit retrofit) {
        return retrofit.create(DropPointInterceptorApi.class);
    }

    @Provides
    @Singleton
    public CheckoutApi provideCheckoutApiService(@Named("withCheckout") Retrofit retrofit) {
        // The only API on the checkout client, so only its calls pass through
        // CheckoutNetworkInterceptor and are logged at BASIC.
        return retrofit.create(CheckoutApi.class);
    }

    @Provides
    @Singleton
    public PaymentApi provideSessionPaymentApi(@Named("withInterceptor") Retrofit retrofit) {
        return retrofit.create(PaymentApi.class);
    }

    @Provides
    @Singleton
    public ReturnApi provideReturnApiService(@Named("withInterceptor") Retrofit retrofit) {
        return retrofit.create(ReturnApi.class);
    }

    @Provides
    @Singleton
    public SessionApi provideSessionApiService(@Named("withInterceptor") Retrofit retrofit) {
        return retrofit.create(SessionApi.class);
    }

    @Provides
    @Singleton
    public SponsorApi provideSponsorApiService(@Named("withInterceptor") Retrofit retrofit) {
        return retrofit.create(SponsorApi.class);
    }

    @Provides
    @Singleton
    public BasketApi provideBasketApiService(@Named("withInterceptor") Retrofit retrofit) {
        return retrofit.create(BasketApi.class);
    }

    @Provides
    @Singleton
    public ProductApi provideProductApiService(@Named("withInterceptor") Retrofit retrofit) {
        return retrofit.create(ProductApi.class);
    }

    @Provides
    @Singleton
    public MemberApi provideMemberApiService(@Named("withInterceptor") Retrofit retrofit) {
        return retrofit.create(MemberApi.class);
    }

    @Provides
    @Singleton
    public AddressInfoTypesApi provideStreetTypesApi(@Named("withInterceptor") Retrofit retrofit) {
        return retrofit.create(AddressInfoTypesApi.class);
    }

    @Provides
    @Singleton
    public ChatProviderApi provideChatProviderApiService(@Named("withInterceptor") Retrofit retrofit) {
        return retrofit.create(ChatProviderApi.class);
    }


    @Provides
    @Singleton
    public ShowcaseApi providesShowcaseApi(@Named("withInterceptor") Retrofit retrofit) {
        return retrofit.create(ShowcaseApi.class);
    }

    @Provides
    @Singleton
    public CEPDataApi providesCEPDataApi(@Named("withInterceptor") Retrofit retrofit) {
        return retrofit.create(CEPDataApi.class);
    }

    @Provides
    @Singleton
    public SuggestionsApi providesSuggestionsApi(@Named("withoutInterceptor") Retrofit retrofit) {
        // The only API on the plain client, so its calls skip NetworkInterceptor and keep just the
        // base interceptors.
        return retrofit.create(SuggestionsApi.class);
    }

    @Provides
    @Singleton
    public SearchApi provideSearchApi(@Named("withInterceptor") Retrofit retrofit) {
        return retrofit.create(SearchApi.class);
    }

    @Provides
    @Singleton
    public EnvironmentApi provideEnvironmentApi(@Named("withInterceptor") Retrofit retrofit) {
        return retrofit.create(EnvironmentApi.class);
    }

    @Provides
    public ConsentMapper providesConsentMapper() {
        // Unscoped: a new ConsentMapper is created for each injection.
        return new ConsentMapper();
    }
}
