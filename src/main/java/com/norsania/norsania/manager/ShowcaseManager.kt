/*
 * Loads showcase content (highlights, campaign classification, product categories and section
 * lists) through ShowcaseApi, preferring data already held in the EscaparateData and
 * ProductsDataLegacy singletons. Each network call runs on the io scheduler and passes through
 * NetworkUtils.parseHttpErrors and a code-based validity check. The result is then written back
 * into those singletons so later calls can be served from memory. The api field is filled by
 * appComponent.inject in init. getShowcaseDataWithTopBrands builds on getShowcaseData by splicing
 * an extra section into the loaded list.
 */
package com.norsania.norsania.manager

import com.norsania.norsania.di.component.AppComponent
import com.norsania.norsania.model.EscaparateData
import com.norsania.norsania.model.campaign.DribiaCustomDataDetailDTO
import com.norsania.norsania.model.campaign.Section
import com.norsania.norsania.model.campaign.SectionElementBanner
import com.norsania.norsania.model.campaign.SectionElementDribiaData
import com.norsania.norsania.model.campaign.SectionElementSlider
import com.norsania.norsania.model.campaign.SectionsList
import com.norsania.norsania.model.escaparate.ShowcaseClassification
import com.norsania.norsania.model.escaparate.ShowcaseHighLightData
import com.norsania.norsania.model.myaccount.MyaccountData
import com.norsania.norsania.model.products.ProductsCategory
import com.norsania.norsania.model.products.ProductsDataLegacy
import com.norsania.norsania.ws.ResponseWS
import com.norsania.norsania.ws.retrofit.NetworkUtils
import com.norsania.norsania.ws.retrofit.api.ShowcaseApi
import com.norsania.norsania.ws.retrofit.model.OutputHighlightData
import com.norsania.norsania.ws.retrofit.model.ProductsCategories

import javax.inject.Inject

import rx.Observable
import rx.schedulers.Schedulers

