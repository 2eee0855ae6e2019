/*
 * Reads four required navigation arguments from a SavedStateHandle by fixed keys and fails
 * immediately when one is absent.
 */
package app.navigation.args

import androidx.lifecycle.SavedStateHandle
import com.norsania.core.model.enums.BusinessType

class CampaignArgsReader {
    /**
     * requireNotNull throws IllegalArgumentException with the given message when the key is
     * missing or holds null; the readers below follow the same rule.
     */
    fun readCampaignId(savedStateHandle: SavedStateHandle): Long =
        requireNotNull(savedStateHandle.get<Long?>("campaignId")) {
            "Should pass campaignId param"
        }

    fun readShareOrigin(savedStateHandle: SavedStateHandle): Boolean =
        requireNotNull(savedStateHandle.get<Boolean?>("shareOrigin")) {
            "Should pass shareOrigin param"
        }

    fun readBusinessType(savedStateHandle: SavedStateHandle): BusinessType =
        requireNotNull(
            savedStateHandle.get<BusinessType?>("businessType")
        ) {
            "Should pass businessType param"
        }

    fun readCampaignName(savedStateHandle: SavedStateHandle): String =
        requireNotNull(savedStateHandle.get<String?>("campaignName")) {
            "Should pass campaignName param"
        }
}
