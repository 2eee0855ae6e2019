/*
 * Draws a 24dp rounded checkbox that flips its own saved state on each tap and passes the new
 * value to onChecked. When checked, it shows a Lottie check icon on the accent color; when
 * unchecked, it shows an empty bordered box with the same corner radius.
 */
package checkbox

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.material3.MaterialTheme
import app.icons.drawIcon as Icon
import app.ui.theme.AccentColor
import app.ui.theme.BorderColor
import app.ui.theme.spacing
import com.norsania.br.R
import ui.graphics.Icon

@Composable
fun AppCheckbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onChecked: (Boolean) -> Unit,
) {

    // Flipped on every click; selects the start or end frame of the check animation.
    var isFlipped by rememberSaveable { mutableStateOf(false) }
    // This is the box's own state. It is seeded from checked when first remembered, kept across
    // recreation by rememberSaveable, and after that changed only by clicks.
    var isChecked by rememberSaveable { mutableStateOf(checked) }

    Box(
        modifier = modifier
            .clip(RoundedCornerShape(6.dp))
            .size(24.dp)
            .clickable {
                // Both flags are toggled before the callback, so onChecked receives the value that
                // is now shown.
                isChecked = !isChecked
                isFlipped = !isFlipped
                onChecked(isChecked)
            },
        contentAlignment = Alignment.Center,
    ) {
        if (isChecked) {
            // minProgress follows the click count. Starting unchecked, the first click gives
            // checked with isFlipped true, so minProgress is 0f. The third click gives checked
            // with isFlipped false, so minProgress is 1f.
            Icon(
                modifier = Modifier
                    .background(AccentColor)
                    .padding(MaterialTheme.spacing.xs),
                icon = Icon.LottieIcon(
                    rawRes = R.raw.change_to_check,
                    minProgress = if (isFlipped) {
                        0f
                    } else {
                        1f
                    }
                )
            )
        } else {
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .border(
                        width = 1.dp,
                        color = BorderColor,
                        RoundedCornerShape(6.dp)
                    )
            )
        }
    }
}
