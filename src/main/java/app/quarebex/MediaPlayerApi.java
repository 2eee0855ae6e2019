package app.quarebex;

import al0.o0_2;

import dl0.h_2;
import dl0.q0_2;

import app.product3.ProductItemState;
import app.product3.ProductVariationState;

import app.filters.components.ProductFilterChipState;

import app.productdetail.BriteRiaState;

/**
 * Player operations for a product item; prepareSource must run before the playback state means
 * anything.
 */
public interface MediaPlayerApi {
    void prepareSource(ProductItemState productItem, ProductVariationState variation);
    q0_2 getPlaybackState();
    void release();
    h_2 getSurface();
    void setAudioAttributes(o0_2 variation);
    void setRepeatMode(int mode);
    void setListener(ProductFilterChipState listener);
    void removeListener(ProductFilterChipState listener);
    void setTrackSelector(BriteRiaState trackSelector);
}
