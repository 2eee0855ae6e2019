/*
 * Asks the showcase API for its highlight through executeForData and, on success, hands back only
 * the nullable highlight field of the response, while any failure is returned unchanged.
 */
package app.auth3

import api.ShowcaseApi
import app.net.ApiResponseRepository
import com.norsania.remote.model.showcase.highlight.ShowcaseHighLightRemote
import datasource.ShowcaseService
import result.Result2

internal class ShowcaseGateway(
    private val showcaseApi: ShowcaseApi,
) : ApiResponseRepository(), ShowcaseService {
    override suspend fun getShowcaseHighlight(): Result2<ShowcaseHighLightRemote?> =
        when (val result = executeForData { showcaseApi.getHighlight() }) {
            is Result2.Success -> Result2.Success(result.data.highlight)
            is Result2.Failure -> result
        }
}
