package tracking

import analytics.tracking.Analytics
import app.analytics2.ScreenViewCatalogHome
import com.norsania.core.model.enums.BusinessType

/**
 * Analytics of the product categories screen: its view, reported as the catalog home.
 */
class ProductsCategoriesAnalytics(
    private val tracking: Analytics
) {

    fun trackScreenShown() {
        tracking.trackScreenView(ScreenViewCatalogHome(BusinessType.FLASH_SALES))
    }
}
