package app.quarebex;

import kotlinx.coroutines.flow.StateFlow;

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

    StateFlow<BriteRiaState> getPlaybackState();
}
