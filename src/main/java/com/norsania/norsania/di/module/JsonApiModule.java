package com.norsania.norsania.di.module;

import com.norsania.norsania.model.campaign.RelevanceMember;
import com.norsania.norsania.model.campaign.TopBrand;
import com.norsania.norsania.model.domain.DomainData;
import com.norsania.norsania.model.jsonApi.PromotionalCode;
import com.norsania.norsania.model.jsonApi.SizeRecommended;
import com.norsania.norsania.ws.converters.JsonApiConverterFactory;
import com.norsania.norsania.ws.retrofit.RxErrorHandlingCallAdapterFactory;
import com.norsania.norsania.ws.retrofit.api.RecommenderApi;
import com.norsania.norsania.ws.retrofit.jsonapi.DiscountApi;
import com.norsania.norsania.ws.retrofit.jsonapi.RelevanceApi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import moe.banana.jsonapi2.ResourceAdapterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Class used to declare Object Graphs used for the API which is json api based
 */
@dagger.Module
public class JsonApiModule {

    /**
     * Declares a {@link moe.banana.jsonapi2.ResourceAdapterFactory} for {@link com.squareup.moshi.Moshi}
     * @return {@link JsonAdapter.Factory} instance
     */
    @Provides
    JsonAdapter.Factory providesJsonAdapterFactory() {
        // Only the resource classes added here are known to the JSON API adapter; any new JSON API
        // model type must be registered here to be parsed.
        return ResourceAdapterFactory.builder()
                .add(PromotionalCode.class)
                .add(TopBrand.class)
                .add(RelevanceMember.class)
                .add(SizeRecommended.class)
                .build();
    }

    /**
     * Creates a {@link Moshi} instance
     * @param adapterFactory {@link JsonAdapter.Factory} instanced provided by this module
     * @return {@link Moshi} instance
     */
    @Provides
    Moshi providesMoshi(JsonAdapter.Factory adapterFactory){
        // The JSON API adapter factory is added before any built-in adapters, so it is consulted
        // first for the registered types.
        return new Moshi.Builder().add(adapterFactory).build();
    }

    /**
     * Creates a {@link Converter.Factory} to be used for json api objects
     * @param moshi a {@link Moshi} instance
     * @return a {@link Converter.Factory} instance
     */
    @Named("withJsonApi")
    @Provides
    Converter.Factory providesJsonApiConverterFactory(Moshi moshi){
        return JsonApiConverterFactory.create(moshi);
    }

    /**
     * Creates a {@link retrofit2.Retrofit.Builder} to be used for json api objects
     * @param factory a {@link retrofit2.Converter.Factory} instance
     * @return a {@link retrofit2.Retrofit.Builder} instance
     */
    @Provides
    @Named("withJsonApi")
    @Singleton
    Retrofit.Builder provideRetrofitBuilder(@Named("withJsonApi") Converter.Factory factory){
        // The base URL is read from DomainData once when this singleton builder is first created,
        // so a later domain change is not picked up by this builder.
        return new Retrofit.Builder()
                .addConverterFactory(factory)
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
                .baseUrl(DomainData.Instance.getUrl());
    }

    /**
     * Creates a {@link retrofit2.Retrofit} to be used for json api objects
     * @param okHttpClient a {@link okhttp3.OkHttpClient} instance
     * @param builder a {@link retrofit2.Retrofit.Builder} instance
     * @return a {@link retrofit2.Retrofit} instance
     */
    @Provides
    @Named("withJsonApi")
    @Singleton
    Retrofit provideRetrofit(@Named("NoNetworkInterceptor") OkHttpClient okHttpClient, @Named("withJsonApi") Retrofit.Builder builder){
        // This client is the one named NoNetworkInterceptor, so json api calls do not go through
        // whatever that other interceptor does.
        return builder.client(okHttpClient).build();
    }

    /**
     * Creates a {@link DiscountApi} instance to be used for json api objects
     * @param retrofit a {@link retrofit2.Retrofit} instance
     * @return a {@link DiscountApi} instance
     */
    @Provides
    @Singleton
    DiscountApi provideDiscountApi(@Named("withJsonApi") Retrofit retrofit){
        return retrofit.create(DiscountApi.class);
    }

    /**
     * Shares the single json api Retrofit, so it uses the same base URL, converter and client as
     * the other apis here.
     */
    @Provides
    @Singleton
    RelevanceApi provideRelevanceApi(@Named("withJsonApi") Retrofit retrofit){
        return retrofit.create(RelevanceApi.class);
    }

    /**
     * RecommenderApi lives in the api package but is still bound to the json api Retrofit and its
     * converter.
     */
    @Provides
    @Singleton
    RecommenderApi provideRecommenderApi(@Named("withJsonApi") Retrofit retrofit){
        return retrofit.create(RecommenderApi.class);
    }
}
