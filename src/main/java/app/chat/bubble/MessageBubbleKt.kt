/*
 * Draws chat message bubbles in Jetpack Compose. MessageBubble puts caller content in a bordered
 * Surface inside a full-width row that is aligned by direction, and MessageBubblePlaceholder puts
 * a shimmering box in the same kind of row. The highlight state for each entry comes from the
 * highlighter in LocalMessageHighlighter. When it is set, the border starts in the highlight
 * color, fades back to the regular border color, and the highlighter is then told that the
 * animation ran. Default color sets, padding and a corner shape that depends on direction supply
 * the parameters of MessageBubble.
 */
package app.chat.bubble

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.delay
import app.ui.shimmer.shimmerBackground
import smi.ui.theme.SmiDimens

/**
 * Colors and shape both default from isOutbound, so a caller that passes only isOutbound gets a
 * matching color set and the matching cut corner.
 */
@Composable
fun MessageBubble(
    modifier: Modifier = Modifier,
    isOutbound: Boolean,
    entryId: String,
    colors: MessageBubbleColors = if (isOutbound) defaultOutboundColors() else defaultInboundColors(),
    header: (@Composable () -> Unit)? = null,
    padding: PaddingValues = defaultPaddingValues(),
    spacing: Dp = SmiDimens.none,
    hasTail: Boolean = true,
    shape: Shape = defaultBubbleShape(isOutbound),
    content: @Composable () -> Unit,
) {
    val highlighter = LocalMessageHighlighter.current
    // This is read as delegated state, so a change for this entryId recomposes the bubble and
    // restarts the effect keyed on it below.
    val shouldHighlight by highlighter.rememberAnimatedState(entryId)

    val highlightColor =
        remember(shouldHighlight) {
            // Keyed on shouldHighlight, so each change builds a new Animatable. It starts at the
            // highlight color when true and at the plain border color when false, and any fade on
            // the old instance is dropped.
            Animatable(if (shouldHighlight) colors.highlightedBorderColor else colors.borderColor)
        }

    // The border is wider while it still shows the highlight color
    val targetBorderWidth =
        if (highlightColor.value == colors.highlightedBorderColor) SmiDimens.Border.highlighted else SmiDimens.Border.regular
    // The width target uses exact color equality, so the first animation frame that moves the
    // color off highlightedBorderColor starts easing the width back to the regular width,
    // alongside the color fade.
    val borderWidth by animateDpAsState(
        targetValue = targetBorderWidth,
        label = "highlightAnimation",
    )

    MessageContainer(
        isOutbound = isOutbound
    ) {
        Surface(
            modifier = modifier
                .semantics {
                    testTag = "MESSAGE_BUBBLE_SURFACE_TEST_TAG"
                },
            color = colors.containerColor,
            contentColor = colors.contentColor,
            border = BorderStroke(
                width = borderWidth,
                color = highlightColor.value,
            ),
            shape = shape,
        ) {
            Row(
                modifier = when {
                    // IntrinsicSize.Max makes the row as tall as its tallest child, so a header
                    // that fills its height stretches to match the content.
                    hasTail -> Modifier.height(IntrinsicSize.Max)
                    else -> Modifier
                },
                horizontalArrangement = Arrangement.spacedBy(spacing),
            ) {
                // The optional header sits before the padded content, separated by the spacing
                // parameter.
                header?.invoke()
                Box(
                    modifier = Modifier
                        .padding(padding),
                    contentAlignment = Alignment.Center,
                ) {
                    content()
                }
            }
        }
    }

    // Fade a highlighted border back to the regular border color after a short delay
    LaunchedEffect(
        key1 = shouldHighlight,
    ) {
        // Only a highlighted bubble runs the fade. A change of key cancels this coroutine,
        // including a fade still in progress.
        if (!shouldHighlight) {
            return@LaunchedEffect
        }
        // The highlight color holds for 2000 ms and then fades over 3000 ms, about 5 seconds in
        // all.
        delay(2000)
        highlightColor.animateTo(
            targetValue = colors.borderColor,
            animationSpec =
            tween(
                durationMillis = 3000,
            ),
        )
        // This line is reached only if the delay and the fade finish without being cancelled.
        highlighter.setAnimated(true)
    }
}

