/*
 * Fetches the first page of a showcase collection as an AsyncCall. It subscribes on the IO
 * scheduler, observes on RxTransformers' scheduler and maps the response through its
 * responseMapper. A non-empty personalization mode is sent as a single filter entry.
 */
package app.engagement

import app.auth.RxTransformers
import showcase.ShowcaseMosaicApi as ShowcaseApi
import io.reactivex.schedulers.Schedulers
import reactive.AsyncCall
import com.norsania.remote.model.showcase.section.MosaicRemote as DataProductContainer2

class ShowcaseMosaicRepository(
    private val showcaseApi: ShowcaseApi,
) {
    fun fetchMosaicPage(
        collectionId: Long,
        mosaicPersonalizationMode: String,
    ): AsyncCall<DataProductContainer2> =
        showcaseApi.getShowcase(
            collectionId = collectionId.toInt(),
            page = FIRST_PAGE,
            filters = personalizedFilters(mosaicPersonalizationMode),
        )
            .subscribeOn(Schedulers.io())
            .observeOn(RxTransformers.observeScheduler())
            .flatMap(RxTransformers.responseMapper())

    /**
     * An empty mode sends no filters at all, while "A" becomes
     * {exp[mosaicpersonalizationcriteria]=A}.
     */
    private fun personalizedFilters(mosaicPersonalizationMode: String): Map<String, Any> =
        if (mosaicPersonalizationMode.isNotEmpty()) {
            mapOf(EXPERIMENT_PERSONALIZATION_FILTER to mosaicPersonalizationMode)
        } else emptyMap()

    private companion object {
        const val FIRST_PAGE = 1
        const val EXPERIMENT_PERSONALIZATION_FILTER = "exp[mosaicpersonalizationcriteria]"
    }
}
