/*
 * Drives a showcase screen. It reads a showcase ID from saved state, fetches a personalization
 * mode and then the mosaic page, maps the page into list items, and publishes loading, items,
 * premium and scroll values through one state holder. loadShowcase starts member, favorite-brand,
 * mosaic, expiration and native-ad loading as separate coroutines, so they finish in any order and
 * share mutable fields such as isAdMobAdvertiseEnabled, expiresAt and favoriteBrandIds. Banner and
 * campaign clicks are tracked and turned into navigation or dialog events, and campaigns marked as
 * adult content first pass a disclaimer step. Header views are tracked once per mosaic load, and
 * onCleared releases the native ad and pending RxJava subscriptions.
 */
package app.showcase

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.adobe.EnvVarFetcherE
import app.adobe.EnvVarFetcherK
import app.analytics.ShowcaseAnalytics
import app.campaign.isAdultContent
import app.destination.DeeplinkResolver
import app.engagement.ShowcaseMosaicRepository
import app.errors.ApiError
import arrow.core.Either
import io.DateTimeFormats
import logging.Logger2
import app.member.MemberCounter
import ads.AdSlot as ItemType
import ads.ShowcaseItemMapper
import result.Result2 as Result
import app.search.CartDataSource
import app.search.DetailDataSource
import app.search.SearchDataSource
import app.time.systemToSaoPaulo
import app.time.toSaoPaulo
import app.ui.UiStateHolder
import app.ui.mvvm.BaseMvvmViewModel
import usecase5.IndexedFetchUseCase
import usecase5.IndexedRepositoryUseCase
import usecase5.TrackedFetchUseCase
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.NativeAdOptions
import com.norsania.core.model.enums.BusinessType
import com.norsania.remote.model.showcase.section.BusinessTypeRemote
import com.norsania.remote.model.showcase.section.MosaicRemote
import com.norsania.remote.model.showcase.section.ShowcaseSectionElementBannerRemote
import com.norsania.remote.model.showcase.section.ShowcaseSectionElementCampaignRemote
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import java.time.LocalDateTime
import java.time.ZonedDateTime
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ShowcaseViewModel(
    private val context: Context,
    private val deeplinkProcessor: DeeplinkResolver,
    private val isAdultContentAcceptedUseCase: IndexedFetchUseCase,
    private val addAdultContentAcceptedUseCase: IndexedRepositoryUseCase,
    private val getMosaicPersonalizationCriteriaUseCase: TrackedFetchUseCase,
    private val getMemberUseCase: MemberCounter,
    private val analytics: ShowcaseAnalytics,
    private val showcaseManager: ShowcaseMosaicRepository,
    private val isGarlaLorEnabledUseCase: EnvVarFetcherE,
    private val getGarlaLorUseCase: CartDataSource,
    private val addGarlaLorUseCase: SearchDataSource,
    private val deleteFavoriteBrandUseCase: DetailDataSource,
    private val isAdMobAdvertiseEnabledUseCase: EnvVarFetcherK,
    savedStateHandle: SavedStateHandle
) : BaseMvvmViewModel() {

    /**
     * Single source of UI state; every change goes through updateState as a copy of the current
     * ShowcaseCategoryState.
     */
    private val state = UiStateHolder(ShowcaseCategoryState())
    /**
     * Holds the mosaic fetch subscriptions so onCleared can dispose them together with the
     * ViewModel.
     */
    private val disposables = CompositeDisposable()

    // Showcase ID from SavedStateHandle
    private val showcaseId: Long by lazy {
        // Lazy, so the saved-state lookup happens on first use; a missing key yields 0, which is
        // then used for fetching and tracking like any other ID.
        savedStateHandle.get<Long>("PARAM_SHOWCASE_ID") ?: 0L
    }

    private val showcaseItemMapper = ShowcaseItemMapper()
    /**
     * Set on each successful mosaic load and read by the expiration poller; null means the
     * showcase never counts as expired.
     */
    private var expiresAt: ZonedDateTime? = null
    /**
     * Maps an item's list position to its section title and whether a view event is still pending,
     * e.g. a header at position 5 stays true until trackVisibleHeaders reports it.
     */
    private val headerVisibility = mutableMapOf<Int, Pair<String, Boolean>>()

    /**
     * Replaced wholesale by loadGarlaLor and edited in place by the add and remove calls;
     * isFavoriteBrand reads it on each click.
     */
    private var favoriteBrandIds = mutableListOf<String>()
    private var isGarlaLorEnabled = false
    /**
     * Written by both loadAdMobBanner and loadPersonalizationMode; onMosaicLoaded reads whichever
     * value is current when the mosaic arrives.
     */
    private var isAdMobAdvertiseEnabled = false

    private val nativeAdState = MutableStateFlow<UnifiedNativeAd?>(null)
    /**
     * Read-only view of the loaded native ad; it stays null when ads are disabled or loading
     * fails.
     */
    val nativeAd: StateFlow<UnifiedNativeAd?> = nativeAdState

    /**
     * Check if expired at time
     */
    private fun isExpired(expiresAt: ZonedDateTime?): Boolean =
        expiresAt
            ?.isBefore(LocalDateTime.now().systemToSaoPaulo())
            ?: false

    /**
     * Emits the expiration status every 30 seconds
     */
    private fun expirationFlow(): Flow<Boolean> = flow {
        // Polls until the collecting coroutine is cancelled, and the first check comes 30 seconds
        // after collection starts, not immediately. isExpired compares expiresAt with the current
        // time converted by systemToSaoPaulo.
        while (true) {
            delay(30_000L)
            emit(isExpired(expiresAt))
        }
    }

    /**
     * Show the refresh mosaic option while the showcase is expired
     */
    private fun observeExpiration() {
        launchBlock {
            // collectLatest keeps the flag in step with each tick: once expiresAt has passed,
            // every later tick sets showRefreshMosaic, and a reload that moves expiresAt forward
            // keeps it cleared.
            expirationFlow().collectLatest { isExpired ->
                if (isExpired) {
                    updateState { it.copy(showRefreshMosaic = true) }
                } else {
                    updateState { it.copy(showRefreshMosaic = false) }
                }
            }
        }
    }

    /**
     * Load Google AdMob first check if advertise is enabled
     */
    private fun loadAdMobBanner() {
        viewModelScope.launch {
            // loadPersonalizationMode also looks this flag up before fetching the mosaic, so
            // onMosaicLoaded maps items with the looked-up value.
            isAdMobAdvertiseEnabled = when (val result = isAdMobAdvertiseEnabledUseCase()) {
                is Result.Failure -> false
                is Result.Success -> result.data
            }
            // When the flag is false or its lookup failed, no ad request is made and nativeAd
            // stays null.
            if (!isAdMobAdvertiseEnabled) return@launch
            try {
                val adId = "ca-app-pub-0000000000000000/0000000000"
                val nativeAd = loadNativeAd(adId)
                // Publishing the ad lets the UI observe it; onCleared destroys whatever ad is held
                // here.
                nativeAdState.value = nativeAd
            } catch (e: Throwable) {
                // Any load failure, including the exception raised from onAdFailedToLoad, is
                // logged and swallowed, leaving nativeAd unchanged.
                Logger2.errorWithCause(e, "Error loading Google AdMob banner")
            }
        }
    }

    // Google AdMob native ad loader
    private suspend fun loadNativeAd(adUnitId: String): UnifiedNativeAd = suspendCancellableCoroutine { cont ->
        val nativeAdOptions = NativeAdOptions.Builder().setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE).build()
        // The loader callbacks bridge the callback-based AdMob API into this suspend function; an
        // ad delivered after the coroutine is no longer active is destroyed instead of being
        // returned.
        val adLoader = AdLoader.Builder(context, adUnitId)
            .withNativeAdOptions(nativeAdOptions)
            .forUnifiedNativeAd { nativeAd ->
                if (cont.isActive) cont.resume(nativeAd) else nativeAd.destroy()
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: Int) {
                    // Wraps the numeric error code in an exception so the catch block in
                    // loadAdMobBanner logs it.
                    cont.resumeWithException(Exception("Ad failed to load: $loadAdError"))
                }
            })
            .withNativeAdOptions(nativeAdOptions)
            .build()

        // The request is sent only after both callbacks are registered on the builder.
        adLoader.loadAd(AdRequest.Builder().build())

        // The continuation resumes exactly once, from forUnifiedNativeAd on success or onAdFailedToLoad
        // on failure; cancellation only logs and does not stop the pending AdLoader request.
        cont.invokeOnCancellation {
            Logger2.error("Cancelling AdLoader request")
        }
    }

    /**
     * Handle favorite button click on a campaign
     */
    fun onFavoriteCampaignClicked(campaign: ShowcaseSectionElementCampaignRemote) {
        // The brand ID is compared as a string, the same form stored in favoriteBrandIds.
        val brandId = campaign.brandId.toString()

        // Example: with favorites ["12"], brand 12 raises the delete dialog event carrying the ID
        // that removeFavoriteBrand takes, while brand 13 is added right away.
        if (isFavoriteBrand(brandId)) {
            // Already in favorites → show delete confirmation
            dispatchEvent(ShowcaseEvent.ShowDeleteDialog(brandId))
        } else {
            // Not in favorites → add to favorites
            addFavoriteBrand(campaign.brandId.toString())
        }
    }

    fun isFavoriteBrand(brandId: String) =
        favoriteBrandIds.contains(brandId)

    override fun onCleared() {
        // Destroying the held native ad releases its resources, and clearing the disposables stops
        // an in-flight mosaic fetch from delivering to this ViewModel.
        nativeAdState.value?.destroy()
        disposables.clear()
        super.onCleared()
    }

    /**
     * Check if favorite brands feature is enabled
     */
    fun isGarlaLorEnabled(): Boolean {
        // Reflects the last loadGarlaLor lookup; it is false before that lookup finishes or when
        // it failed.
        return isGarlaLorEnabled
    }

    fun getState(): StateFlow<ShowcaseCategoryState> = state.getState()

    /**
     * The lambda receives the current state and returns its replacement, so callers copy only the
     * fields they change.
     */
    fun updateState(state: (ShowcaseCategoryState) -> ShowcaseCategoryState) {
        this.state.updateState(state)
    }

    /**
     * Load mosaic personalization mode
     */
    fun loadPersonalizationMode() {
        // Loading is shown before the mode lookup and is cleared only by onMosaicLoaded or
        // onMosaicError.
        updateState { it.copy(isLoading = true) }
        launchBlock {
            val mode = when (val result = getMosaicPersonalizationCriteriaUseCase()) {
                is Result.Success -> {
                    Logger2.debug("Mosaic personalization mode retrieved: ${result.data}")
                    result.data as String
                }

                is Result.Failure -> {
                    // A failed lookup does not stop loading; the mosaic is still requested with
                    // the fallback mode.
                    Logger2.error("Error getting mosaic personalization mode: ${result.error}")
                    ""
                }
            }

            // Reading the ad flag again right before the fetch lets a refresh pick up a changed
            // setting for the item mapping.
            isAdMobAdvertiseEnabled = when (val result = isAdMobAdvertiseEnabledUseCase()) {
                is Result.Failure -> false
                is Result.Success -> result.data
            }
            // Runs only after both lookups finish, because loadMosaic is called last in this
            // coroutine.
            loadMosaic(mode)
        }
    }

    /**
     * Load mosaic
     */
    private fun loadMosaic(personalizationMode: String) {
        // The subscription is only added to disposables; results are handed to the main thread
        // through viewModelScope.
        val disposable = showcaseManager.fetchMosaicPage(showcaseId, personalizationMode)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { mosaic -> viewModelScope.launch { onMosaicLoaded(mosaic) } },
                { error -> viewModelScope.launch { onMosaicError(error) } }
            )

        disposables.add(disposable)
    }

    /**
     * Handle mosaic loaded
     */
    private fun onMosaicLoaded(mosaic: MosaicRemote) {
        Logger2.debug("Showcase category retrieve successfully")

        // Every showcase except ID 14 tracks the last underscore-separated part of the template,
        // e.g. "grid_3" reports "3"; a missing header or template skips tracking.
        if (showcaseId != 14L) {
            // Track window template
            mosaic.header?.template?.split("_")
                ?.lastOrNull()
                ?.let { windows ->
                    analytics.trackWindowTemplate(windows)
                }
        }

        // Parse expiration
        expiresAt = mosaic.header?.expiresAt?.let {
            // The header timestamp is parsed with the shared date-time format and converted with
            // toSaoPaulo; a missing value resets expiresAt to null, so an older expiry does not
            // carry over.
            LocalDateTime.parse(it, DateTimeFormats.dateTime()).toSaoPaulo()
        }

        // The mapper receives the current ad flag, so the item list depends on whichever flag
        // lookup finished last.
        val items = showcaseItemMapper.toShowcaseItems(mosaic, isAdMobAdvertiseEnabled)

        // Build headers map for visibility tracking
        headerVisibility.clear()
        // Positions are recorded after clearing, so every header is pending again on each load and
        // positions from an earlier mosaic are dropped.
        items.forEachIndexed { index, showcaseItem ->
            if (showcaseItem.type == ItemType.HEADER) {
                headerVisibility[index] = showcaseItem.sectionTitle to true
            }
        }


        // One update publishes the new items and clears both the loading state and the refresh
        // prompt.
        updateState {
            it.copy(
                isLoading = false,
                showRefreshMosaic = false,
                showcaseItems = items,
            )
        }
    }

    /**
     * Handle mosaic error
     */
    private fun onMosaicError(error: Throwable) {
        Logger2.report(error)
        // Items are emptied rather than kept, so a failed refresh leaves no earlier mosaic on
        // screen before the generic error is shown.
        updateState {
            it.copy(
                isLoading = false,
                showcaseItems = listOf()
            )
        }
        showError(ApiError.UnknownError)
    }

    /**
     * Handle banner click
     */
    fun onBannerClicked(
        banner: ShowcaseSectionElementBannerRemote,
        relativePosition: Int
    ) {
        // Tracking comes before navigation, so the click is counted even when the URL cannot be
        // resolved.
        analytics.trackBannerClick(
            banner = banner,
            relativePosition = relativePosition,
            showcaseId = showcaseId.toInt()
        )
        openDeeplink(banner.url)
    }

    /**
     * Handle campaign click with adult disclaimer
     */
    fun onCampaignClicked(
        campaign: ShowcaseSectionElementCampaignRemote,
        relativePosition: Int
    ) {
        // Runs in a coroutine because the acceptance lookup suspends.
        launchBlock {
            loadCampaignAvailability(campaign, relativePosition)
        }
    }

    /**
     * Load campaign availability to show adult disclaimer
     */
    private suspend fun loadCampaignAvailability(
        campaign: ShowcaseSectionElementCampaignRemote,
        relativePosition: Int
    ) {
        val campaignId = campaign.pk

        // If not adult content, navigate directly
        if (!campaign.isAdultContent()) {
            // Campaigns not marked as adult content skip both the stored-acceptance lookup and the
            // disclaimer.
            handleCampaign(campaign, relativePosition)
            return
        }

        // Check if already accepted
        val isAccepted = isAdultContentAcceptedUseCase(campaignId)

        // Acceptance is looked up per campaign pk, so accepting one campaign does not cover
        // another; without it, the disclaimer event carries the campaign and position needed to
        // resume through onAdultContentAccepted.
        if (isAccepted) {
            handleCampaign(campaign, relativePosition)
        } else {
            // Show adult disclaimer
            dispatchEvent(ShowcaseEvent.ShowAdultDisclaimer(campaign, relativePosition))
        }
    }

    /**
     * Store the adult content acceptance and continue with the campaign
     */
    fun onAdultContentAccepted(
        campaign: ShowcaseSectionElementCampaignRemote,
        relativePosition: Int
    ) {
        launchBlock {
            // Storing the acceptance first means the next click on this campaign passes the check
            // in loadCampaignAvailability without the disclaimer.
            addAdultContentAcceptedUseCase(campaign.pk)
            handleCampaign(campaign, relativePosition)
        }
    }

    /**
     * Handle campaign click (after adult check)
     */
    private fun handleCampaign(
        campaign: ShowcaseSectionElementCampaignRemote,
        relativePosition: Int
    ) {
        // Inactive campaigns go to the preview and are not counted by trackCampaignClick.
        if (campaign.isCampaignActive) {
            analytics.trackCampaignClick(
                campaign = campaign,
                relativePosition = relativePosition,
                showcaseId = showcaseId.toInt()
            )

            // Example: FLASH_SALES navigates in-app with the showcase and campaign IDs, TRAVEL
            // opens campaign.url through the deeplink resolver, and any other type is only
            // reported, after the click has already been tracked.
            when (campaign.getBusinessTypeEnum()) {
                BusinessTypeRemote.FLASH_SALES -> {
                    // Navigate to campaign
                    dispatchEvent(
                        ShowcaseEvent.NavigateToCampaign(
                            showcaseId = showcaseId,
                            campaignId = campaign.pk.toLong(),
                            campaignName = campaign.name,
                            businessType = BusinessType.FLASH_SALES
                        )
                    )
                }

                BusinessTypeRemote.ADS,
                BusinessTypeRemote.TRAVEL,
                BusinessTypeRemote.TORROTIA -> {
                    openDeeplink(campaign.url)
                }

                else -> {
                    Logger2.report(IllegalArgumentException("Unknown campaign business_type: ${campaign.businessType}"))
                }
            }
        } else {
            // Campaign expired - navigate to preview
            dispatchEvent(
                ShowcaseEvent.NavigateToPreviewCampaign(
                    campaignId = campaign.pk.toLong(),
                    campaignName = campaign.name
                )
            )
        }
    }

    /**
     * Open deeplink
     */
    private fun openDeeplink(url: String?) {
        // A null or empty url ends the chain early and is reported instead of navigating;
        // otherwise the parsed Uri goes through the resolver and its target is sent as a
        // navigation event.
        url
            .orEmpty()
            .takeIf(String::isNotEmpty)
            ?.let { urlFormatted ->
                Uri.parse(urlFormatted)
                    .let(deeplinkProcessor::resolve)
            }
            ?.let { target ->
                dispatchEvent(ShowcaseEvent.NavigateToDeeplink(target))
            }
            ?: Logger2.report(IllegalArgumentException("Received unhandled deeplink: $url"))
    }

    /**
     * Handle scroll position change
     */
    fun onPositionChanged(yPosition: Int) {
        // Direction comes from comparing the stored position with the new one, e.g. stored 300 and
        // new 120 tracks a scroll up; an equal value tracks nothing but is still stored.
        when {
            state.getState().value.currentScrollPosition > yPosition -> {
                analytics.trackScrollUp()
            }

            state.getState().value.currentScrollPosition < yPosition -> {
                analytics.trackScrollDown()
            }
        }

        updateState { it.copy(currentScrollPosition = yPosition) }
    }

    /**
     * Track visible headers
     */
    fun trackVisibleHeaders(firstVisible: Int, lastVisible: Int) {
        (firstVisible..lastVisible).forEach { position ->
            headerVisibility[position]?.let { (headerName, isPending) ->
                if (isPending) {
                    // Only pending headers inside the inclusive visible range are tracked and then
                    // marked done, so each header is reported at most once per mosaic load however
                    // often it scrolls into view; a range whose first value is greater than its
                    // last tracks nothing.
                    analytics.trackHeaderView(headerName, showcaseId)
                    headerVisibility[position] = headerName to false
                }
            }
        }
    }

    /**
     * Refresh favorite brands list
     */
    fun refreshGarlaLor() {
        // Reloads the flag and the favorite list from the data source, replacing any local edits.
        loadGarlaLor()
    }

    /**
     * Refresh entire showcase - track analytics and reload
     */
    fun refreshShowcase() {
        analytics.trackRefresh(showcaseId.toString())
        // A refresh repeats the whole mode, ad flag and mosaic sequence and shows the loading
        // state again.
        loadPersonalizationMode()
    }

    /**
     * Track showcase view with the personalization mode
     */
    fun trackShowcaseView() {
        launchBlock {
            // The mode is fetched again here instead of reusing the one from
            // loadPersonalizationMode, so tracking does not wait for the mosaic.
            val mode = when (val result = getMosaicPersonalizationCriteriaUseCase()) {
                is Result.Failure -> ""
                is Result.Success -> result.data as String
            }

            // Showcase 7 is tracked with its own event
            if (showcaseId == 7L) {
                // Showcase ID 7 goes to a separate analytics event with the same arguments.
                analytics.trackSpecialShowcaseView(showcaseId, mode)
            } else {
                analytics.trackShowcaseView(showcaseId, mode)
            }
        }
    }

    /**
     * Load the whole showcase
     */
    fun loadShowcase () {
        // Each loader launches its own coroutine, so this order only sets the start order; the
        // requests run concurrently and update state as each one completes.
        loadMember()
        loadGarlaLor()
        loadPersonalizationMode()
        observeExpiration()
        loadAdMobBanner()
    }

    /**
     * Load member information
     */
    private fun loadMember() {
        launchBlock {
            when (val result = getMemberUseCase.getMember()) {
                is Either.Right -> {
                    Logger2.debug("Member retrieved: ${result.value}")
                    // Premium status comes from the member's hasPremium; a failed lookup counts as
                    // not premium.
                    updateState { it.copy(isPremiumMember = result.value.hasPremium()) }
                }

                is Either.Left -> {
                    Logger2.error("Error getting member: ${result.value}")
                    updateState { it.copy(isPremiumMember = false) }
                }
            }
        }
    }

    /**
     * Load favorite brands if the feature is enabled
     */
    private fun loadGarlaLor() {
        launchBlock {
            // The feature flag is read again on every call, and a failed lookup disables the
            // feature.
            isGarlaLorEnabled = when (val result = isGarlaLorEnabledUseCase()) {
                is Result.Failure -> false
                is Result.Success -> result.data
            }
            // When the feature is disabled, favoriteBrandIds keeps its previous contents and no
            // refresh event is sent.
            if (!isGarlaLorEnabled) return@launchBlock

            when (val result = getGarlaLorUseCase.loadCart()) {
                is Result.Success -> {
                    Logger2.debug("Favorite brands retrieved: ${result.data}")
                    // The list is rebuilt from the returned brand IDs, replacing earlier entries,
                    // and the adapter refresh redraws favorite markers.
                    favoriteBrandIds = result.data.map { it.brandId }.toMutableList()
                    dispatchEvent(ShowcaseEvent.RefreshAdapter)
                }

                is Result.Failure -> {
                    // On failure the previous list stays in place.
                    Logger2.error("Error getting favorite brands: ${result.error}")
                }
            }
        }
    }

    /**
     * Add brand to favorites
     */
    private fun addFavoriteBrand(brandId: String) {
        launchBlock {
            // The shared isLoading flag is raised for the length of the call and lowered
            // afterwards, whatever the result.
            updateState { it.copy(isLoading = true) }
            val result = addGarlaLorUseCase.search(brandId)
            when (result) {
                is Result.Success -> {
                    Logger2.debug("Brand $brandId added to favorites")
                    analytics.trackFavoriteBrandAdded(brandId)
                    // The local list changes only after the data source confirms, so
                    // isFavoriteBrand follows the stored favorites.
                    favoriteBrandIds.add(brandId)
                    dispatchEvent(ShowcaseEvent.RefreshAdapter)
                    dispatchEvent(ShowcaseEvent.ShowSuccessDialog)
                }

                is Result.Failure -> {
                    Logger2.error("Error adding favorite brand: ${result.error}")
                    // The adapter is refreshed on failure too, so the item redraws in its
                    // unchanged state.
                    dispatchEvent(ShowcaseEvent.RefreshAdapter)
                }
            }
            updateState { it.copy(isLoading = false) }
        }
    }

    /**
     * Remove brand from favorites
     */
    fun removeFavoriteBrand(brandId: String) {
        launchBlock {
            updateState { it.copy(isLoading = true) }
            // Removal goes through fetchDetail on the injected data source, using the brand ID.
            val result = deleteFavoriteBrandUseCase.fetchDetail(brandId)
            when (result) {
                is Result.Success -> {
                    analytics.trackFavoriteBrandRemoved(brandId)
                    Logger2.debug("Brand $brandId removed from favorites")
                    // remove drops the first matching entry, and only after the data source
                    // succeeds.
                    favoriteBrandIds.remove(brandId)
                    dispatchEvent(ShowcaseEvent.RefreshAdapter)
                }

                is Result.Failure -> {
                    Logger2.error("Error deleting favorite brand: ${result.error}")
                    // The failure path also refreshes the adapter, so the item redraws with the
                    // brand still marked.
                    dispatchEvent(ShowcaseEvent.RefreshAdapter)
                }
            }
            updateState { it.copy(isLoading = false) }
        }
    }

    companion object
}
