package prices

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One price range of the product-search price filter: its label, its bounds and whether it is on.
 */
@Keep
data class PriceRemote(
    @SerializedName("label") val label: String? = null,
    @SerializedName("from") val from: Int? = null,
    @SerializedName("to") val to: Int? = null,
    @SerializedName("selected") val isSelected: Boolean? = null
)
