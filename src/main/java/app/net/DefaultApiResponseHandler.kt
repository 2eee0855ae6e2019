package app.net

import app.errors.ApiError
import app.network.error.fromResponseWS
import app.network.error.toResultWithBody
import com.norsania.remote.model.common.response.ResponseWS
import result.Result2
import retrofit2.Response

/**
 * A 2xx answer whose envelope says "success" gives the mapped envelope; a 2xx answer with another
 * status gives the envelope's error; a non-2xx answer gives the error of its status and body.
 */
class DefaultApiResponseHandler : ApiResponseHandler {
    @Suppress("UNCHECKED_CAST")
    override fun <T, R> handle(response: Response<ResponseWS<T>>, mapper: (ResponseWS<T>) -> R?): Result2<R> {
        if (!response.isSuccessful) {
            return response.toResultWithBody() as Result2<R>
        }
        val body = response.body() ?: return Result2.Failure(ApiError.NotFoundError)
        return when {
            body.isValid() -> Result2.Success(mapper(body) as R)
            else -> Result2.Failure(body.fromResponseWS())
        }
    }
}
