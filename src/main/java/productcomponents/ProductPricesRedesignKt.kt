/*
 * Shows a product's prices across the full width, aligned to the start. The top row holds the
 * struck-through original price and a "% OFF" badge, and the bold current price and an optional
 * discount line follow below it. Whether the first three texts show depends on the condition each
 * one passes to placeConditionally. The discount line uses a plain if instead.
 */
package productcomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.theme.DiscountBadgeColor
import app.ui.theme.OriginalPriceColor
import app.ui.theme.Spacing
import app.price.PriceParser
import common.placeIf as placeConditionally

@Preview
@Composable
fun ProductPricesSectionRedesign(
    modifier: Modifier = Modifier,
    price: Double,
    priceFormatted: AnnotatedString,
    discount: String = "",
    percentOff: Int
){
    // This is built the same way as in ProductPricesSection: a price of zero or less becomes "".
    // That empty result then decides the condition given to the first Text.
    val formatedPrice = price.takeIf { it > 0 }?.run { PriceParser.format(this) } ?: ""

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The condition is false whenever price is zero or negative, because formatedPrice is
            // "" in that case.
            Text(
                text = formatedPrice,
                modifier = Modifier.placeConditionally(condition = formatedPrice.isNotEmpty()),
                color = OriginalPriceColor,
                textDecoration = TextDecoration.LineThrough,
                style = MaterialTheme.typography.body1
            )

            // The Spacer is always composed, so the 12dp gap stays even when either neighbouring
            // text's condition is false.
            Spacer(modifier = Modifier.width(12.dp))

            // percentOff is put straight into the text, so 25 gives "25% OFF". The background
            // comes before the padding, so the padding sits inside the rounded badge. The
            // condition percentOff > 0 is false for zero or negative values.
            Text(
                text = "$percentOff% OFF",
                modifier = Modifier
                    .background(
                        color = DiscountBadgeColor,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .padding(horizontal = Spacing().badgePadding)
                    .placeConditionally(condition = percentOff > 0),
                color = Color.Red,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                style = MaterialTheme.typography.caption
            )
        }

        // The condition is false when the AnnotatedString passed in has no characters.
        Text(
            text = priceFormatted ,
            modifier = Modifier
                .fillMaxWidth()
                .placeConditionally(condition = priceFormatted.isNotEmpty()),
            color = MaterialTheme.colors.onSurface,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.subtitle1
        )

        // The discount is limited to a single line in body2, which is smaller than the price lines
        // above.
        if(discount.isNotEmpty()){
            Text(
                text = discount,
                modifier = Modifier
                    .fillMaxWidth(),
                color = MaterialTheme.colors.onSurface,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = MaterialTheme.typography.body2
            )
        }

    }
}
