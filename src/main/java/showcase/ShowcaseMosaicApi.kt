package showcase

import com.norsania.remote.model.common.response.ResponseWS
import com.norsania.remote.model.showcase.section.MosaicRemote
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import io.reactivex.Observable

/**
 * The mosaic of a showcase (its sections of campaigns), version 1 of the mobile mosaic as the older
 * ShowcaseManager asked for it, one page at a time; filters are extra query parameters (the
 * personalisation experiment). Called by app.engagement.ShowcaseMosaicRepository.
 */
interface ShowcaseMosaicApi {

    @GET("/mosaic/getMobileMosaic/version/1/classification/{classification}")
    fun getShowcase(
        @Path("classification") collectionId: Int,
        @Query("page") page: Int,
        @QueryMap filters: Map<String, @JvmSuppressWildcards Any>,
    ): Observable<ResponseWS<MosaicRemote>>
}
