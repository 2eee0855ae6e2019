/*
 * Holds basket summary data; with no arguments it gives id "0", zero items and
 * BusinessType.UNKNOWN.
 */
package basket2

import com.norsania.core.model.enums.BusinessType

data class BasketEntity(
    val id: String = "0",
    val remainingTime: Long? = null,
    val numItems: Int = 0,
    val businessType: BusinessType = BusinessType.UNKNOWN,
    val warningError: String? = null,
)
