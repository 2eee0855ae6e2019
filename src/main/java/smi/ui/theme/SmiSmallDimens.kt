package smi.ui.theme

import androidx.compose.ui.unit.Dp

/** The compact spacing set of the form screens (SmiDimens.small). */
object SmiSmallDimens {
    val none: Dp = SmiDimens.none
    val buttonPadding: Dp = SmiDimens.Padding.button
}
