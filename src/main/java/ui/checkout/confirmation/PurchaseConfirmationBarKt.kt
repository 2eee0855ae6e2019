package ui.checkout.confirmation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.icons.drawIcon
import app.ui.theme.ColorPalette
import app.ui.theme.dimensions
import app.ui.theme.spacing
import com.norsania.br.R
import ui.graphics.Icon

/**
 * The order confirmation's top bar: the check animation and the "order confirmed" title in one
 * row over a horizontal gradient with rounded bottom corners.
 */
@Composable
fun PurchaseConfirmationBar(modifier: Modifier = Modifier) {
    val cornerRadius = 16.dp
    Row(
        modifier = modifier
            .fillMaxWidth()
            // Rounded bottom corners with a horizontal gradient background
            .clip(RoundedCornerShape(bottomEnd = cornerRadius, bottomStart = cornerRadius))
            .background(
                Brush.horizontalGradient(
                    listOf(Color(ColorPalette.getColorK().toULong()), Color(ColorPalette.getColorJ().toULong()))
                )
            )
            .padding(horizontal = MaterialTheme.spacing.medium)
            .padding(vertical = MaterialTheme.spacing.medium),
        // Children are spaced by the same value used for the side padding, so icon and text keep
        // even gaps.
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        drawIcon(
            modifier = Modifier.size(MaterialTheme.dimensions.iconSize),
            icon = Icon.LottieIcon(rawRes = R.raw.ic_check_confirmation)
        )
        Text(
            text = stringResource(R.string.order_confirmation_bar_title),
            color = Color.White,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
