/*
 * Lists, as a sealed hierarchy, the one-off events a basket flow can emit, so a `when` over them
 * can be exhaustive.
 */
package cart.events

import app.errors.ApiError
import app.productdetail.BriteRiaConfirmedDialogState
import events.UiEvent

sealed interface BasketEvent : UiEvent {
    data class ShowError(val error: ApiError) : BasketEvent
    data class ShowBasketConflictPopup(val isTorrotia: Boolean, val brandName: String) : BasketEvent
    data class AddProductSuccess(val confirmationState: BriteRiaConfirmedDialogState) : BasketEvent
    /**
     * Carries the same confirmation state as AddProductSuccess; only the type tells handlers that
     * a warning applies.
     */
    data class AddProductSuccessWithWarning(val confirmationState: BriteRiaConfirmedDialogState) : BasketEvent
    data object IsEmptyBasket : BasketEvent
    data object GoToBasket : BasketEvent
}
