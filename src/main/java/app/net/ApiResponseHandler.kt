package app.net

import com.norsania.remote.model.common.response.ResponseWS
import result.Result2
import retrofit2.Response

/**
 * Turns a front-common response (HTTP status and ResponseWS envelope) into a [Result2].
 */
interface ApiResponseHandler {
    fun <T> handle(response: Response<ResponseWS<T>>): Result2<ResponseWS<T>> = handle(response) { it }

    fun <T, R> handle(response: Response<ResponseWS<T>>, mapper: (ResponseWS<T>) -> R?): Result2<R>
}
