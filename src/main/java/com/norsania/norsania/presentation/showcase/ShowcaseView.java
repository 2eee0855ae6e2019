package com.norsania.norsania.presentation.showcase;

import com.norsania.norsania.model.escaparate.ShowcaseClassification;
import com.norsania.norsania.model.escaparate.ShowcaseHighLightData;
import com.norsania.norsania.presentation.BaseView;

/**
 * Callbacks the showcase presenter calls to update the screen.
 */
public interface ShowcaseView extends BaseView {

    /**
     * Notify the current view that a fetch of Highlights has finished
     * successfully and that his info should be used to make changes in
     * the current view
     * @param data {@link ShowcaseHighLightData}
     */
    void setupHighLightData(ShowcaseHighLightData data);

    /**
     * Sets up escaparate classification
     * @param showcaseSection
     */
    void setupClassification(ShowcaseClassification showcaseSection);

    /**
     * The presenter sets this to true before loading the classification and back to false on both
     * success and error.
     */
    void showShowcaseLoader(boolean show);

    void showCardsMigrationDialog();

    /**
     * Receives the value that was stored under the first-time godson preference, which has already
     * been removed.
     */
    void showGodSonMgmPopup(String godSonCode);

    void showRateModal();
}
