/*
 * Base for network modules: builds a Retrofit builder that can adapt calls to both RxJava 1 and
 * RxJava 2 types.
 */
package com.norsania.norsania.di.module

import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import rx.schedulers.Schedulers

open class NetworkBaseModule {

    /**
     * With withSchedulers set, both adapters subscribe calls on their library's io scheduler.
     * Otherwise they add no scheduler and leave threading to the subscriber.
     */
    fun getRetrofitBuilder(withSchedulers: Boolean): Retrofit.Builder {
        val builder = Retrofit.Builder()
        if (withSchedulers) {
            // The rx Schedulers serves RxJava 1 here, and io.reactivex serves RxJava 2 on the next
            // line.
            builder.addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(io.reactivex.schedulers.Schedulers.io()))
        } else {
            builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        }
        // No base URL is set, and Retrofit's build throws without one, so callers must add it.
        return builder
    }
}
