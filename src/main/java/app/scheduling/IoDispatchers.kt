package app.scheduling

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The scheduler the Retrofit Rx calls subscribe on (NetworkModule's RxJava3CallAdapterFactory):
 * network work runs off the main thread, on the IO pool.
 */
object IoDispatchers {

    fun scheduler(): Scheduler = Schedulers.io()
}
