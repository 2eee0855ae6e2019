package app.auth

import com.norsania.remote.model.common.response.ResponseWS
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function

/** What the RxJava 2 calls of the mosaic service share: where results arrive and how a reply is unwrapped. */
object RxTransformers {

    /** Results arrive on the main thread, where the screens read them. */
    fun observeScheduler(): Scheduler = AndroidSchedulers.mainThread()

    /** The reply's data; a reply that is not "success", or has no data, fails with its error text. */
    fun <T> responseMapper(): Function<ResponseWS<T>, Observable<T>> = Function { response ->
        val data = response.data
        if (response.isValid() && data != null) Observable.just(data)
        else Observable.error(IllegalStateException(response.processResponseWithErrors()))
    }
}
