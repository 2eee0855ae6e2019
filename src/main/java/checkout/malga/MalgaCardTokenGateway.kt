package checkout.malga

import api.MalgaApi
import app.net.RequestRunner
import card.NewCard
import checkout.psp.CardTokenizer
import com.norsania.remote.model.checkout.psp.PspKeyDataRemote
import com.norsania.remote.model.checkout.psp.PspKeyHeaderRemote
import com.norsania.remote.model.checkout.psp.PspKeyRemote
import result.Result2 as ApiResult

/**
 * Turns a new card into a Malga token string, using the key headers and data held in the PSP key.
 */
class MalgaCardTokenGateway(
    private val malgaApi: MalgaApi,
    private val malgaMapper: MalgaRequestMapper
) : RequestRunner(), CardTokenizer {

    override suspend fun tokenizeCard(card: NewCard, pspKey: PspKeyRemote): ApiResult<String> {
        val result = run {
            // These casts throw if pspKey holds another provider's headers or data, so only Malga
            // keys may be passed.
            val keyHeaders = pspKey.pspHeaders as PspKeyHeaderRemote.MalgaKeyHeaderRemote
            val keyData = pspKey.pspData as PspKeyDataRemote.MalgaKeyDataRemote
            val keyMap: Map<String, String> = malgaMapper.buildKeyMap(keyHeaders, keyData)
            val js = malgaMapper.buildCreateCardRequest(card)
            malgaApi.createCardToken(keyMap, js)
        }
        // Success keeps only the token. Failure is returned unchanged.
        return when (result) {
            is ApiResult.Success -> ApiResult.Success(result.data.token)
            is ApiResult.Failure -> result
        }
    }
}
