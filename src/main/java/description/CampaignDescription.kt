package description

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The text that presents a campaign on its home ("campaign_description" of the campaign home data).
 */
@Keep
data class CampaignDescription(
    @SerializedName("title") val title: String? = null,
    @SerializedName("text") val text: String? = null
)
