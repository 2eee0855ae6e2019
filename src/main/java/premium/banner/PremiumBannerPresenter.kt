/*
 * Runs a premium subscription banner screen. Opening it records analytics, then loads a banner
 * image and a subscription button in parallel and maps them into a UIPremiumState, which is held
 * by a UiStateHolder and exposed as a StateFlow. The button's action becomes the pending action,
 * and onPendingActionChanged turns that into either a basket add or a subscription cancel. Each
 * operation shows loading first and hides it last. A successful cancel reloads the banner, and a
 * successful basket add tracks the screen and dispatches Back.
 */
package premium.banner

import logging.Logger
import app.membership2.Screen
import app.basket8.AddBasketItem
import arrow.core.Either
import result.Result2 as Result
import app.tracking2.TrackingReporter
import app.ui.UiStateHolder
import app.ui.mvvm.BaseMvvmViewModel
import feature.usecase.FetchFeatureUseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.StateFlow
import premium.PremiumSubscriptionButton.PremiumSubscriptionAction
import premium.mapper.PremiumMapper
import premium.usecase.CancelPremiumSubscriptionUseCase
import premium.usecase.GetPremiumSubscriptionButtonUseCase
import premiumevent.PremiumUiEvent
import ui.premium.UIPremiumState

class PremiumBannerPresenter(
    private val getImageBannerByFeatureUseCase: FetchFeatureUseCase,
    private val getPremiumSubscriptionButtonUseCase: GetPremiumSubscriptionButtonUseCase,
    private val cancelPremiumSubscriptionUseCase: CancelPremiumSubscriptionUseCase,
    private val addProductToBasketUseCase: AddBasketItem,
    private val mapper: PremiumMapper,
    private val analytics: TrackingReporter
) : BaseMvvmViewModel() {

    /**
     * Set from the loaded button's action or by callers. When it is null, onPendingActionChanged
     * does nothing.
     */
    private var pendingAction: PremiumSubscriptionAction? = null
    private val state = UiStateHolder(UIPremiumState())

    fun addProductToBasket() {
        launchBlock {
            showLoading()

            val params = mapper.toBasketParams()

            when (val result = addProductToBasketUseCase.addItem(params)) {
                is Either.Right -> {
                    analytics.trackScreen()
                    dispatchEvent(PremiumUiEvent.Back)
                }

                is Either.Left -> showError(result.value)
            }

            // Reached after either branch of the when, so loading is cleared on success and on
            // failure alike.
            hideLoading()
        }
    }

    fun cancelSubscription() {
        launchBlock {
            showLoading()

            // On success the banner is reloaded to fetch the new button and action. loadBanner
            // launches its own block with its own loading toggles.
            when (val result = cancelPremiumSubscriptionUseCase()) {
                is Result.Success -> loadBanner()
                is Result.Failure -> showError(result.error)
            }

            hideLoading()
        }
    }

    fun getState(): StateFlow<UIPremiumState> = state.getState()

    private fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }

    fun loadBanner() {
        launchBlock {
            showLoading()

            // Banner image and subscription button are requested concurrently
            val banner = async { getImageBannerByFeatureUseCase(Screen.Premium) }
            val button = async { getPremiumSubscriptionButtonUseCase() }

            val banners = banner.await()
            // A failed image lookup is only logged. imageBanner becomes null and the screen still
            // renders from the button result.
            if (banners is Result.Failure) Logger.error("Error retrieving Premium banner image ${banners.error}")
            val imageBanner = (banners as? Result.Success)?.value

            when (val buttonResult = button.await()) {
                is Result.Success -> {
                    val data = buttonResult.value
                    setPendingAction(data.action)
                    // The lambda ignores the current state, so mapper.map alone builds the new
                    // state from the button data and the optional image.
                    updateState { mapper.map(data, imageBanner) }
                }

                is Result.Failure -> {
                    // Without button data, the other fields are kept and only the image is set,
                    // falling back to an empty string when there is no image.
                    updateState { it.copy(landingImage = imageBanner?.image.orEmpty()) }
                    showError(buttonResult.error)
                }
            }

            hideLoading()
        }
    }

    fun onClose() {
        dispatchEvent(PremiumUiEvent.PremiumConditions)
    }

    fun onPendingActionChanged() {
        when (pendingAction) {
            PremiumSubscriptionAction.SUBSCRIBE -> addProductToBasket()
            PremiumSubscriptionAction.CANCEL -> cancelSubscription()
            else -> {}
        }
    }

    fun onScreenOpened() {
        analytics.trackSeltaRia()
        loadBanner()
    }

    fun setPendingAction(value: PremiumSubscriptionAction?) {
        pendingAction = value
    }

    private fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    fun updateState(state: (UIPremiumState) -> UIPremiumState) {
        this.state.updateState(state)
    }
}
