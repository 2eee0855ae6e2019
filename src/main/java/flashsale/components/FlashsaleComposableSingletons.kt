/*
 * Holds composable lambdas as fields of one object. dividerLambda draws a single vector icon.
 * contentPreview builds a fixed FlashSaleProductDetailState and renders
 * FlashsaleProductDetailContent with it. In that render every callback does nothing except
 * onBuildExoPlayer.
 */
package flashsale.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.media3.exoplayer.ExoPlayer
import app.torrotia.productdetail.UIProductImages as ProductImages
import c1.a_2
import app.flashsale.detail.UIFlashsaleProductDetailState as FlashSaleProductDetailState
import g1.b_2
import icons.IconImage
import app.productdetail.UIProductOption as ProductOption
import quantityselector.QuantitySelectorState
import ui.graphics.Icon
import ui.graphics.UiText

internal object FlashsaleComposableSingletons {

    /**
     * This is a var, so it can be reassigned at runtime.
     */
    var dividerLambda: @Composable () -> Unit = {
        IconImage(
            icon = Icon.VectorIcon(imageVector = b_2.a(a_2.c_2))
        )
    }

    private var contentPreview: @Composable () -> Unit = {
        val context = LocalContext.current

        //mock data
        val emptyProductDetailState = FlashSaleProductDetailState(
            name = "Product Name",
            brand = "Brand",
            description = "Description",
            info = "Info",
            zoomImages = ProductImages(),
            sizeVariations = listOf(
                ProductOption("S", false, false),
                ProductOption("M", false, false),
                ProductOption("L", false, false),
                ProductOption("XL", false, false),
            ),
            selectedVariation = null,
            quantity = QuantitySelectorState(
                min = 1,
                max = 10
            ),
            stockLeft = UiText.LiteralText("Restam 3")
        )
        FlashsaleProductDetailContent(
            productDetailState = emptyProductDetailState,
            onQuantityChanged = {},
            onBuyTicketButtonClicked  = {},
            onVariationSelected = {},
            onInfoButtonClicked = {},
            onMoreInfoButtonClicked  = {},
            onEventConditionsButtonClicked = {},
            onBuildExoPlayer = { ExoPlayer.Builder(context).build() },
            onPlayerError = {},
            onGoBackButtonClicked = {}
        )
    }

}
