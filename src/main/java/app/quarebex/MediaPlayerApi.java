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
 * Player operations for a product item; prepareSource must run before the playback state means
 * anything.
 */
public interface MediaPlayerApi {
    void prepareSource(ProductItemState productItem, ProductVariationState variation);
    StateFlow<BriteRiaState> getPlaybackState();
    void release();
    Flow<CategoryEffect> getSurface();
    void setAudioAttributes(CoroutineScope scope);
    void setRepeatMode(int mode);
    void setListener(ProductFilterChipState listener);
    void removeListener(ProductFilterChipState listener);
    void setTrackSelector(BriteRiaState trackSelector);
}
