/*
 * Renders a personal-info screen from a view model's state: a scaffold whose bottom bar holds an
 * add-address button and whose body shows a clickable personal-data block above a list of
 * addresses. Taps become UIPersonalInfoAction values sent to viewModel::onAction, with the address
 * id carried for edit and delete. Three message bottom sheets and a full-screen loader are
 * composed after the content. These are an edit confirmation, a message sheet offering deletion,
 * and an error sheet fed by a separate flow. State is collected with lifecycle awareness, so the
 * screen recomposes on each emission.
 */
package app.personalinfo.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.buttons.AppButton
import app.bottomsheet.message.MessageBottomSheet
import app.bottomsheet.message.MessageSheetState
import app.ui.theme.DividerColor
import app.ui.theme.sectionHeaderColor
import app.ui.theme.spacing
import bottomsheet.BottomSheetUiState
import loader.FullScreenLoader
import profile.PersonalAddressState
import profile.PersonalDataState
import profile.PersonalInfoState
import profile.AddressEvent as UIPersonalInfoAction
import ui.graphics.AppIcons
import ui.section.SectionHeader

@Composable
fun PersonalInfoScreen(viewModel: PersonalInfoViewModel) {
    // The delegated read means every use of info below sees the latest collected
    // PersonalInfoState.
    val info by viewModel.getStateFlow().collectAsStateWithLifecycle()
    info.RenderPersonalInfoContent(onAction = viewModel::onAction)

    // Rebuilt on every recomposition from confirmEdit and always composed, with its visible flag
    // passed through inside BottomSheetUiState rather than guarded by an if; dismissing it calls
    // resetAddressState.
    val editSheet = MessageSheetState(
        message = info.confirmEdit.message,
        bottomSheetState = BottomSheetUiState(
            visible = info.confirmEdit.visible,
            icon = AppIcons.confirmation
        )
    )
    MessageBottomSheet(
        state = editSheet,
        onDismissRequest = viewModel::resetAddressState
    )

    // Composed only while its own visible flag is set; the secondary button calls deleteAddress,
    // while the primary button and dismissal both call hideMessageSheet.
    if (info.messageState.bottomSheetState.visible) {
        MessageBottomSheet(
            state = info.messageState,
            onButtonClick = viewModel::hideMessageSheet,
            onSecondaryButtonClick = viewModel::deleteAddress,
            onDismissRequest = viewModel::hideMessageSheet
        )
    }

    // Error sheet state comes from errorState, a flow separate from the main state, so it can
    // change independently of info.
    val errorSheet by viewModel.errorState.collectAsStateWithLifecycle()
    MessageBottomSheet(
        state = errorSheet,
        onButtonClick = viewModel::onClickErrorButton,
        onDismissRequest = viewModel::onDismissError
    )

    // Composed after all other content whenever info.loading is true.
    if (info.loading) FullScreenLoader()
}

/**
 * isTraversalGroup groups the scaffold's children for accessibility traversal order.
 */
@Composable
private fun PersonalInfoState.RenderPersonalInfoContent(
    modifier: Modifier = Modifier,
    onAction: (UIPersonalInfoAction) -> Unit
) = Scaffold(
    modifier = modifier.semantics { isTraversalGroup = true },
    bottomBar = { RenderPersonalInfoInner(modifier, onAction) }
) {
    // The lambda parameter is the scaffold's inner padding, forwarded so the column is inset past
    // the bottom bar.
    RenderPersonalInfoSection(modifier, onAction, it)
}

/**
 * The button's look comes from the state's buttonState; a click always emits OnClickAddAddress.
 */
@Composable
private fun PersonalInfoState.RenderPersonalInfoInner(
    modifier: Modifier, onAction: (UIPersonalInfoAction) -> Unit
) = AppButton(
    state = buttonState,
    modifier = modifier
        .padding(all = MaterialTheme.spacing.space_small)
        .fillMaxWidth()
) { onAction(UIPersonalInfoAction.OnClickAddAddress) }

@Composable
private fun PersonalInfoState.RenderPersonalInfoSection(
    modifier: Modifier,
    onAction: (UIPersonalInfoAction) -> Unit,
    padding: PaddingValues,
) = Column(modifier = modifier.padding(padding)) {
    // The personal-data block sends an action with no payload, whereas the address callbacks wrap
    // the clicked address id.
    personalData.RenderPersonalDataContent { onAction(UIPersonalInfoAction.OnClickPersonalInfo) }
    personalAddress.RenderPersonalAddressContent(
        onEditClick = { onAction(UIPersonalInfoAction.OnClickEditAddress(it)) },
        onDeleteClick = { onAction(UIPersonalInfoAction.OnClickDeleteAddress(it)) }
    )
}

@Composable
private fun PersonalAddressState.RenderPersonalAddressContent(
    modifier: Modifier = Modifier,
    onEditClick: (Long) -> Unit,
    onDeleteClick: (Long) -> Unit
) {
    val spacing = MaterialTheme.spacing

    Column(modifier = modifier) {
        SectionHeader(
            title = headerName,
            modifier = modifier.padding(bottom = spacing.medium),
            backgroundColor = sectionHeaderColor
        )
        // The index is used only to place dividers between rows; an empty list renders just the
        // header.
        addresses.forEachIndexed { index, address ->
            Row(
                modifier = modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title the remaining row width so the delete icon keeps its
                // size; clickable comes before padding, so the padded area is also tappable for
                // editing.
                Text(
                    modifier = modifier
                        .weight(1f)
                        .clickable { onEditClick(address.id) }
                        .padding(vertical = spacing.large)
                        .padding(horizontal = spacing.space_small),
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyLarge,
                    text = address.title.asString()
                )
                // Deletion is offered per address only when deleteEnabled is set; the icon has no
                // content description.
                if (address.deleteEnabled) IconButton(
                    onClick = { onDeleteClick(address.id) }
                ) { Icon(imageVector = Icons.Outlined.Delete, contentDescription = null) }
            }
            // Dividers go between rows only, e.g. with 3 addresses, indices 0 and 1 get one and
            // the last does not.
            if (index < addresses.size - 1) {
                Divider(modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp), color = DividerColor)
            }
        }
    }
}

@Composable
private fun PersonalDataState.RenderPersonalDataContent(
    modifier: Modifier = Modifier, onClick: () -> Unit
) {
    val spacing = MaterialTheme.spacing

    // The click covers the whole column, so the header and both text lines all trigger onClick.
    Column(modifier = modifier.clickable { onClick() }) {
        SectionHeader(title = headerName, backgroundColor = sectionHeaderColor)
        // Padding is split so the name gets top space and the phone gets bottom space, leaving no
        // gap between the two lines.
        Text(
            modifier = modifier.padding(
                start = spacing.space_small,
                top = spacing.space_small,
                end = spacing.space_small
            ),
            text = fullName.asString(),
            style = MaterialTheme.typography.bodyLarge
        )
        Text(
            modifier = modifier.padding(
                start = spacing.space_small,
                end = spacing.space_small,
                bottom = spacing.space_small
            ),
            text = phone.asString(),
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
