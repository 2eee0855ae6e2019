/*
 * Turns returnable order data into per-item refund form states, rebuilds them as the user edits,
 * and then folds the edited states into a return request. mapReturnableItems starts the flow,
 * building each line through toRefundItemModel with its first-reason dropdown. Each update
 * function maps the whole list and replaces only the item whose id matches. Reason choice runs in
 * order: updateItemOption sets the first reason and derives the second dropdown, then
 * updateItemRefund sets the second reason and creates the comment box. updateItemComment only
 * changes a comment that already exists, and toRefundOrder reads the final states.
 */
package order.refund.ui

import app.buttons.NorsaniaButtonState
import app.dropdown.DropDownInputState
import app.dropdown.DropDownItem
import app.form.input.InputType
import app.form.input.NorsaniaTextInputState
import app.update.appendSuffix
import com.norsania.br.R
import com.norsania.norsania.ui.orders.uimodels.UISelectRefundMethods
import resources.ResourcesProvider
import ui.form.FormReducerBase
import app.price.PriceParser
import order.OrderProductRequestModel
import order.OrderRefundMethodsModel
import order.OrderReturnReasonModel
import order.OrderReturnRequestModel
import order.OrderReturnableDataModel
import order.OrderReturnableLineModel as OrderReturnableLine
import order.refund2.UIRefundableOrder as RefundableOrder
import orders.refund.mapper.RefundMethodsUIMapper
import quantityselector.QuantitySelectorState
import ui.graphics.UiText
import ui.orders.refund.OrderRefundCheckboxState
import ui.orders.refund.OrderRefundPriceState
import ui.orders.refund.OrderRefundQuantityState
import ui.orders.refund.OrderRefundableItemState

/**
 * Keeps no mutable state of its own; each update takes the current item list and returns a list
 * built with map, so callers must keep the returned list for a change to last.
 */
