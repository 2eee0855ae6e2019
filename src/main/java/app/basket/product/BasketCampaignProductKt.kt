/*
 * Draws one campaign product row in the basket from a UIBasketCampaignProductState: the image, the
 * description and an optional checkbox, then the old and current price, and then a quantity
 * selector or a read-only quantity tag. A discount line can appear under all of these. The
 * composable holds no state of its own except a remembered interaction source. Every user action
 * goes out through nullable callbacks that receive the same state object, so when a callback is
 * null its gesture simply does nothing.
 */
package app.basket.product

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import basket.quantity.BasketQuantitySelector
import app.resources.R
import tags.BadgeLabel
import tags.Tag
import app.ui.product.UIProductImage
import app.ui.theme.DiscountTextColor
import app.ui.theme.TagBorderColor
import app.ui.theme.spacing

@Composable
public fun BasketCampaignProduct(
  modifier: Modifier = Modifier,
  state: UIBasketCampaignProductState,
  onInvokeAction: ((UIBasketCampaignProductState) -> Unit)? = null,
  onQuantityChanged: ((state: UIBasketCampaignProductState, quantity: Int, saveForLater: Boolean) -> Unit)? =
      null,
  onRemove: ((state: UIBasketCampaignProductState) -> Unit)? = null,
) {
  // The same source is kept across recompositions, and it is passed with a null indication, so a
  // tap on the card runs onInvokeAction without drawing a ripple.
  val interactionSource = remember { MutableInteractionSource() }

  // Padding comes before clickable, so taps in the outer padding margin do not reach
  // onInvokeAction. The discount text below sits inside this column and so does trigger it.
  Column(
    modifier = modifier.padding(MaterialTheme.spacing.large).clickable(interactionSource, null) {
        onInvokeAction?.invoke(state)
      }
  ) {
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium)
    ) {
      UIProductImage(Modifier.size(80.dp).testTag("basket_product_image"), state.image)
      Column() {
        Row() {
          // This is the only weighted child in its row, so it takes all the width the checkbox
          // leaves, whatever the 0.6 value is.
          Text(
            state.description.asString(),
            modifier = Modifier.padding(end = MaterialTheme.spacing.medium).weight(0.6f),
            style = MaterialTheme.typography.bodySmall
          )
          // The box shows state.included, and it appears only when the product is marked as
          // excludable.
          if(state.canExcludeProduct) Checkbox(
            checked = state.included,
            onCheckedChange = {},
          )
        }
        // Min intrinsic height lets the selector or tag use align(Bottom) to line up with the
        // bottom of the price column.
        Row(
          modifier = Modifier.height(IntrinsicSize.Min),
        ) {
          Column(modifier = Modifier.weight(0.6f)) {
            // A 30dp minimum height keeps the price line at the same position even when there is
            // no old price and no warning.
            Row(
              modifier = Modifier.defaultMinSize(minHeight = 30.dp).padding(top = MaterialTheme.spacing.medium),
              horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
              verticalAlignment = Alignment.CenterVertically
            ) {
              // The struck-through line is the old price the mapper sets.
              state.oldPrice?.let {
                Text(
                  it.asString(),
                  color = Color.DarkGray,
                  style = MaterialTheme.typography.labelSmall.copy(textDecoration = TextDecoration.LineThrough)
                )
              }
              // The warning message is wrapped in a Tag and shown as a badge next to the old
              // price.
              state.warningMessage?.let { BadgeLabel(Tag(it)) }
            }
            Text(
              state.price.asString(),
              modifier = Modifier.padding(top = MaterialTheme.spacing.small).weight(0.6f),
              fontWeight = FontWeight.ExtraBold,
              style = MaterialTheme.typography.bodyLarge
            )
          }
          // Quantity changes and removals are forwarded with the unchanged state, so the caller
          // decides the new values. If both quantitySelector and quantityTag are set, both are
          // drawn side by side.
          state.quantitySelector?.let {
            BasketQuantitySelector(
              modifier = Modifier.align(Alignment.Bottom).testTag("basket_product_quantity_selector"),
              state = it,
              onQuantityChange = { quantity, saveForLater -> onQuantityChanged?.invoke(state, quantity,
                  saveForLater) },
              onClickRemove = { onRemove?.invoke(state) }
            )
          }
          state.quantityTag?.let { quantity ->
            // Label followed by the quantity in bold
            val text = buildAnnotatedString {
              // buildAnnotatedString is inline, which lets this composable string lookup run
              // inside it. For a quantity of 3, the text reads as the label, a space, and then "3"
              // in bold.
              append(stringResource(R.string.basket_quantity))
              append(" ")
              withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append(quantity.toString())
              }
            }
            Text(
              text,
              Modifier.align(Alignment.Bottom)
                .border(1.dp, TagBorderColor, RoundedCornerShape(8.dp))
                .padding(horizontal = MaterialTheme.spacing.medium, vertical = MaterialTheme.spacing.small)
                .testTag("basket_product_quantity_tag"),
              color = Color.DarkGray,
              style = MaterialTheme.typography.labelSmall
            )
          }
        }
      }
    }
    // The discount text spans the full width and is centered under the image and price block.
    state.discountTag?.let {
      Text(it.asString(), modifier = Modifier.padding(top = MaterialTheme.spacing.medium).fillMaxWidth(),
        color = DiscountTextColor,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.labelSmall)
    }
  }
}
