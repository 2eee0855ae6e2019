/*
 * Shows a bordered card with a one-line title and an optional subtitle, and opens or closes its
 * content on tap. One remembered boolean, seeded from expandedByDefault, decides whether the
 * content is composed and which way the arrow points. Tapping the card or the arrow button flips
 * it. animateContentSize then eases the height change.
 */
package cards

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.BorderStroke
import app.ui.theme.spacing

@Composable
fun ExpandableCard(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    expandedByDefault: Boolean = false,
    content: @Composable () -> Unit
) {
    // remember keeps this value across recompositions, so a later change to expandedByDefault does
    // not reset it, and the value is lost once the card leaves composition.
    var expanded by remember { mutableStateOf(expandedByDefault) }
    // Moves between 0 and 180 degrees with the default animation spec, so the ExpandMore arrow
    // points up while the card is open.
    val arrowRotation by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        label = "Arrow rotation"
    )


    // A tap anywhere on the card flips the state, just as the arrow button does.
    Card(
        onClick = {
            expanded = !expanded
        },
        modifier = modifier
            .animateContentSize(animationSpec = tween(300, easing = FastOutSlowInEasing)),
        shape = ShapeDefaults.Medium,

        colors = CardColors(
            containerColor = MaterialTheme.colorScheme.surface,
            contentColor = MaterialTheme.colorScheme.onSurface,
            disabledContainerColor = MaterialTheme.colorScheme.surface,
            disabledContentColor = MaterialTheme.colorScheme.onSurfaceVariant
        ),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.onSurface)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(MaterialTheme.spacing.cardPadding)
        ) {

            Row(
                verticalAlignment = Alignment.CenterVertically,


                ) {


                // Weights of 6 and 1 split the row's width, giving the text column six sevenths
                // and the arrow one seventh.
                Column(modifier = Modifier
                    .weight(6f)) {
                    Text(
                        text = title,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // An empty subtitle is left out, so no blank second line is drawn under the
                    // title.
                    if (subtitle.isNotEmpty()) {
                        Text(
                            text = subtitle,
                            color = MaterialTheme.colorScheme.onSurface,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }

                IconButton(
                    onClick = { expanded = !expanded },
                    modifier = Modifier
                        .weight(1f)
                        .alpha(0.2f)
                        .rotate(arrowRotation)
                ) {
                    Icon(
                        imageVector = Icons.Default.ExpandMore,
                        contentDescription = null
                    )
                }
            }

            // The content is composed only while the card is open, so any state remembered inside
            // it is discarded each time the card collapses.
            if (expanded) {
                content()
            }
        }
    }
}
