package app.auth

import com.norsania.remote.model.common.response.ResponseWS
import rx.Observable
import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1

/** What the RxJava 1 calls of the older ws services share: where results arrive and how a reply is unwrapped. */
object RxTransformers {

    /** Results arrive on the main thread, where the screens read them. */
    fun observeScheduler(): Scheduler = AndroidSchedulers.mainThread()

    /** The reply's data; a reply that is not "success", or has no data, fails with its error text. */
    fun <T> responseMapper(): Func1<ResponseWS<T>, Observable<T>> = Func1 { response ->
        val data = response.data
        if (response.isValid() && data != null) Observable.just(data)
        else Observable.error(IllegalStateException(response.processResponseWithErrors()))
    }
}
