/*
 * Drives the onboarding slider: it checks the first-launch flag, builds the list of slider pages
 * and signals when onboarding is done. Page data flows from the use cases through copy-based
 * updates into the state holder, and the UI reads the result from stateFlow. Completion is not
 * part of the state; it goes out as a separate Finished event. startLoadingBanners begins the
 * loading path. completeFirstLaunch awaits setFirstLaunchUseCase.sync() before sending Finished,
 * so the event always follows the sync.
 */
package app.onboarding

import logging.Logger2
import app.membership2.Screen
import app.model.ImageBanner
import result.Result2
import app.ui.UiStateHolder
import app.ui.mvvm.BaseMvvmViewModel
import app.usecase.LoadSummaryUseCase
import app.usecase.OrderSyncUseCase
import onboarding.model.OnboardingPage as BannerItem
import feature.usecase.FeatureListUseCase
import kotlinx.coroutines.flow.StateFlow
import onboarding.OnboardingEvent
import onboarding.UiOnboardingSliderState as OnboardingSliderState

class OnboardingViewModel(
    private val getImageBannersByFeatureUseCase: FeatureListUseCase,
    private val isFirstLaunchUseCase: LoadSummaryUseCase,
    private val setFirstLaunchUseCase: OrderSyncUseCase
) : BaseMvvmViewModel() {

    /**
     * Single holder of the UI state; every change in this class goes through updateState as a copy
     * of the current value.
     */
    private val store = UiStateHolder(OnboardingSliderState())
    val stateFlow: StateFlow<OnboardingSliderState> get() = store.state
    fun updateState(state: (OnboardingSliderState) -> OnboardingSliderState) = store.updateState(state)

    fun completeFirstLaunch() {
        launchBlock {
            setFirstLaunchSuspend()
            emitOnboardingFinished()
        }
    }

    fun startLoadingBanners() {
        launchBlock {
            loadBanners()
        }
    }

    private fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }
    private fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    private fun emitOnboardingFinished() {
        dispatchEvent(OnboardingEvent.Finished)
    }

    private fun loadBanners() {
        launchBlock {
            showLoading()
            // When the first-launch check returns false, loading ends and Finished is sent at
            // once, so no pages are built.
            if (!checkFirstLaunchSuspend()) {
                hideLoading()
                emitOnboardingFinished()
                return@launchBlock
            }

            val banners = mutableListOf<BannerItem>()
            // The content page always comes first and image pages are appended after it, so a
            // failed fetch still leaves one page.
            banners.add(BannerItem.ContentPage("https://cdn.example/onboarding.mp4"))

            when (val result = getImageBannersByFeatureUseCase(listOf(Screen.SliderSecond))) {
                is Result2.Success -> {
                    hideLoading()
                    // On success with two banners, pages become [content, image1, image2], and the
                    // loading flag is cleared before they are set.
                    updateState { state -> state.addBannersAndUpdate(banners, result.value) }
                }
                is Result2.Failure -> {
                    Logger2.logError("Error getting onboarding Banner image")
                    updateState { it.withBanners(banners) }
                    hideLoading()
                }
            }
        }
    }


    private suspend fun checkFirstLaunchSuspend(): Boolean {
        return isFirstLaunchUseCase.execute()
    }

    private suspend fun setFirstLaunchSuspend() {
        setFirstLaunchUseCase.sync()
    }

    private fun List<ImageBanner>.mapBanners(): List<BannerItem> {
        return map { BannerItem.ImagePage(it.zoneUrl) }
    }

    private fun OnboardingSliderState.withBanners(banners: List<BannerItem>) =
        copy(pages = banners)

    /**
     * Appends to the passed list in place and stores that same list as pages.
     */
    private fun OnboardingSliderState.addBannersAndUpdate(
        banners: MutableList<BannerItem>,
        imageBanners: List<ImageBanner>
    ): OnboardingSliderState {
        banners.addAll(imageBanners.mapBanners())
        return copy(pages = banners)
    }
}
