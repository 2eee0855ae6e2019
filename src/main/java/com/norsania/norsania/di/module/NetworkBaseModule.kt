package com.norsania.norsania.di.module

import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import rx.schedulers.Schedulers

open class NetworkBaseModule {

    /**
     * Both RxJava 1 and RxJava 2 adapters are registered, so service interfaces may return either
     * library's types.
     */
    fun getRetrofitBuilder(withSchedulers: Boolean): Retrofit.Builder {
        val builder = Retrofit.Builder()
        // With schedulers, calls subscribe on the io pool automatically; without, they run on
        // whatever scheduler the caller subscribes on.
        if (withSchedulers) {
            builder.addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()) as CallAdapter.Factory)
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(io.reactivex.schedulers.Schedulers.io()) as CallAdapter.Factory)
        } else {
            builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create() as CallAdapter.Factory)
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create() as CallAdapter.Factory)
        }
        return builder
    }
}
