/*
 * Reports video progress for a product as an engagement event labelled with the product id, with
 * the business type defaulting to FLASH_SALES. Equality and hashing cover product id, progress and
 * type.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

class VideoProgressEvent(
    private val productId: String,
    val progress: Int,
    private val type: BusinessType = BusinessType.FLASH_SALES
) : AnalyticsEvent(
    category = "engagement",
    subcategory = "video",
    label = productId,
    action = "progress",
    businessType = type
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoProgressEvent) return false

        if (productId != other.productId) return false
        if (progress != other.progress) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Int.hashCode returns the value itself. For a progress of 50, the second step gives 31 times
     * the product id hash plus 50, and the type hash is folded in after that.
     */
    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + progress.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "VideoProgressEvent(productId=$productId, progress=$progress, type=$type)"
    }
}
