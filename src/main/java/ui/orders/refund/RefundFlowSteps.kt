/*
 * Draws one row of a stepped refund progress indicator from a single step's UI state. A circular
 * marker shows either a check mark or the step number, and the step title sits to its right. A
 * divider hangs below the marker unless the caller passes isLast. The isCurrent flag drives the
 * marker colour and the title's colour and weight, while isFinished only picks what the marker
 * contains.
 */
package ui.orders.refund

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import app.refund.flow.UIOrderRefundFlowSteps as RefundFlowUiState
import app.ui.theme.ColorPalette
import app.ui.theme.dimens

@Composable
fun RefundFlowStep(
    modifier: Modifier = Modifier,
    state: RefundFlowUiState.UIOrderRefundFlowStep,
    isLast: Boolean
) {
    ConstraintLayout(modifier = modifier) {

        val (dotRef, titleRef, lineRef) = createRefs()

        // The marker is clipped to a circle before its background is drawn, so the fill is round.
        // Its colour is getColorQ for the current step and getColorD otherwise, passed to Color as
        // a packed ULong value.
        Box(
            modifier = Modifier
                .constrainAs(dotRef) {
                    // Linking both top and bottom to the parent centres the marker vertically in
                    // the row.
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .clip(CircleShape)
                .background(
                    Color((if (state.isCurrent) ColorPalette.getColorQ() else ColorPalette.getColorD()).toULong())
                )
                .size(MaterialTheme.dimens.stepIndicatorSize)
        ) {
            // A completed step shows a check mark instead of its number, whatever the value of
            // isCurrent.
            if (state.isFinished) {
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = null,
                    modifier = Modifier
                        .size(MaterialTheme.dimens.stepIconSize)
                        .align(Alignment.Center),
                    tint = Color.White
                )
            } else {
                // An unfinished step shows stepNumber as white text centred in the circle; for
                // example, a value of 2 renders "2".
                Text(
                    text = state.stepNumber.toString(),
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelMedium.copy(textAlign = TextAlign.Center)
                )
            }
        }

        // The title is centred vertically like the marker and starts right at the marker's end
        // with no margin. The current step gets black bold text and other steps get getColorB at
        // normal weight.
        Text(
            text = stringResource(state.titleId),
            modifier = Modifier.constrainAs(titleRef) {
                start.linkTo(dotRef.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            color = if (state.isCurrent) Color.Black else Color(ColorPalette.getColorB().toULong()),
            fontWeight = if (state.isCurrent) FontWeight.Bold else FontWeight.Normal,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium
        )

        // Connector below the step indicator, omitted for the last step
        if (!isLast) {
            HorizontalDivider(
                modifier = Modifier.constrainAs(lineRef) {
                    // The connector starts at the marker's bottom edge and is bounded by the
                    // marker's start and end, so it sits centred under the circle.
                    top.linkTo(dotRef.bottom)
                    start.linkTo(dotRef.start)
                    end.linkTo(dotRef.end)
                }
            )
        }
    }
}
