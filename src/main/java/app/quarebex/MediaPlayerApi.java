/*
 * Declares a fast-buy sheet controller: a caller opens it with a product item and variation,
 * adjusts quantity, color and size, then confirms a state or dismisses. Observers read the current
 * sheet state from a StateFlow and one-off effects from a separate Flow.
 */
package app.quarebex;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import app.product3.ProductItemState;
import app.product3.ProductVariationState;

import app.filters.components.ProductFilterChipState;

import app.productdetail.BriteRiaState;
import app.productdetail.CategoryEffect;

/**
 * Fast-buy sheet actions for a product item; addToCart must run before the sheet state means
 * anything.
 */
public interface MediaPlayerApi {
    void addToCart(ProductItemState productItem, ProductVariationState variation);
    StateFlow<BriteRiaState> getBriteRiaState();
    void dismiss();
    Flow<CategoryEffect> getEffects();
    void setCoroutineScope(CoroutineScope scope);
    void selectQuantity(int quantity);
    void selectColor(ProductFilterChipState color);
    void selectSize(ProductFilterChipState size);
    void confirm(BriteRiaState state);
}
