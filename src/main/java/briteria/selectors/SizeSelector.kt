/*
 * Draws one product option as a small rounded chip whose colors show whether it is selected or
 * disabled, and passes the option to the caller when it is tapped. The chip is clickable only
 * while the option is not disabled. The text color is chosen to contrast with the background, and
 * a test tag taken from the option makes each chip addressable in UI tests.
 */
package briteria.selectors

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.productdetail.UIProductOption as ProductOption
import app.ui.theme.spacing

@Composable
fun SizeSelector(
    modifier: Modifier = Modifier,
    size: ProductOption,
    onSelectSize: (size: ProductOption) -> Unit,
) {
    val shape = ShapeDefaults.Small

    // Selected is checked first, so an option that is both selected and disabled is drawn black.
    val backgroundColor = when {
        size.selected -> Color.Black
        size.disabled -> Color.LightGray
        else -> Color.White
    }

    // The small padding sits outside the shadow, background and click area and spaces chips apart;
    // the medium padding later in the chain sits inside the chip around the text.
    Box(
        modifier = modifier
            .clip(shape)
            .padding(MaterialTheme.spacing.s)
            .wrapContentSize()
            .defaultMinSize(minWidth = 40.dp)
            .shadow(
                elevation = 2.dp,
                shape = shape,
            )
            .background(
                color = backgroundColor,
                shape = shape,
            )
            .clickable (
                enabled = !size.disabled,
                onClick = { onSelectSize(size) }
            )
            .padding(MaterialTheme.spacing.m)
            .testTag(size.tagName),
        contentAlignment = Alignment.Center
    ) {
        // White text sits on the black or light gray backgrounds and black text on white; one line
        // and a 40 dp minimum width keep short names from producing a narrow chip.
        Text(
            modifier = Modifier.wrapContentSize(),
            text = size.name,
            color = if ((size.selected || size.disabled).not())
                Color.Black
            else
                Color.White,
            style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
            maxLines = 1,
            textAlign = TextAlign.Center,
        )
    }
}
