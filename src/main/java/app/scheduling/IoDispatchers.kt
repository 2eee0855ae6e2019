package app.scheduling

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** The Rx scheduler the app's Retrofit call adapters subscribe on: RxJava's I/O pool. */
object IoDispatchers {
    @JvmStatic
    fun scheduler(): Scheduler = Schedulers.io()
}