/**
 * A shimmering placeholder with the size and shape of a message bubble.
 */
@Composable
fun MessageBubblePlaceholder(
    isOutbound: Boolean,
    width: Dp,
    height: Dp,
) {
    // Inbound uses the same surfaceVariant as the default inbound container, and outbound uses
    // primaryContainer.
    val shimmerColor = when (isOutbound) {
        true -> MaterialTheme.colorScheme.primaryContainer
        false -> MaterialTheme.colorScheme.surfaceVariant
    }

    MessageContainer(
        isOutbound = isOutbound
    ) {
        // The size is fixed by the caller, and the row alignment and corner shape match a default
        // bubble, so the placeholder sits where the real bubble will appear.
        Box(
            modifier = Modifier
                .size(width, height)
                .shimmerBackground(
                    gradientColor = shimmerColor,
                    shape = defaultBubbleShape(isOutbound),
                ),
        )
    }
}

/**
 * Container that gives a row which will act to house and display messages in a chat.
 * Outbound messages are placed at the end of the row, inbound ones at the start.
 */
@Composable
private fun MessageContainer(
    isOutbound: Boolean,
    content: @Composable RowScope.() -> Unit
) {
    // fillMaxWidth gives the arrangement room to push the bubble to the start or end edge.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = if (isOutbound) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}

@Composable
fun defaultInboundColors(
    containerColor: Color = MaterialTheme.colorScheme.surfaceVariant,
    borderColor: Color = MaterialTheme.colorScheme.outlineVariant,
    highlightedBorderColor: Color = MaterialTheme.colorScheme.primary,
    contentColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    secondaryContentColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    secondaryBorderColor: Color = borderColor,
    tertiaryContentColor: Color = secondaryContentColor,
    linkColor: Color = MaterialTheme.colorScheme.primary,
): MessageBubbleColors {
    // The arguments are passed by position, so their order must match the order of the
    // MessageBubbleColors constructor. The secondary border defaults to borderColor, and tertiary
    // content defaults to secondary content.
    return MessageBubbleColors(
        containerColor,
        borderColor,
        highlightedBorderColor,
        contentColor,
        secondaryContentColor,
        secondaryBorderColor,
        tertiaryContentColor,
        linkColor,
    )
}

@Composable
fun defaultOutboundColors(
    containerColor: Color = MaterialTheme.colorScheme.primary,
    borderColor: Color = MaterialTheme.colorScheme.primary,
    linkColor: Color = MaterialTheme.colorScheme.onPrimary,
): MessageBubbleColors {
    // Named arguments set only three fields, and the rest take the defaults declared on
    // MessageBubbleColors.
    return MessageBubbleColors(containerColor = containerColor, borderColor = borderColor, linkColor = linkColor)
}

/**
 * Default shape for message bubbles. Outbound bubbles use [SmiDimens.none] for the bottom-end corner,
 * inbound bubbles use it for the bottom-start corner.
 */
private fun defaultBubbleShape(isOutbound: Boolean): RoundedCornerShape {
    // The cut corner is on the side MessageContainer aligns the bubble to. For outbound bubbles,
    // which are aligned to End, the corners are radius, radius, radius, and SmiDimens.none at
    // bottom end.
    val cornerRadius = SmiDimens.Corner.radius
    return RoundedCornerShape(
        topStart = cornerRadius,
        topEnd = cornerRadius,
        bottomStart = if (isOutbound) cornerRadius else SmiDimens.none,
        bottomEnd = if (isOutbound) SmiDimens.none else cornerRadius,
    )
}

/**
 * Each side defaults separately, so defaultPaddingValues(top = x) overrides only the top and keeps
 * SmiDimens.Padding.content on the other three sides.
 */
fun defaultPaddingValues(
    start: Dp = SmiDimens.Padding.content,
    top: Dp = SmiDimens.Padding.content,
    end: Dp = SmiDimens.Padding.content,
    bottom: Dp = SmiDimens.Padding.content,
): PaddingValues {
    return PaddingValues(start = start, top = top, end = end, bottom = bottom)
}
