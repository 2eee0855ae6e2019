package api

import com.norsania.remote.model.checkout.psp.malga.CreateCardRequestRemote
import com.norsania.remote.model.checkout.psp.malga.CreateCardTokenRemote
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * The Malga card vault (its own host, EndpointConfig malga url): turns a card into a token; the
 * headers carry the PSP key. Called by checkout.malga.MalgaCardTokenGateway.
 */
interface MalgaApi {

    @POST("/v1/tokens")
    suspend fun createCardToken(
        @HeaderMap keys: Map<String, String>,
        @Body request: CreateCardRequestRemote
    ): Response<CreateCardTokenRemote>
}