@Deprecated(message = "To be removed after migrating to form component")
class RefundUiMapper(
    private val orderRefundMethodsUIMapper: RefundMethodsUIMapper,
    private val resourcesProvider: ResourcesProvider
) : FormReducerBase<OrderRefundableItemState>() {

    // Zero or fewer items, exactly one item, or several items each get their own call to action
    private fun buildReturnCta(returnableItemCount: Int): UiText = when (returnableItemCount) {
        in Int.MIN_VALUE until MIN_LIMIT_NUMBER_OF_ITEMS -> {
            UiText.ResourceText(R.string.return_return_cta)
        }

        MIN_LIMIT_NUMBER_OF_ITEMS -> {
            UiText.ResourceText(R.string.return_returnoneitem_cta)
        }

        else -> {
            // With 3 items, the several-items text gets 3 as its format argument.
            UiText.ResourceText(R.string.return_returnseveralitems_cta, returnableItemCount)
        }
    }

    private fun buildCharacterCount(length: Int): UiText {
        // Shows the typed length over the cap, such as 42/500; the length can pass 500 because
        // updateItemComment passes the untrimmed length.
        return UiText.LiteralText("$length/$MAX_CHARACTERS_LIMIT")
    }

    /**
     * Unit price times quantity as a Float, so a price of 12.5 with quantity 3 gives 37.5.
     */
    private fun calculateItemTotal(returnableQuantity: Int, item: OrderReturnableLine): Float {
        val quantity = returnableQuantity.toFloat()
        return item.price * quantity
    }

    /**
     * Builds an empty comment box for the sub-reason reasonId. It first finds the top-level option
     * whose id equals the key selected in reasonState, then that option's child with id reasonId,
     * whose extraInfoPlaceholderCopyId gives the placeholder.
     */
    fun buildRefundItem(reasonId: Int, reasonState: DropDownInputState?, model: OrderReturnReasonModel?): NorsaniaTextInputState {

        val optionList = model?.optionList?.options

        val selectedReason = optionList?.firstOrNull {
            it.id == reasonState?.selected?.key?.toInt()
        }

        val reason = selectedReason?.optionList?.options?.firstOrNull {
            it.id == reasonId
        }

        // When any lookup step finds nothing, the placeholder becomes an empty string instead of
        // failing.
        val extraInfoPlaceholderCopy = reason?.extraInfoPlaceholderCopyId?.let {
            resourcesProvider.getErrorMessage(it)
        }.orEmpty()

        // The counter starts at 0/500 because the text starts empty.
        return NorsaniaTextInputState(
            UiText.LiteralText(""),
            type = InputType.Box,
            isVisible = true,
            placeholder = UiText.LiteralText(extraInfoPlaceholderCopy),
            supportingText = buildCharacterCount(0)
        )
    }

    fun toRefundItemModel(
        item: OrderReturnableLine,
        isSelected: Boolean,
        reason: OrderReturnReasonModel
    ): OrderRefundableItemState {
        // The total uses the full returnable quantity because the selector below starts with that
        // quantity selected.
        val itemTotal = calculateItemTotal(item.returnableQuantity, item)
        // The checkbox is enabled only for refundable lines. The size label is null for an empty
        // size, the quantity label appears only when more than one unit can be returned, and the
        // warning appears only for non-refundable lines. Comment and second reason are not passed
        // here.
        return OrderRefundableItemState(
            id = item.productPK,
            checkbox = OrderRefundCheckboxState(
                checked = isSelected,
                enabled = item.refundable
            ),
            image = appendSuffix(ORDER_PRODUCT_IMAGE_BASE_URL, item.image),
            description = item.description,
            size = item.size.takeIf { it.isNotEmpty() }
                ?.let { UiText.ResourceText(R.string.return_products_size_option, it) },
            quantity = OrderRefundQuantityState(
                quantity = UiText.ResourceText(
                    R.string.return_products_quantity_option,
                    item.returnableQuantity
                ).takeIf { item.returnableQuantity > MIN_LIMIT_NUMBER_OF_ITEMS },
                quantityState = QuantitySelectorState(
                    max = item.returnableQuantity,
                    selected = item.returnableQuantity
                )
            ),
            price = OrderRefundPriceState(UiText.LiteralText(PriceParser.formatPrice(itemTotal)), itemTotal),
            noRefundableMessage = UiText.ResourceText(R.string.return_nonreturnableitem_warning)
                .takeUnless { item.refundable },
            firstReason = toReasonModel(reason),
        )
    }

    @Deprecated("To be removed after migrating to form component")
    fun mapReturnableItems(
        returnableModel: OrderReturnableDataModel,
    ): List<OrderRefundableItemState> {

        val returnableItems = returnableModel.returnableLines

        // A single refundable item is preselected
        val selectAllItemsByDefault = returnableItems.count() { it.refundable } == MIN_LIMIT_NUMBER_OF_ITEMS

        // With line A refundable and line B not, the count is 1, so A starts checked and B does
        // not; with two refundable lines, neither starts checked.
        return returnableItems.map { item ->
            toRefundItemModel(item, selectAllItemsByDefault && item.refundable, returnableModel.reasons)
        }
    }

    @Deprecated("To be removed after migrating to form component")
    fun toReasonModel(reason: OrderReturnReasonModel): DropDownInputState? {
        val reasons = reason.optionList.options

        if (reasons.isEmpty()) {
            return null
        }

        val prompt = UiText.LiteralText(resourcesProvider.getErrorMessage(reason.optionList.placeholderCopyId))

        val dropDownOptions =
            reasons.map { DropDownItem(key = it.id.toString(), value = resourcesProvider.getErrorMessage(it.titleCopyId)) }

        return DropDownInputState(prompt, prompt, selections = dropDownOptions)
    }

    @Deprecated("To be removed after migrating to form component")
    fun findReasonModel(reason: Int, reasons: OrderReturnReasonModel): DropDownInputState? {

        val options = reasons.optionList.options

        // Looks up the chosen first reason among the top-level options and turns its sub-options
        // into the second dropdown; the result is null when the id is unknown or the option has no
        // sub-options.
        val selectedReason = options.firstOrNull { it.id == reason }

        return selectedReason?.let { toReasonModel(it) }
    }

    @Deprecated("To be removed after migrating to form component")
    fun toUiRefundMethods(from: OrderRefundMethodsModel): UISelectRefundMethods {
        return orderRefundMethodsUIMapper.mapRefundMethods(from)
    }

    @Deprecated("To be removed after migrating to form component")
    fun updateItemComment(
        items: List<OrderRefundableItemState>,
        id: Long,
        comment: String
    ) : List<OrderRefundableItemState> {
        return items.map { item ->
            return@map if (item.id == id) {
                // The stored text is capped, the counter shows the full typed length
                val updatedComment = item.comment?.copy(
                    value = comment.take(MAX_CHARACTERS_LIMIT),
                    supportingText = buildCharacterCount(comment.length)
                )
                item.copy(comment = updatedComment)
            } else item
        }
    }

    @Deprecated("To be removed after migrating to form component")
    fun updateItemOption(
        items: List<OrderRefundableItemState>,
        id: Long,
        option: DropDownItem,
        model: OrderReturnReasonModel?
    ): List<OrderRefundableItemState> {
        // Choosing a first reason clears its error and replaces the second-reason dropdown with the
        // sub-options of that reason, or null when the model is null or the reason has none, so any earlier second
        // choice is dropped.
        return items.map { item ->
            return@map if (item.id == id) {
                val updatedReason = item.firstReason?.copy(selected = option, isError = false, supportingText = null)
                // option.key is parsed with toInt, so it must hold a numeric id; otherwise toInt
                // throws.
                val updatedRefundQuantity = model?.let { findReasonModel(option.key.toInt(), it) }
                item.copy(
                    firstReason = updatedReason,
                    secondReason = updatedRefundQuantity
                )
            } else item
        }
    }

    @Deprecated("To be removed after migrating to form component")
    fun updateItemQuantity(
        items: List<OrderRefundableItemState>,
        item: OrderReturnableLine?,
        quantity: Int
    ) : List<OrderRefundableItemState>  {
        // Items are matched by productPK, and a null line leaves every item unchanged.
        return items.map { currentItem ->
            return@map if (item != null && currentItem.id == item.productPK) {
                // The price is recomputed from the line's unit price, so selecting 2 of a 12.5
                // line gives 25.0.
                val itemTotal = calculateItemTotal(quantity, item)
                val updatedQuantity = quantity
                val newQuantity = currentItem.quantity.quantityState.copy(selected = updatedQuantity)
                // The label check still uses the line's returnable quantity, not the new
                // selection, so the label shows or hides exactly as when the item was built.
                currentItem.copy(
                    quantity = currentItem.quantity.copy(
                        quantityState = newQuantity,
                        quantity = UiText.ResourceText(
                            R.string.return_products_quantity_option,
                            quantity
                        ).takeIf { item.returnableQuantity > MIN_LIMIT_NUMBER_OF_ITEMS }
                    ),
                    price = OrderRefundPriceState(
                        UiText.LiteralText(PriceParser.formatPrice(itemTotal)),
                        itemTotal
                    )
                )
            } else currentItem
        }
    }

    @Deprecated("To be removed after migrating to form component")
    fun updateItemRefund(
        items: List<OrderRefundableItemState>,
        id: Long,
        option: DropDownItem,
        model: OrderReturnReasonModel?
    ): List<OrderRefundableItemState>  {
        return items.map { item ->
            return@map if (item.id == id) {
                val updatedReason = item.secondReason?.copy(selected = option, isError = false, supportingText = null)
                // The comment is replaced with a fresh empty box, so text typed for an earlier
                // sub-reason is lost; its placeholder is looked up under the first reason already
                // selected.
                item.copy(
                    secondReason = updatedReason,
                    comment = buildRefundItem(option.key.toInt(), item.firstReason, model)
                )
            } else item
        }
    }

    @Deprecated("To be removed after migrating to form component")
    fun createQuantitySelector(canReturn: Boolean, returnableItemCount: Int): NorsaniaButtonState {
        // The title depends only on the count, and the enabled flag depends only on canReturn.
        return NorsaniaButtonState(
            title = buildReturnCta(returnableItemCount),
            enabled = canReturn
        )
    }

    @Deprecated("To be removed after migrating to form component")
    fun updateItemReturnable(
        items: List<OrderRefundableItemState>,
        id: Long,
        isReturnableItem: Boolean
    ): List<OrderRefundableItemState>  {
        return items.map { item ->
            return@map if (item.id == id) {
                // Only the checked flag changes; enabled state, quantity and reasons stay as they
                // were.
                item.copy(
                    checkbox = item.checkbox.copy(
                        checked = isReturnableItem
                    )
                )
            } else item
        }
    }

    @Deprecated(message = "To be removed and use RefundableOrderMapper instead")
    fun toRefundOrder(refundableItems: List<OrderRefundableItemState>, refundableOrder: RefundableOrder): OrderReturnRequestModel {
        // Every item passed in becomes a product line; the checkbox state is not read here.
        val orderProducts = refundableItems.map { item ->
            val message = item.comment?.value.orEmpty()
            // The second reason wins over the first one, -1 when none is selected
            val reasonId = item.secondReason?.selected?.key?.toInt()
                ?: item.firstReason?.selected?.key?.toInt()
                ?: -1
            // An item without a comment box sends an empty message, and the quantity sent is the
            // selector's current selection rather than the returnable maximum.
            OrderProductRequestModel(
                message = message,
                productPK = item.id,
                quantity = item.quantity.quantityState.selected,
                reason = reasonId
            )
        }
        // Address, refund method, bonus flag and memberCPF come straight from the order,
        // unchanged.
        return OrderReturnRequestModel(
            addressId = refundableOrder.selectedAddressId,
            products = orderProducts,
            refundMethodId = refundableOrder.refundMethodId,
            bonusable = refundableOrder.bonusable,
            memberCPF = refundableOrder.memberCPF
        )
    }

    companion object {
        const val MAX_ITEMS = 8
        /**
         * Caps the stored comment text and serves as the denominator in the character counter.
         */
        private const val MAX_CHARACTERS_LIMIT = 500
        /**
         * Serves as the value one: it splits the call-to-action texts, decides single-item
         * preselection and hides the quantity label for lines with one returnable unit.
         */
        private const val MIN_LIMIT_NUMBER_OF_ITEMS = 1
        private const val ORDER_PRODUCT_IMAGE_BASE_URL = "https://img.shop.example"
    }
}
