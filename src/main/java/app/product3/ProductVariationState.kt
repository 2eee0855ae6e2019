/*
 * Holds one product variation's images, prices and seller, and builds its price line as a styled
 * string. buildPriceText chooses between two layouts. The first is the featured price in bold,
 * followed by its label in bold and in a palette color. The second is the regular price in bold.
 * Either price is formatted by PriceParser.
 */
package app.product3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import app.ui.theme.ColorPalette
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocalOffer
import app.price.PriceParser
import ui.graphics.Icon

data class ProductVariationState(
    val variationId: String,
    val name: String,
    val productId: String,
    val productName: String,
    val images: List<String>,
    val zoomImages: List<String>,
    val discount: Int,
    val maxQuantity: Int = 1,
    val icon: Icon = Icon.VectorIcon(
        vector = Icons.Filled.LocalOffer,
        tint = Color.White,
    ),
    val color: String? = null,
    val option: String? = null,
    val oldPrice: Double,
    val price: Double,
    val installments: String,
    val sellerId: String,
    val featuredPrice: Double = 0.0,
    val featuredLabel: String = "",
    ) {
    fun buildPriceText(): AnnotatedString {
        return buildAnnotatedString {

            // A featured price shows only when it is above zero and has a label. For example,
            // featuredPrice 49.9 with an empty label falls back to price.
            if(featuredPrice > 0 && featuredLabel.isNotEmpty()){
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(PriceParser.format(featuredPrice,))
                }
                append(" ")
                // The label's Color is built from the palette value's raw ULong bits.
                withStyle(style = SpanStyle(color = Color(ColorPalette.getColorI().toULong()), fontWeight = FontWeight.Bold)) {
                    append(featuredLabel)
                }

            }else{
                // Only price appears on this branch. oldPrice, discount and installments never
                // enter the text.
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(PriceParser.format(price,))
                }
            }
        }
    }
}
