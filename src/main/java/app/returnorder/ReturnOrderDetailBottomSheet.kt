/*
 * Renders the return-order bottom sheet from a ReturnOrderBottomSheetState and reports every user
 * interaction through onUIAction rather than changing any state itself. The outer sheet takes its
 * visibility from bottomSheetState. The inner content draws its title and button from that same
 * bottomSheetState. Inside the content, each return becomes a bordered, clickable row with a
 * one-line status and an arrow, and the centred footer message follows the rows.
 */
package app.returnorder

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import bottomsheet.AppBottomSheet as NorsaniaBottomSheet
import bottomsheet.NorsaniaBottomSheetContent
import app.icons.drawIcon as ImageIcon
import ui.graphics.Icon
import app.ui.theme.BorderColor
import app.ui.theme.spacing

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReturnOrderDetailBottomSheet(
    modifier: Modifier = Modifier,
    state: ReturnOrderBottomSheetState,
    onUIAction: (ReturnOrderActions) -> Unit
) {
    // This is remembered across recompositions, so the sheet keeps its expansion and drag position
    // while the state passed in changes.
    val sheetState = rememberModalBottomSheetState()
    NorsaniaBottomSheet(
        modifier = modifier.semantics {
            // Marks the sheet as one traversal group, so accessibility services read its contents
            // together before moving elsewhere.
            isTraversalGroup = true
        },
        visible = state.bottomSheetState.visible,
        onDismissRequest = {
            onUIAction(ReturnOrderActions.UnderstoodClick)
        },
        sheetState = sheetState
    ) {
        // The caller's modifier is applied to the sheet only; the content starts from a fresh
        // Modifier.
        NorsaniaBottomSheetContent(
            state = state.bottomSheetState,
            modifier = Modifier,
            onDismissRequest = {
                onUIAction(ReturnOrderActions.CloseClick)
            }
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.itemSpacing)
            ) {
                // The index is used only to find the last entry; an empty list draws no rows and
                // no trailing spacer.
                state.returns.forEachIndexed { index, item ->
                    Row(
                        modifier = Modifier
                            .clickable {
                                // Each row sends its own return id. Because clickable comes before
                                // border and padding, the whole padded, bordered area is the touch
                                // target.
                                onUIAction(ReturnOrderActions.ReturnItemClick(item.id))
                            }
                            .border(1.dp, BorderColor, RoundedCornerShape(8.dp))
                            .padding(horizontal = MaterialTheme.spacing.contentPadding)
                            .padding(vertical = MaterialTheme.spacing.itemSpacing)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Weight 1 gives the status all the width the arrow leaves free, and long
                        // text is cut to one line with an ellipsis, so the arrow stays visible.
                        Text(
                            modifier = Modifier.weight(1f),
                            text = item.statusMessage.asString(),
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodyMedium
                        )
                        ImageIcon(
                            icon = Icon.VectorIcon(vector = Icons.AutoMirrored.Default.KeyboardArrowRight)
                        )
                    }
                    // Extra gap after the last return item
                    if (index == state.returns.lastIndex) {
                        // The spacer has zero size, but spacedBy still inserts itemSpacing before
                        // it. The last row is therefore followed by two itemSpacing gaps before
                        // the message instead of one.
                        Spacer(Modifier)
                    }
                }
                // This is drawn after the rows whatever their count. Its bottom padding keeps the
                // text off the sheet's lower edge.
                Text(
                    modifier = Modifier
                        .padding(bottom = MaterialTheme.spacing.contentPadding)
                        .fillMaxWidth(),
                    text = state.message.asString(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
