/*
 * Keeps a fast-buy modal's state in a MutableStateFlow, with the current product, chosen variation
 * and campaign id held in plain fields next to it. addToCart fills those fields and builds the
 * first modal state through the mapper. selectSize and selectQuantity then reshape that state.
 * confirm turns the state into an order request and sends it once on a channel, which events
 * exposes as a flow.
 */
package app.quarebex

import app.filters.components.ProductFilterChipState
import app.productdetail.CategoryEffect
import app.productdetail.BriteRiaState
import app.product3.ProductItemState
import app.product3.ProductVariationState
import app.productvariant.FlashSaleVariationStateMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.receiveAsFlow
import timber.log.Timber

/**
 * Holds the fast-buy modal state; nothing launches until setCoroutineScope has been called, and
 * until then confirm and addToCart return without effect.
 */
class BriteRiaViewModel2(
    private val mapper: FlashSaleVariationStateMapper
) : MediaPlayerBase {

    /**
     * Null until addToCart or setItem runs; while it is null, selectSize and confirm return
     * without doing anything.
     */
    private var item: ProductItemState? = null
    private var selectedSize: ProductVariationState? = null
    private var campaignId: String? = null

    val mutableState: MutableStateFlow<BriteRiaState> = MutableStateFlow(BriteRiaState())
    /**
     * A channel created with no capacity is a rendezvous channel, so send suspends until a
     * collector of events takes the value, and each value reaches only one collector.
     */
    private val sideEffects = Channel<CategoryEffect.BriteRiaActionSuccess>()
    val events: Flow<CategoryEffect.BriteRiaActionSuccess>
        get() = sideEffects.receiveAsFlow()
    private var coroutineScope: CoroutineScope? = null

    private val state: BriteRiaState
        get() = mutableState.value

    override fun selectSize(size: ProductFilterChipState) {
        Timber.d("onSelectBriteRiaSize Size: $size")
        val product = item?: return
        // The variation is matched by its option equalling the chip's name; with no match, both
        // the state and the previous selectedSize stay unchanged.
        val variation = product.variations.find { it.option == size.name }
        if (variation != null) {
            selectedSize = variation
            mutableState.update {
                mapper.selectVariation(
                    state = it,
                    variation = variation
                )
            }
        }
    }



    override fun dismiss() {
        val newState = state.copy(isVisible = false)
        mutableState.update {
            newState
        }
    }

    override fun selectQuantity(quantity: Int) {
        // Quantity changes are ignored until some variation has been selected.
        val variation = selectedSize?: return
        val newState = mapper.updateQuantity(
            state = state,
            quantity = quantity,
            variation = variation
        )
        mutableState.update {
            newState
        }
    }

    /**
     * The parameter shadows the state property, so the order is built from the state passed in,
     * not from the flow's current value.
     */
    override fun confirm(state: BriteRiaState) {
        val variation = selectedSize ?: return
        val item = item ?: return
        val scope = coroutineScope ?: return
        scope.launch {
            // The modal is hidden first; the order event follows only after the request is built.
            dismiss()
            val orderRequest = mapper.buildOrderRequest(
                state = state,
                campaignId = campaignId.orEmpty(),
                product = item,
                variation = variation
            )
            // Suspends inside the launched coroutine until a collector receives the event.
            sideEffects.send(CategoryEffect.BriteRiaActionSuccess(orderRequest))
        }
    }

    override fun getBriteRiaState(): StateFlow<BriteRiaState> =
        mutableState.asStateFlow()


    fun setCoroutineScope(coroutineScope: CoroutineScope) {
        this.coroutineScope = coroutineScope
    }

    fun getCampaignId(): String? = campaignId

    fun getSelectedSize(): ProductVariationState? = selectedSize

    fun setItem(item: ProductItemState?) {
        this.item = item
    }


    fun setSelectedSize(selectedSize: ProductVariationState?) {
        this.selectedSize = selectedSize
    }

    fun setCampaignId(campaignId: String?) {
        this.campaignId = campaignId
    }




    /**
     * An explicit size wins; otherwise the first variation with stock above zero is picked, and if
     * none has stock the loading flag is cleared and no sheet opens.
     */
    fun addToCart(item: ProductItemState, selectedSize: ProductVariationState?) {
        Timber.d("onAddToCartClicked Item: $item")
        val scope = coroutineScope?: return
        scope.launch {
            mutableState.update {
                it.copy(isLoading = true)
            }
            // The campaign id is stored and later sent with the order request.
            setCampaignId(item.campaignId)
            setItem(item)
            // For example, with no explicit size and variations whose maxQuantity is 0, 3 and 5,
            // the one with 3 is chosen.
            val selected = selectedSize ?: item.variations.find {
                it.maxQuantity > 0
            }
            setSelectedSize(selected)

            val variation = getSelectedSize()
            if (variation != null) {
                // The mapper's result replaces the whole state, including the loading flag set
                // above.
                val modalState = mapper.buildState(
                    item = item,
                    variationSelected = variation
                )
                mutableState.update {
                   modalState
                }
            } else {
                mutableState.update { it.copy(isLoading = false) }
            }
        }
    }
}
