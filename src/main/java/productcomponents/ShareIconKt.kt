/*
 * Draws a 48dp square with the surface colour and a 1dp border, both with 8dp rounded corners. A
 * 24dp share icon from AppIcons is centred inside it through drawIcon.
 */
package productcomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.icons.drawIcon
import app.ui.theme.BorderColor
import ui.graphics.AppIcons

@Composable
@Preview
fun ShareIconBox(modifier: Modifier = Modifier){
    // The background and the border use the same 8dp corner shape, so the border follows the
    // rounded fill. The caller's modifier comes before these.
    Box(
        modifier = modifier
            .size(48.dp)
            .background(
                color = MaterialTheme.colors.surface,
                shape = RoundedCornerShape(8.dp)
            )
            .border(
                1.dp, BorderColor, RoundedCornerShape(8.dp)
            ),
        contentAlignment = Alignment.Center
    ) {

        drawIcon(
            modifier = Modifier.size(24.dp),
            icon = AppIcons.shareAndroid
        )

    }

}
