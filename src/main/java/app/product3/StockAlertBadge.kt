/*
 * Shows an error-coloured badge with a warning icon and a quantity, and shakes the icon once
 * whenever pulse is on. One Animatable holds the icon's angle in degrees. A LaunchedEffect moves
 * that angle, and the icon reads it through rotate, so the shake appears as the value changes.
 */
package app.product3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import app.icons.drawIcon as Icon
import ui.graphics.AppIcons

@Composable
fun StockAlertBadge(
  modifier: Modifier = Modifier,
  quantity: Int,
  pulse: Boolean,
) {
  val rotateTrigger = remember { Animatable(0f) }

  // While pulsing, shakes the icon once after a short delay
  LaunchedEffect(pulse, quantity) {
    // Turning pulse off sets the angle back to 0 at once, which also straightens a shake that the
    // restarted effect cut off midway.
    if (!pulse) {
      rotateTrigger.snapTo(0f)
      return@LaunchedEffect
    }
    // Any change of pulse or quantity cancels and restarts this block, so each change plays one
    // shake after one second.
    delay(1000)
    rotateTrigger.animateTo(
      targetValue = 0f,
      animationSpec = keyframes {
        // Over two seconds the angle swings -5, 5, -5 and 5 degrees by 800 ms, then eases back to
        // 0 over the last 1200 ms.
        durationMillis = 2000
        (-5f) at 200
        5f at 400
        (-5f) at 600
        5f at 800
      }
    )
    rotateTrigger.snapTo(0f)
  }

  Row(
    modifier = modifier
      .background(
        color = MaterialTheme.colorScheme.error,
        shape = RoundedCornerShape(topStart = 12.dp, bottomEnd = 12.dp)
      )
      .padding(horizontal = 8.dp, vertical = 4.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Icon(
      modifier = Modifier
        .size(24.dp)
        .rotate(rotateTrigger.value),
      icon = AppIcons.warning,
      contentDescription = "Stock Alert"
    )

    Spacer(Modifier.width(4.dp))

    Text(
      text = "$quantity",
      color = Color.White,
      fontWeight = FontWeight.Bold,
      maxLines = 1,
      style = MaterialTheme.typography.labelSmall
    )
  }
}
