package app.quarebex;

import kotlinx.coroutines.flow.StateFlow;

import app.filters.components.ProductFilterChipState;

import app.productdetail.BriteRiaState;

/**
 * Smaller fast-buy surface covering size selection, dismissal, quantity selection, confirmation and
 * state.
 */
public interface MediaPlayerBase {
    void selectSize(ProductFilterChipState size);
    void dismiss();
    void selectQuantity(int quantity);
    void confirm(BriteRiaState state);

    StateFlow<BriteRiaState> getBriteRiaState();
}
