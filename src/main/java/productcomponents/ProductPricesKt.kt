/*
 * Shows a product's prices as a 165dp-wide, end-aligned stack of up to three lines: a
 * struck-through original price, a bold current price and an optional discount. The original price
 * is built here from the raw Double, but the current price arrives already formatted as an
 * AnnotatedString. The caller's modifier comes first, and the theme background and fixed width are
 * added after it.
 */
package productcomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.theme.Spacing
import app.price.PriceParser

@Preview
@Composable
fun ProductPricesSection(
    modifier: Modifier = Modifier,
    price: Double,
    priceFormatted: AnnotatedString,
    discount: String = ""
){
    // takeIf gives null for zero or negative prices, so the elvis falls back to "". For example,
    // 0.0 gives "", and 59.9 is passed through PriceParser.format.
    val formatedPrice = price.takeIf { it > 0 }?.run { PriceParser.format(this) } ?: ""

    Column(
        modifier = modifier
            .background(MaterialTheme.colors.background)
            .width(165.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This line is composed even when formatedPrice is empty, unlike the discount line below.
        Text(
            text = formatedPrice,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing().textPadding),
            color = MaterialTheme.colors.onSurface,
            textDecoration = TextDecoration.LineThrough,
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.body1
        )

        // The current price is shown as passed in, with no check on its content.
        Text(
            text = priceFormatted ,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing().textPadding),
            color = MaterialTheme.colors.onSurface,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.subtitle1
        )

        // The default "" for discount leaves this line out.
        if(discount.isNotEmpty()){
            Text(
                text = discount,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing().textPadding),
                color = MaterialTheme.colors.onSurface,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.body1
            )
        }
    }
}
