package app.quarebex;

import dl0.q0_2;

import app.filters.components.ProductFilterChipState;

import app.productdetail.BriteRiaState;

/**
 * Smaller player surface covering listener removal, release, repeat mode, track selection and
 * state.
 */
public interface MediaPlayerBase {
    void removeListener(ProductFilterChipState listener);
    void release();
    void setRepeatMode(int mode);
    void setTrackSelector(BriteRiaState trackSelector);

    q0_2 getPlaybackState();
}
