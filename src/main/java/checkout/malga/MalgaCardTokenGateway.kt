/*
 * Turns card details into a Malga card token. tokenizeCard has MalgaRequestMapper build the key
 * headers and the card request, sends them through MalgaApi, and keeps only the token from a
 * successful reply. requestPspRouting exposes that same result as an Either, and
 * requestPaymentData returns its builder unchanged.
 */
package checkout.malga

import api.MalgaApi
import app.net.RequestRunner
import app.datasource.CheckoutApiDataSource
import payment4.CardDetails
import com.norsania.remote.model.checkout.psp.PSP
import com.norsania.remote.model.checkout.psp.PspKeyDataRemote
import com.norsania.remote.model.checkout.psp.PspKeyHeaderRemote
import com.norsania.remote.model.checkout.psp.PspKeyRemote
import result.Result2 as ApiResult

class MalgaCardTokenGateway(
    private val malgaApi: MalgaApi,
    private val malgaMapper: MalgaRequestMapper
) : RequestRunner(), CheckoutApiDataSource {

    suspend fun tokenizeCard(card: CardDetails, pspKey: PspKeyRemote): ApiResult<String> {
        val result = run {
            // pspKey must hold Malga headers and Malga data. These casts are unchecked, so a key
            // for any other PSP throws ClassCastException here.
            val keyHeaders = pspKey.pspHeaders as PspKeyHeaderRemote.MalgaKeyHeaderRemote
            val keyData = pspKey.pspData as PspKeyDataRemote.MalgaKeyDataRemote
            val keyMap: Map<String, String> = malgaMapper.buildKeyMap(keyHeaders, keyData)
            val js = malgaMapper.buildCreateCardRequest(card)
            malgaApi.createCardToken(keyMap, js)
        }
        // A Success is narrowed to its token string, and a Failure is returned as it came.
        return when (result) {
            is ApiResult.Success -> ApiResult.Success(result.data.token)
            is ApiResult.Failure -> result
        }
    }

    // Malga's routing token is the card's token in its vault.
    override suspend fun requestPspRouting(card: CardDetails, pspKey: PspKeyRemote) =
        tokenizeCard(card, pspKey).toEither()

    // A Malga payment needs no card data beyond what the request already holds.
    override suspend fun requestPaymentData(paymentData: CardDetails.CardDetailsBuilder, psp: PSP) = paymentData
}
