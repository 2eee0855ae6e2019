/*
 * Injection contract with one method that takes the preview campaign fragment to populate.
 */
package ui.preview;

import com.norsania.norsania.ui.campaign.preview.PreviewCampaignFragment;

public interface PreviewFragmentInjector {
    void injectPreviewFragment(PreviewCampaignFragment previewCampaignFragment);
}
