package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The app's spacings and sizes under the names the screens use, all taken from the sizes of
 * SizeTokens.
 */
class Spacing(t: SizeTokens = SizeTokens()) {
    val full: Dp = t.dp0.dp
    val bulletSize: Dp = t.dp4.dp
    val extraSmall: Dp = t.dp4.dp
    val xs: Dp = t.dp4.dp
    val paddingExtraSmall: Dp = t.dp4.dp
    val textPadding: Dp = t.dp4.dp
    val iconPadding: Dp = t.dp4.dp
    val indicatorPadding: Dp = t.dp4.dp
    val small: Dp = t.dp8.dp
    /** A price's percent-off badge's side padding (productcomponents.ProductPricesSectionRedesign). */
    val badgePadding: Dp = t.dp8.dp
    val s: Dp = t.dp8.dp
    val paddingSmall: Dp = t.dp8.dp
    val verticalPaddingSmall: Dp = t.dp8.dp
    val horizontalPaddingSmall: Dp = t.dp8.dp
    val space_small: Dp = t.dp8.dp
    val compact: Dp = t.dp8.dp
    val itemSpacing: Dp = t.dp8.dp
    val itemPadding: Dp = t.dp8.dp
    val itemBottomPadding: Dp = t.dp8.dp
    val actionPadding: Dp = t.dp8.dp
    val verticalPadding: Dp = t.dp8.dp
    /** The card form's 40-dp fields are padded by it on every side (card.input.CardInput): their text needs 24 dp. */
    val medium: Dp = t.dp8.dp
    val m: Dp = t.dp16.dp
    val default: Dp = t.dp16.dp
    val spacing: Dp = t.dp16.dp
    val paddingMedium: Dp = t.dp16.dp
    val pageGutter: Dp = t.dp16.dp
    val formSpacing: Dp = t.dp16.dp
    val stepIconSize: Dp = t.dp16.dp
    val space16: Dp = t.dp16.dp
    val standard: Dp = t.dp16.dp
    val regular: Dp = t.dp16.dp
    val regularSpace: Dp = t.dp16.dp
    val defaultSpace: Dp = t.dp16.dp
    /** The checkout's 40-dp installment selector is padded by it on every side (app.installment.ui.PaymentInstallmentSelector): its text needs 24 dp. */
    val contentPadding: Dp = t.dp8.dp
    val contentSpacing: Dp = t.dp16.dp
    val screenPadding: Dp = t.dp16.dp
    val horizontalPadding: Dp = t.dp16.dp
    val cardPadding: Dp = t.dp16.dp
    val bottomPadding: Dp = t.dp16.dp
    val indent: Dp = t.dp16.dp
    val start: Dp = t.dp16.dp
    val end: Dp = t.dp16.dp
    val rowStart: Dp = t.dp16.dp
    val large: Dp = t.dp24.dp
    val space24: Dp = t.dp24.dp
    val iconSize: Dp = t.dp24.dp
    val stepIndicatorSize: Dp = t.dp24.dp
    val paddingLarge: Dp = t.dp24.dp
    val sectionSpacing: Dp = t.dp24.dp
    val extraLarge: Dp = t.dp36.dp
    val paddingExtraLarge: Dp = t.dp36.dp
    val thumbnailSize: Dp = t.dp90.dp
    /** The illustration of a full-screen state (app.offline.OfflineScreen). */
    val imageSize: Dp = t.dp150.dp
}

/** Sizes of single components (corners, icons, spacers), from the sizes of SizeTokens. */
class Dimensions(t: SizeTokens = SizeTokens()) {
    val iconSize: Dp = t.dp24.dp
    /** Around a colour radio button (ui.radiobutton.RadioButtonColor). */
    val radioButtonPadding: Dp = t.dp4.dp
    val xxs: Dp = t.dp2.dp
    val small: Dp = t.dp8.dp
    val cornerRadius: Dp = t.dp8.dp
    /** The inset of the stepper's selected-step pill inside its 32-dp cell (ui.stepper.Stepper). */
    val spacing: Dp = t.dp2.dp
    val itemSpacing: Dp = t.dp8.dp
    val innerPadding: Dp = t.dp8.dp
    val buttonPadding: Dp = t.dp8.dp
    val contentPadding: Dp = t.dp16.dp
    val topPadding: Dp = t.dp16.dp
    /** Inside a bordered list: its corner radius and the gap around its dividers (app.overlay.TopItems). */
    val innerSpacing: Dp = t.dp8.dp
    val sectionPadding: Dp = t.dp16.dp
    val sheetBottomPadding: Dp = t.dp16.dp
    val heightSpacerListEdges: Dp = t.dp16.dp
    val smallIconSize: Dp = t.dp16.dp
    val indicatorSize: Dp = t.dp24.dp
    val heightSpacerGapToComponents: Dp = t.dp24.dp
    val _64: Dp = 64.dp
}

private val appSpacing = Spacing()
private val appDimensions = Dimensions()

val MaterialTheme.spacing: Spacing get() = appSpacing

val MaterialTheme.dimensions: Dimensions get() = appDimensions

/** The same spacings under the name `dimens` that some screens use. */
val MaterialTheme.dimens: Spacing get() = appSpacing
