/*
 * Records analytics for flash-sale product screens and actions through the injected Analytics
 * tracker. Every method builds or forwards one tracking call, and each event is tagged with the
 * flash-sales business type where it takes one. The mapper is used only to turn a product into an
 * item before the product-detail ecommerce event.
 */
package app.seltaria.navigation

import analytics.tracking.Analytics
import app.analytics2.EcommerceViewProduct
import app.analytics2.ProductShareOriginEvent
import app.analytics2.ScreenViewCampaignPdp
import app.analytics2.ScreenViewCatalogPDP
import app.analytics2.ShareProductEvent
import app.analytics2.VideoProgressEvent
import app.analytics2.VideoStartEvent
import app.product.mapper2.FlashSaleItemMapper
import com.norsania.core.model.enums.BusinessType
import flashsale.FlashsaleProduct

class SeltaRiaNavigator(
  private val tracking: Analytics,
  private val productMapper: FlashSaleItemMapper,
) {
  fun openCampaignProduct(isCatalog: Boolean, campaignId: String, categoryId: String, productId: String) {
    // Catalog views record a catalog screen view, and campaign views record a campaign screen view
    // with a path built from the ids, so campaign 5, category 9 and product 12 give
    // /campaign/5/category/9/product/12.
    when (isCatalog) {
      true -> {

        val event = ScreenViewCatalogPDP(
          type = BusinessType.FLASH_SALES,
          categoryId = categoryId,
          productId = productId,
          campaignId = campaignId
        )
        tracking.trackScreenView(event)
      }

      false -> {
        val event = ScreenViewCampaignPdp(
          type = BusinessType.FLASH_SALES,
          campaignId = campaignId,
          categoryId = categoryId,
          productId = productId,
          path = "/campaign/$campaignId/category/$categoryId/product/$productId"
        )

        tracking.trackScreenView(event)
      }
    }
  }

  /**
   * Records a share-product event for the id, tagged as flash sales.
   */
  fun trackProductTap(productId: String) {
    val event = ShareProductEvent(
      productId = productId,
      type = BusinessType.FLASH_SALES
    )
    tracking.trackEvent(event)
  }

  fun trackProductView(productId: String) {
    // Records a share-origin event for the id.
    val event = ProductShareOriginEvent(
      productId = productId,
      type = BusinessType.FLASH_SALES
    )
    tracking.trackEvent(event)
  }

  fun trackPageNumber(page: Int) {
    tracking.trackProgress(page)
  }

  fun openUrl(url: String) {
    tracking.trackUrl(url)
  }

  fun openWebLink(url: String) {
    tracking.trackLink(url)
  }

  /**
   * The quantity is sent as the progress field of a video-progress event.
   */
  fun trackProductQuantity(productId: String, quantity: Int) {
    tracking.trackEvent(
      VideoProgressEvent(
        productId = productId,
        progress = quantity
      )
    )
  }

  /**
   * Records a video-start event carrying only the product id.
   */
  fun trackProductRemoval(productId: String) {
    val event = VideoStartEvent(productId)
    tracking.trackEvent(event)
  }

  fun openProductDetail(product: FlashsaleProduct, image: String) {
    // The product and image are first mapped to a flash-sale item, and the page path uses that
    // item's ids rather than the raw product's.
    val item = productMapper.toFlashSaleItem(product, image = image)
    val event = EcommerceViewProduct(
      pagePath = "/campaign/${item.campaignId}/category/${item.categoryId}/product/${item.productId}",
      product = item
    )
    tracking.trackEcommerceEvent(event)
  }
}
