/*
 * Builds a flash-sales catalog screen-view record, keyed by the sale id as text, and passes it to
 * the analytics tracker.
 */
package tracking

import analytics.tracking.Analytics
import app.analytics2.ScreenViewCatalogCategoryHome
import com.norsania.core.model.enums.BusinessType

class SeltaRiaTracker(
    private val tracking: Analytics
) {

    fun trackFlashSale(saleId: Long) {
        val catalog = ScreenViewCatalogCategoryHome(
            type = BusinessType.FLASH_SALES,
            categoryPk = saleId.toString()
        )

        tracking.trackScreenView(catalog)
    }
}
