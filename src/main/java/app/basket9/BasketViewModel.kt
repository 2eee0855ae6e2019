/*
 * Holds the state of a checkout basket screen, fed by coroutines that start once attach supplies a
 * scope. The item stream fills the mapped campaign list, and the voucher stream fills the pricing
 * list and total state. The summary stream sets the business type and raises warnings as error
 * events, which BasketStore emits through eventFlow. SLA selections update the mapped list first,
 * then call the shipping use case and restore the old choice if it fails. viewScope stays null
 * until attach, so earlier calls to the launching methods do nothing.
 */
package app.basket9

import actions.BasketAction
import analytics.TrackingSink
import basket.BasketCampaign
import bz.BasketStatusCode
import app.basket.pricing.BasketPricingState
import arrow.core.Either
import com.norsania.br.R
import app.basket8.ObserveBasketItems
import app.basket8.ObserveBasketSummary
import app.basket8.ObserveBasketVouchers
import ui.basket.total.UIBasketTotalState as BasketTotalState
import app.checkout6.ShippingAddressUseCase
import com.norsania.core.model.enums.BusinessType
import kotlinx.coroutines.flow.distinctUntilChanged
import app.errors.ApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import basketmapper.CheckoutBasketUiMapper
import result.Result2
import app.ui.BasketStore
import app.ui.CheckoutActions

class BasketViewModel(
    private val observeBasketDetailUseCase: ObserveBasketSummary,
    private val observeBasketCampaignsUseCase: ObserveBasketItems,
    private val observeBasketPricingsUseCase: ObserveBasketVouchers,
    private val selectCampaignSLAUseCase: ShippingAddressUseCase,
    private val uiBasketMapper: CheckoutBasketUiMapper,
    checkoutLoadingDelegate: TrackingSink
) : BasketContract,
    CheckoutActions,
    TrackingSink by checkoutLoadingDelegate {

    private val basketStore = BasketStore()

    override val uiFlow = session

    /**
     * Written both by the item stream and by updateSelection, so a later item emission replaces
     * any selection made here.
     */
    private val campaignsState = MutableStateFlow<List<BasketStatusCode>>(emptyList())
    override val campaignsFlow: StateFlow<List<BasketStatusCode>> = campaignsState

    private val pricingsState = MutableStateFlow<List<BasketPricingState>>(emptyList())
    override val pricingsFlow: StateFlow<List<BasketPricingState>> = pricingsState

    override val eventFlow = createEventFlow()

    /**
     * Raw campaigns, written by both the item stream and the summary stream, with the last
     * emission winning; selectCampaignSla reads them to find the prior SLA.
     */
    override var currentCampaigns: List<BasketCampaign> = emptyList()

    override var businessType: BusinessType = BusinessType.UNKNOWN
    private val detailState = MutableStateFlow(
        BasketTotalState()
    )
    override val detailFlow: StateFlow<BasketTotalState> = detailState

    override suspend fun setEventError(error: ApiError, persistent: Boolean, duration: Int) =
        basketStore.setEventError(error, persistent, duration)

    override fun onAction(action: BasketAction) {
        when (action) {
            is BasketAction.SelectCampaignSla -> {
                selectCampaignSla(action.campaignId, action.slaId)
            }
        }
    }

    fun observeBasketDetail() {
        viewScope?.launch {
            // Equal consecutive campaign lists are dropped, so repeated emissions are not mapped
            // again.
            observeBasketCampaignsUseCase.observeBasketItems().distinctUntilChanged()
                .collect { campaigns ->
                    currentCampaigns = campaigns
                    campaignsState.update { uiBasketMapper.mapCampaigns(campaigns) }
                }
        }
    }

    fun observePricings() {
        viewScope?.launch {
            observeBasketPricingsUseCase.observeBasketVouchers().distinctUntilChanged()
                .collect { pricings ->
                    if (pricings.isEmpty()) return@collect

                    pricingsState.update { uiBasketMapper.mapPricings(pricings) }
                    // The mapper is given the current state, so fields such as the button flag set
                    // by the summary stream reach it rather than being rebuilt here.
                    detailState.update { state -> uiBasketMapper.mapTotalState(state, pricings) }
                }
        }
    }

    fun createEventFlow() = basketStore.events

    private var campaignJob: Job? = null
    private var viewScope: CoroutineScope? = null

    override fun attach(
        coroutineScope: CoroutineScope
    ) {
        // The scope is stored before the observers start, because they launch through viewScope.
        this.viewScope = coroutineScope

        observeBasketDetail()
        observePricings()

        coroutineScope.launch {
            observeBasketDetailUseCase.observeBasketSummary()
                .collect { result ->
                    currentCampaigns = result.campaigns
                    businessType = result.businessType

                    // A warning blocks checkout, so with any warning the button is disabled, and
                    // with none it is enabled.
                    result.warningError?.let { error -> showError(error) }

                    detailState.update { current ->
                        current.copy(
                            button = current.button.copy(
                                enabled = result.warningError == null
                            )
                        )
                    }
                }
        }
    }

    fun showError(messageError: String) {
        viewScope?.launch {
            // The message is wrapped as a MessageError and sent to the store as a non-persistent
            // event.
            setEventError(
                ApiError.MessageError(messageError), false, R.string.error
            )
        }
    }

    fun selectCampaignSla(
        campaignId: String,
        slaId: String
    ) {
        // Only the newest selection request keeps running.
        campaignJob?.cancel()

        campaignJob = viewScope?.launch {

            onStart()

            val cachedCampaign =
                currentCampaigns.firstOrNull { it.id == campaignId }

            // Null when the campaign is not cached or none of its SLAs is selected.
            val previousSlaId =
                cachedCampaign?.slas.orEmpty().firstOrNull { it.isSelected }?.id

            // Choosing the already selected SLA makes no call, e.g. previous "a" and new "a".
            if (previousSlaId == slaId) {
                onStop()
                return@launch
            }

            // The list is updated before the network call, so the choice shows at once.
            updateSelection(campaignId, slaId)

            val result =
                selectCampaignSLAUseCase.updateShippingAddress(
                    campaignId,
                    slaId
                )
            // On success the new selection simply stays.
            if (result.isLeft()) {
                val error = (result as Either.Left).value
                // Put the previously selected SLA back when the update fails
                previousSlaId?.let {
                    updateSelection(campaignId, it)
                }
                setEventError(error, false, R.string.error)
            }

            // Reached after both success and failure.
            onStop()
        }
    }

    fun updateSelection(
        campaignId: String,
        slaId: String
    ) {
        // The mapper derives the new list from the current one inside update, so concurrent
        // writers do not lose each other's changes.
        campaignsState.update { campaigns ->
            uiBasketMapper.selectSla(campaigns, campaignId, slaId)
        }
    }
}