class ShowcaseManager
constructor(appComponent: AppComponent) {

    // Assigned by the inject call in init, and reading this lateinit property throws if it was
    // never set.
    @Inject
    lateinit var showcaseApi: ShowcaseApi

    init {
        appComponent.inject(this)
    }

    fun getHighlights(): Observable<ShowcaseHighLightData> {

        val cacheData = EscaparateData.Instance.getHighLightData()

        // Cached highlights are returned without any expiry check, unlike the campaign and
        // category caches below.
        return if (cacheData != null) {
            Observable.just(cacheData)
        } else {
            showcaseApi.getHighlightData()
                    .subscribeOn(Schedulers.io())
                    .compose(NetworkUtils.parseHttpErrors())
                    .flatMap(NetworkUtils.checkValidDataByCodes<OutputHighlightData>())
                    .flatMap { output ->
                        if (output.getOutputContent() != null) {
                            // Only non-null content is stored, but getOutputContent() is emitted
                            // either way, so subscribers may receive null.
                            EscaparateData.Instance.setHighLightData(output.getOutputContent())
                        }
                        Observable.just(output.getOutputContent())
                    }
        }

    }

    fun getCampaignClassification(): Observable<ShowcaseClassification> {
        // switchIfEmpty subscribes to the network chain only when the cache Observable completes
        // without emitting, that is, when nothing is cached or the cached value has passed its
        // time limit. The fallback chain and its isRelevance() read are still built eagerly on
        // every call.
        return getCampaignFromCache()
                .switchIfEmpty(
                        getCampaignClassification(
                                isRelevance = isRelevance()
                        )
                                .subscribeOn(Schedulers.io())
                                .compose(NetworkUtils.parseHttpErrors())
                                .flatMap(NetworkUtils.checkValidDataByCodes<ShowcaseClassification>())
                                .flatMap { campaignClassificationBean ->
                                    if (campaignClassificationBean != null) {
                                        EscaparateData.Instance.setShowcaseClassification(campaignClassificationBean)
                                    }
                                    Observable.just(campaignClassificationBean)
                                })

    }

    // Follows the same cache-then-network pattern: a non-empty, unexpired category list is reused,
    // and otherwise the fetched items replace the shared list.
    fun getCategoriesData(): Observable<List<ProductsCategory>> {
        return getProductsCategoriesFromCache()
                .switchIfEmpty(
                        showcaseApi.getCategoriesData()
                                .subscribeOn(Schedulers.io())
                                .compose(NetworkUtils.parseHttpErrors())
                                .flatMap(NetworkUtils.checkValidDataByCodes<ProductsCategories>())
                                .flatMap { data ->
                                    val categoriesList = mutableListOf<ProductsCategory>()
                                    // A null response emits an empty list instead of null and
                                    // leaves the shared list untouched.
                                    if (data != null) {
                                        // The shared reference becomes data.items itself, while
                                        // subscribers get a separate copy, so changes to the
                                        // emitted list do not reach the cache.
                                        ProductsDataLegacy.sharedInstance().productsCategory = data.items
                                        val items = data.items
                                        categoriesList.addAll(items)
                                    }
                                    Observable.just(categoriesList)
                                })

    }

    // No cache is consulted before the request, so every call hits the api with the fixed VERSION.
    // A non-null result is passed to loadCampaignClassificationBean together with pk before it is
    // emitted.
    fun getShowcaseData(pk: Int): Observable<SectionsList> {
        return showcaseApi.getSectionsListForShowcase(pk,VERSION)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(NetworkUtils.checkValidDataByCodes<SectionsList>())
                .flatMap { items ->
                    if (items != null) {
                        EscaparateData.Instance.loadCampaignClassificationBean(items,pk)
                    }
                    Observable.just(items)
                }
    }

    fun getShowcaseDataWithTopBrands(pk:Int): Observable<SectionsList> {
        return getShowcaseData(pk)
                .flatMap {items ->
                    items?.let {
                        // A top-brands section is inserted only when the response carries custom
                        // data. Its position depends on the first section's first element: index 1
                        // for a slider or banner, otherwise index 0. For example, [sliderSection,
                        // grid] becomes [sliderSection, topBrands, grid].
                        if (items.getCustomData() != null)
                        {
                            // first() needs getSections() to hold at least one section. If that
                            // section has no elements, firstOrNull gives null and the else branch
                            // inserts at index 0.
                            val firstElement = items.getSections().first()

                            val firstElementElement = firstElement.getSectionElements().firstOrNull()
                            val section = createDribiaDataSection(items.getCustomData().campaigns)
                            when (firstElementElement) {
                                is SectionElementSlider -> it.add(1, section)
                                is SectionElementBanner -> it.add(1, section)
                                else -> it.add(0, section)
                            }
                        }
                    }
                    Observable.just(items)
                }

    }

    /**
     * Create a section with top brands data and it will be added into Showcase
     */
    private fun createDribiaDataSection(dribiaDataList: List<DribiaCustomDataDetailDTO>): Section {
        // Builds a new Section holding one element that wraps the whole campaigns list.
        val dribiaElement = SectionElementDribiaData(dribiaDataList)
        val section = Section()
        section.add(dribiaElement)
        return section
    }

    // When relevance is on, the RELEVANCE constant is sent as the argument, and otherwise null is
    // passed.
    private fun getCampaignClassification(isRelevance: Boolean): Observable<ResponseWS<ShowcaseClassification>> =
            showcaseApi.getCampaignClassification(if (isRelevance) RELEVANCE else null)

    // Read from MyaccountData each time the campaign request is built, so it reflects the account
    // state at call time.
    private fun isRelevance(): Boolean = MyaccountData.sharedInstance().isRelevance()

    private fun getCampaignFromCache(): Observable<ShowcaseClassification> {
        val campaignClassificationBean = EscaparateData.Instance.getShowcaseClassification()
        val isDataCacheTimeExceeded = EscaparateData.Instance.isCampaignClassificationDataCacheTimeExceeded()

        // Emits the stored classification only if it exists and is within its cache time.
        // Otherwise the Observable completes empty, which starts the switchIfEmpty fallback.
        return if (campaignClassificationBean != null && !isDataCacheTimeExceeded) {
            Observable.just(campaignClassificationBean)
        } else Observable.empty()
    }

    private fun getProductsCategoriesFromCache(): Observable<List<ProductsCategory>> {
        // A null shared list counts as empty, and an empty list always misses. So an empty
        // category response is fetched again on every call.
        val categoriesBean = ProductsDataLegacy.sharedInstance().productsCategory ?: emptyList()
        val isDataCacheTimeExceeded = EscaparateData.Instance.isCategoriesDataCacheTimeExceeded

        return if (!categoriesBean.isEmpty() && !isDataCacheTimeExceeded) {
            Observable.just(categoriesBean)
        } else Observable.empty<List<ProductsCategory>>()
    }

    companion object {
        const val RELEVANCE = ""
        const val VERSION=1
    }
}
