/*
 * Renders one order line: an optional out-of-stock tag, a row with the product image, a text
 * column and the total, and a refund note below. Everything comes from one ItemOrderProductState.
 * The stockOut flag adds the tag above, dims the row to half opacity and adds the centered note
 * below. A tap on the image passes the whole state back through onClick.
 */
package itemorder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.icons.drawIcon as UIDrawIcon
import ui.graphics.Icon as UIIcons
import images.coilImage as UIImage
import app.ui.theme.ColorPalette
import app.ui.theme.dimens
import com.norsania.br.R

@Composable
fun ItemOrderProduct(
    state: ItemOrderProductState,
    onClick: ((ItemOrderProductState) -> Unit?)? = null
) {
    val dimens = MaterialTheme.dimens
    Column(
        Modifier
            .padding(dimens.medium)
    ) {
        // The start offset is dimens.large, the image width, plus dimens.small, the text column's
        // own horizontal padding.
        if (state.stockOut) {
            // Aligned with the text column next to the image
            UIStockOutTag(
                modifier = Modifier
                    .padding(start = dimens.large + dimens.small)
                    .padding(bottom = dimens.small)
            )
        }
        // Alpha applies only to this Row, so the tag above and the refund note below stay at full
        // opacity while the product details are dimmed.
        Row(
            Modifier
                .alpha(if (state.stockOut) 0.5f else 1f)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The image is only clickable when there are images to show
            UIImage(
                modifier = Modifier.size(dimens.large),
                model = state.image,
                onClick = state.imageUrlList.ifEmpty { null }?.let {
                    // remember is keyed on onClick and state, so the same lambda is reused across
                    // recompositions until either changes; if onClick is null, a non-null handler
                    // is still passed and a tap does nothing.
                    remember(onClick, state) { { onClick?.invoke(state) } }
                }
            )

            // Right section
            Column(
                modifier = Modifier.padding(horizontal = dimens.small).weight(1f)
            ) {
                Text(
                    text = state.description,
                    style = MaterialTheme.typography.labelLarge
                )
                // Size is optional; when it is null, no line is drawn rather than an empty text.
                state.size?.let {
                    Text(
                        text = it.asString(),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelLarge
                    )
                }
                // Same rule as size: this line is drawn only when quantity is non-null.
                state.quantity?.let {
                    Text(
                        text = it.asString(),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelLarge
                    )
                }
            }
            // The middle column has weight(1f) and takes all leftover width, so the total keeps
            // its natural width at the right edge.
            Text(
                text = state.total,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelLarge
            )
        }
        // The note spans the full width, so its centered text sits under the whole item, not just
        // the image or the text column.
        if (state.stockOut) {
            Text(
                text = "Os detalhes do seu reembolso serão enviados por email",
                modifier = Modifier
                    .padding(top = dimens.small)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}

/**
 * Pill-shaped out-of-stock label with a 12dp rounded background, holding red resource text and a
 * warning icon 2dp apart. The caller's modifier is applied before the background, so its padding
 * lies outside the pill.
 */
@Composable
fun UIStockOutTag(modifier: Modifier = Modifier) {
    val dimens = MaterialTheme.dimens
    Row(
        modifier = modifier
            .background(Color(ColorPalette.getColorN().toULong()), RoundedCornerShape(12.dp))
            .padding(horizontal = dimens.small, vertical = dimens.extraSmall),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.order_detail_product_stockout_tagname),
            color = Color.Red,
            fontWeight = FontWeight.Normal,
            style = MaterialTheme.typography.labelSmall
        )
        UIDrawIcon(
            icon = UIIcons.DrawableIcon(drawableRes = R.drawable.ic_warning_stockout)
        )
    }
}
