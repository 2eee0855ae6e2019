package smi.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The fixed dp sizes of the SMI chat theme, grouped by use. The values of the decompiled
 * SmiDimens.java (left out: it returns plain floats, which the Kotlin callers cannot take as Dp)
 * are kept; the members it lacks and the chat callers name (Corner, Avatar, Padding.content/button,
 * Spacing.systemMessage*, Radius.medium, Border.regular/highlighted) are chosen to fit its steps.
 */
object SmiDimens {
    val none: Dp = 0.dp

    /** The form screens' compact set (SmiSmallDimens). */
    val small: SmiSmallDimens get() = SmiSmallDimens

    object Border {
        val hairline: Dp = 1.dp
        val thin: Dp = 3.dp
        val regular: Dp = 1.dp
        val highlighted: Dp = 2.dp
    }

    object Radius {
        val medium: Dp = 8.dp
    }

    /** Corner radii: a message bubble's corners and a button's. */
    object Corner {
        val radius: Dp = 16.dp
        val button: Dp = 8.dp
    }

    /** Padding steps run 2, 4, 8, 12, 16 and 32 dp. */
    object Padding {
        val xxSmall: Dp = 2.dp
        val xSmall: Dp = 4.dp
        val small: Dp = 8.dp
        val smallMedium: Dp = 12.dp
        val mediumSize: Dp = 16.dp
        val extraLarge: Dp = 32.dp

        /** Inside a message bubble. */
        val content: Dp = 12.dp

        /** Inside a button. */
        val button: Dp = 12.dp
    }

    /** Spacing starts at 20 dp, so it never overlaps the smaller Padding steps. */
    object Spacing {
        val medium: Dp = 20.dp
        val large: Dp = 24.dp
        val xLarge: Dp = 32.dp
        val xxLarge: Dp = 72.dp

        /** Around a system message's text. */
        val systemMessageVertical: Dp = 8.dp
        val systemMessageHorizontal: Dp = 16.dp
    }

    /** The compact set holds 4, 8, 16 and 24 dp. */
    object CompactPadding {
        val compactSmall: Dp = 8.dp
        val compactMedium: Dp = 16.dp
        val compactLarge: Dp = 24.dp
    }

    /** Size steps for icons, avatars and images, from 12 dp up to 1024 dp. */
    object Size {
        val small: Dp = 24.dp
        val medium: Dp = 32.dp
        val large: Dp = 48.dp
        val xLarge: Dp = 64.dp
        val xxLarge: Dp = 96.dp
        val huge: Dp = 256.dp
        val hugeMinus: Dp = 240.dp
        val giant: Dp = 350.dp
    }

    /** A participant's avatar in the feed (ParticipantAvatar's default size). */
    object Avatar {
        val size: Dp = 32.dp
    }

    /** The typing indicator's dots. */
    object Ellipsis {
        val dotSize: Dp = 8.dp
        val dotPadding: Dp = 2.dp
    }

    /** Text metrics in sp: the line height of a markdown image's placeholder paragraph. */
    object Text {
        const val lineHeight: Float = 20f
    }
}
