/*
 * Renders a size-recommendation block from a SizeRecommendedBoxState. The top is an elevated card
 * holding an icon-and-title header and a row of one or two equally weighted buttons. Below the
 * card comes an optional centred sentence naming the recommended size. The table button is always
 * drawn. The fitting-room button and the sentence appear only when their state fields are set, and
 * the sentence also needs a non-empty size. Clicks go straight to the caller's callbacks, so the
 * composable keeps no state of its own.
 */
package app.calmelia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import app.buttons.AppButton as ActionButton
import app.icons.drawIcon as ImageIcon
import com.norsania.br.R
import app.ui.theme.CardBackground
import app.ui.theme.spacing
import ui.graphics.Icon

/**
 * The caller's modifier is applied only to the outer Column. The card, rows and text each build
 * their own modifiers starting from a bare Modifier.
 */
@Composable
fun CalmeLiaBox(
    modifier: Modifier = Modifier,
    state: SizeRecommendedBoxState,
    onTableClicked: () -> Unit,
    onFittingRoomClicked: () -> Unit
) {
    Column(
        modifier = modifier
    ) {
        // The card spans the full width and uses CardBackground instead of the default elevated
        // container colour.
        ElevatedCard(
            modifier = Modifier
                .fillMaxWidth(),
            shape = ShapeDefaults.Medium,
            colors = CardDefaults.elevatedCardColors(
                containerColor = CardBackground
            ),
            content = {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(
                        top = MaterialTheme.spacing.medium
                    ),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ImageIcon(
                        modifier = Modifier.padding(end = MaterialTheme.spacing.small),
                        icon = Icon.DrawableIcon(
                            drawableRes = R.drawable.ic_size_recommendation
                        )
                    )
                    Text(
                        text = stringResource(R.string.size_recommendation_title),
                        color = Color.Black,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium
                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth().padding(MaterialTheme.spacing.medium),
                    horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium)
                ) {
                    // Both buttons take weight 1f. With a fitting-room button, each gets half of
                    // the width left after the medium spacing. Without one, the table button fills
                    // the row.
                    ActionButton(
                        modifier = Modifier.weight(1f),
                        state = state.tableButton,
                        onClick = onTableClicked
                    )

                    state.fittingRoomButton?.let {
                        ActionButton(
                            modifier = Modifier.weight(1f),
                            state = it,
                            onClick = onFittingRoomClicked
                        )
                    }
                }
            }
        )
        // A null or empty sizeRecommended hides the whole sentence, so the prefix and suffix never
        // surround a blank size.
        state.sizeRecommended?.takeIf {
            it.isNotEmpty()
        }?.let {
            Text(
                modifier = Modifier.fillMaxWidth().padding(bottom = MaterialTheme.spacing.medium),
                text = buildAnnotatedString {
                    // The sentence is built as prefix, space, bold size, space, suffix. For a size
                    // of M, only the M is bold and the resource texts stay in normal weight.
                    append(stringResource(R.string.size_recommendation_prefix))
                    append(" ")
                    withStyle(
                        style = SpanStyle(fontWeight = FontWeight.Bold)
                    ) {
                        append(it)
                    }
                    append(" ")
                    append(stringResource(R.string.size_recommendation_suffix))
                },
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
