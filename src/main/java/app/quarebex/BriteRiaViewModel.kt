/*
 * Holds the state of a fast-buy sheet for one product and its chosen variation, and exposes it as
 * a StateFlow, with one-off results sent through a channel-backed Flow. After setCoroutineScope,
 * addToCart has to run first. It loads per-variation stock, merges that stock into the product,
 * stores the product along with its campaign id and brand, and builds the first state through the
 * mapper. The colour, size and quantity methods then narrow selectedVariation against that stored
 * product and pass it to the mapper to get the next state. confirm hides the sheet, turns the
 * selection into an order request and sends it as an effect.
 */
package app.quarebex

import app.torrotia.product.TorrotiaProductVariationStock
import app.campaign3.ItemLoader
import app.filters.components.ProductFilterChipState
import app.product3.ProductItemState
import app.product3.ProductVariationState
import app.productdetail.CategoryEffect
import app.productdetail.BriteRiaState
import app.productvariant.ProductVariationStateMapper
import result.Result2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger2

/**
 * Fast-buy sheet state behind MediaPlayerApi: selectColor picks a colour, selectSize a size,
 * selectQuantity a quantity, confirm confirms and dismiss hides the sheet.
 */
class BriteRiaViewModel(
  private val mapper: ProductVariationStateMapper,
  private val getVariationStockByProductIdUseCase: ItemLoader,
) : MediaPlayerApi {

  /**
   * The variation that quantity updates and confirm act on; while it is null, both do nothing.
   */
  private var selectedVariation: ProductVariationState? = null
  /**
   * Product whose variations carry fetched stock, set by applyVariationStock; colour and size
   * lookups search only this copy, so before it is set they find nothing.
   */
  private var currentProduct: ProductItemState? = null
  private val stateFlow = MutableStateFlow(BriteRiaState())
  /**
   * Nothing launches until setCoroutineScope provides a scope; before that, confirm and
   * add-to-cart do nothing.
   */
  private var coroutineScope: CoroutineScope? = null
  /**
   * Set together with brand only by a successful stock load; confirm passes empty strings while
   * they are still null.
   */
  private var campaignId: String? = null
  private var brand: String? = null
  private fun getState(): BriteRiaState = stateFlow.value
  /**
   * Rendezvous channel: send suspends until the collector of getEffects receives, and each effect
   * reaches only one collector.
   */
  private val actionChannel = Channel<CategoryEffect>()
  fun getBrand(): String? = brand
  fun getCampaignId(): String? = campaignId
  /**
   * Hands out the mutable flow itself, so callers can write state directly, unlike the read-only
   * view from getBriteRiaState.
   */
  fun getMutableState(): MutableStateFlow<BriteRiaState> = stateFlow
  override fun selectColor(color: ProductFilterChipState) {
    Logger2.log("onSelectBriteRiaColor Color: $color")
    // Keeps every variation whose colour matches the chip name, ignoring case; with no current
    // product the list is empty.
    val variations = currentProduct?.variations
      ?.filter {
        it.color.equals(
          color.name,
          ignoreCase = true,
        )
      }.orEmpty()

    // Prefers the new colour in the previously selected size, so switching colour keeps the size:
    // with red M selected, picking blue selects blue M if it exists, else the first blue
    // variation, else null.
    selectedVariation = variations.firstOrNull {
      it.option.equals(
        selectedVariation?.option,
        ignoreCase = true,
      )
    } ?: variations.firstOrNull()

    // Sizes offered for this colour, skipping variations without an option; the order follows the
    // variation list and duplicates are not removed.
    val sizes = variations.filter {
      !it.option.isNullOrEmpty()
    }.map { it.option.orEmpty() }

    stateFlow.value =
      mapper.selectColor(getState(), color, sizes, selectedVariation)
  }

  override fun selectSize(size: ProductFilterChipState) {
    Logger2.log("onSelectBriteRiaSize Size: $size")

    // A selected colour counts only when more than one colour is listed; with a single colour the
    // search goes straight to any variation of that size.
    val selectedColor = getState().colorList
      .takeIf { it.size > 1 }
      ?.firstOrNull { it.selected }

    // Looks for the size within the selected colour first; if that colour lacks it, the elvis
    // falls through to the first variation of that size in any colour.
    val variation = selectedColor
      ?.let { color ->
        currentProduct?.variations
          ?.filter { it.color.equals(color.name, ignoreCase = true) }
          ?.firstOrNull { it.option.equals(size.name, ignoreCase = true) }
      }
      ?: currentProduct?.variations
        ?.firstOrNull { it.option.equals(size.name, ignoreCase = true) }

    // Assigned even when nothing matched, so an unknown size clears the selection and later
    // quantity and confirm calls do nothing, while the shown state stays unchanged.
    selectedVariation = variation

    variation?.let { selected ->
      stateFlow.update { state ->
        mapper.selectVariation(state, selected)
      }
    }
  }

  override fun dismiss() {
    stateFlow.update { it.copy(isVisible = false) }
  }

  override fun selectQuantity(quantity: Int) {
    Logger2.log("onSelectProductQuantity Quantity: $quantity")
    // Ignored when no variation is selected; the quantity reaches the mapper without any range
    // check here.
    selectedVariation?.let {
      stateFlow.value =
        mapper.updateQuantity(getState(), quantity, it)
    }
  }

  override fun confirm(state: BriteRiaState) {
    selectedVariation?.let {
      coroutineScope?.launch {
        // The sheet is hidden before sending because send on the rendezvous channel suspends until
        // a collector takes the effect, and the order request is built from the state argument,
        // not from stateFlow.
        dismiss()
        val params = mapper.buildOrderRequest(state, campaignId.orEmpty(), brand.orEmpty(), it)
        actionChannel.send(CategoryEffect.BriteRiaActionSuccess(params))
      }
    }
  }

  override fun getBriteRiaState(): StateFlow<BriteRiaState> {
    return stateFlow.asStateFlow()
  }

  override fun setCoroutineScope(coroutineScope: CoroutineScope) {
    this.coroutineScope = coroutineScope
  }

  override fun getEffects(): Flow<CategoryEffect> {
    return actionChannel.receiveAsFlow()
  }

  override fun addToCart(
    item: ProductItemState,
    variation: ProductVariationState?,
  ) {
    Logger2.log("onAddToCartClicked Item: $item")
    coroutineScope?.launch {
      stateFlow.update { it.copy(isLoading = true) }
      // On failure the error goes out as an effect, and the stored product and selection stay as
      // they were.
      when (val result = getVariationStockByProductIdUseCase.load(item.productId)) {
        is Result2.Success -> applyVariationStock(item, variation, result.data)
        is Result2.Failure -> actionChannel.send(CategoryEffect.BriteRiaActionAddToCart(result.error))
      }
      // Runs after either branch, but only once a failure effect has been received, since send
      // suspends until then.
      stateFlow.update { it.copy(isLoading = false) }
    }
  }

  // Replaces each variation's max quantity with the stock fetched for it
  private fun applyVariationStock(
    item: ProductItemState,
    variation: ProductVariationState?,
    stocks: List<TorrotiaProductVariationStock>,
  ) {
    // Kept for buildOrderRequest.
    campaignId = item.campaignId
    brand = item.brand
    val updatedVariations = item.variations.map {
      Logger2.log("Product Variation: ID: ${it.variationId}, Stock:${it.maxQuantity}")
      // Stock is matched by variationId, and a variation missing from the list keeps its own
      // maxQuantity: stock 3 for id 7 sets that variation's max to 3 and leaves the others
      // unchanged.
      val variationStock = stocks.firstOrNull { stock ->
        stock.variationId == it.variationId
      }
      Logger2.log(
        "Variation Stock: ${variationStock?.variationId}, Available Stock: ${variationStock?.availableStockQuantity}"
      )
      it.copy(maxQuantity = variationStock?.availableStockQuantity ?: it.maxQuantity)
    }
    val updatedItem = item.copy(variations = updatedVariations)
    currentProduct = updatedItem
    // A passed-in variation wins, otherwise the first unique-colour variation; if neither exists
    // the state is not rebuilt and the sheet keeps its previous state.
    selectedVariation = variation ?: updatedItem.uniqueColorVariations.firstOrNull()
    selectedVariation?.let {
      stateFlow.value = mapper.buildState(updatedItem, it)
    }
  }
}
