package app.ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/**
 * The device's layout: a tablet gets the two-column forms, any other device the default one; a
 * landscape window gets the campaign home's side-by-side layout (CampaignHomeScreen).
 */
sealed interface LayoutType {
    data object Default : LayoutType

    data object Tablet : LayoutType

    data object Landscape : LayoutType

    companion object {
        /** A tablet from a smallest screen width of 600dp. */
        @Composable
        fun currentDevice(): LayoutType =
            if (LocalConfiguration.current.smallestScreenWidthDp >= 600) Tablet else Default
    }
}

fun LayoutType.isTablet(): Boolean = this == LayoutType.Tablet
