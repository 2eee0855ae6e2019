/*
 * Holds a payment method's badge data and draws it: Tag carries the text and colours, and
 * BadgeLabel renders them as a small bold label on a rounded fill.
 */
package tags

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ui.graphics.UiText

/** A short label shown beside a checkout payment method (PaymentSelection's badge). */
data class Tag(
    val text: UiText,
    val textColor: Color = Color.White,
    val backgroundColor: Color = Color.DarkGray,
)

/**
 * The background is applied before the padding, so the fill with 4 dp corners reaches 6 dp past
 * the text on each side and 2 dp above and below.
 */
@Composable
fun BadgeLabel(tag: Tag, modifier: Modifier = Modifier) {
    /**
     * Every badge gets the same test tag, so UI tests find badges by this fixed tag rather than by
     * their text.
     */
    Text(
        text = tag.text.asString(),
        modifier = modifier
            .background(tag.backgroundColor, RoundedCornerShape(4.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp)
            .testTag("payment_method_badge"),
        color = tag.textColor,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.labelSmall,
    )
}
