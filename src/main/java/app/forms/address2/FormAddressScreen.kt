/*
 * Chooses between the tablet and mobile address form layouts from a window width size class. It
 * also provides the street number type picker, a titled column around a segmented button. Both
 * layouts receive the same state and event callback, so the choice affects only the layout.
 */
package app.forms.address2

import address.form.AddressFormEvent
import address.form.AddressFormState as FormAddressState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.norsania.br.R
import app.ui.window.isTabletLayout
import ui.segmented.SegmentedButton
import ui.segmented.SegmentedButtonState
import ui.segmented.SegmentedOptionButtonState
import app.ui.theme.spacing
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass

@Composable
fun FormAddressScreen(
    state: FormAddressState,
    modifier: Modifier = Modifier,
    windowType: WindowWidthSizeClass = WindowWidthSizeClass.Compact,
    onUIActions: (AddressFormEvent) -> Unit
) {
    // With the default size class, the result rests on isTablet for that value; pass the real
    // window type to get the tablet layout.
    when {
        // This branch is checked first. Any size class for which isTabletLayout returns false
        // falls through to the mobile layout.
        windowType.isTabletLayout() -> FormAddressTabletScreen(
            modifier = modifier,
            state = state,
            onUIActions = onUIActions
        )
        else -> FormAddressMobileScreen(
            modifier = modifier,
            state = state,
            onUIActions = onUIActions
        )
    }
}

@Composable
fun StreetNumberTypeSelector(
    state: SegmentedButtonState,
    onSelectedOption: (SegmentedOptionButtonState) -> Unit
) {
    // Background comes before padding in the modifier chain, so the theme background also covers
    // the medium start inset.
    Column(
        modifier = Modifier
            .background(color = MaterialTheme.colorScheme.background)
            .padding(start = MaterialTheme.spacing.medium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.account_edit_address_street_number_type_title),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineSmall,
        )
        // The selection callback is passed through unchanged, so the caller decides how the chosen
        // option updates the state.
        SegmentedButton(
            state = state,
            onSelectedOption = onSelectedOption
        )
    }
}
