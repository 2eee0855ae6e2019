/*
 * Draws a full-width black banner with rounded bottom corners. It holds a tinted premium icon, a
 * bold title over a white message, and an optional button at the end. All text and the button come
 * from PremiumBasketBannerState. The caller only supplies the click handler, which goes straight
 * to the button.
 */
package app.basket.banner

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.norsania.br.R
import app.ui.theme.PremiumColor
import app.ui.theme.spacing
import app.buttons.AppButton as NorsaniaButton
import ui.graphics.Icon.DrawableIcon
import app.icons.drawIcon

@Composable
fun PremiumBasketBanner(
    modifier: Modifier = Modifier,
    state: PremiumBasketBannerState,
    onClickButton: () -> Unit
) {
    // Modifier order matters here: clipping before the background keeps the black fill inside the
    // rounded bottom corners. Padding comes last so the spacing sits inside the black area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp))
            .background(Color.Black)
            .padding(MaterialTheme.spacing.medium),
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        drawIcon(
            modifier = Modifier.size(MaterialTheme.spacing.iconSize),
            icon = DrawableIcon(
                tint = PremiumColor,
                drawableRes = R.drawable.ic_premium
            )
        )
        // As the only weighted child, the column takes all the width left after the icon and the
        // button are measured. The 0.7 fraction has no effect unless another child gets a weight.
        Column(
            modifier = Modifier.weight(0.7f),
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = state.title.asString(),
                color = PremiumColor,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall
            )
            Text(
                text = state.message,
                color = Color.White,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // The button is composed only when the state holds one. With no button, the weighted
        // column runs to the banner's end.
        state.button?.let {
            NorsaniaButton(
                state = it,
                verticalPadding = 34.dp,
                fontSize = MaterialTheme.typography.labelMedium.fontSize,
                onClick = onClickButton
            )
        }
    }
}
