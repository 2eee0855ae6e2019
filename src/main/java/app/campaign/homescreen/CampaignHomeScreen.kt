/*
 * Renders the campaign home screen from the view model's state, collected so it follows the
 * lifecycle. On each recomposition it pushes the title and subtitle to the toolbar, then shows a
 * full-screen loader while loading, or else a landscape or portrait layout wired to the same view
 * model callbacks. A bottom sheet chosen by the active dialog in state is then drawn over the
 * content, and dismissing any sheet calls clearError.
 */
package app.campaign.homescreen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.bottomsheet.message.MessageBottomSheet
import com.norsania.norsania.ui.campaign.home.CampaignHomeViewModel
import dialog.CampaignHomeDialog
import garlalor.dialogs.addSuccessDialog
import garlalor.dialogs.confirmDeleteDialog
import garlalor.dialogs.deleteSuccessDialog
import app.ui.layout.LayoutType
import ui.graphics.UiText
import loader.FullScreenLoader
import app.overlay.CampaignHomeLandscape
import app.overlay.CampaignHomePortrait

@Composable
fun CampaignHomeScreen(
    updateToolbar: (String, String) -> Unit,
    viewModel: CampaignHomeViewModel,
    layoutType: LayoutType,
    sizeClass: WindowWidthSizeClass
) {
    val state by viewModel.getState().collectAsStateWithLifecycle()

    // Runs on every recomposition, so the toolbar tracks each new state.
    updateToolbar(state.title, state.subtitle)
    if (state.isLoading) {
        FullScreenLoader(
            modifier = Modifier.fillMaxSize()
        )
    } else {
        // Any layout type other than Landscape falls to the portrait layout, which alone also
        // receives the layout type and size class.
        if (layoutType == LayoutType.Landscape) {
            // The category name reaches openDeeplink only when it is a LiteralText; any other
            // UiText kind is sent as an empty string.
            CampaignHomeLandscape(
                uiModel = state,
                onCategoryClicked = { item -> viewModel.openDeeplink((item.name as? UiText.LiteralText)?.text.orEmpty(), item.deeplink) },
                onFavoriteClicked = viewModel::onFavoriteClicked,
                onShareClicked = viewModel::shareCampaign
            )
        } else {
            CampaignHomePortrait(
                uiModel = state,
                layoutType = layoutType,
                sizeClass = sizeClass,
                onCategoryClicked = { item -> viewModel.openDeeplink((item.name as? UiText.LiteralText)?.text.orEmpty(), item.deeplink) },
                onFavoriteClicked = viewModel::onFavoriteClicked,
                onShareClicked = viewModel::shareCampaign
            )
        }
    }
    // Evaluated even while loading; a null or unlisted dialog shows no sheet. In the confirm sheet
    // the primary button cancels through clearError and the secondary button performs
    // removeFavorite.
    when (state.activeDialog) {
        is CampaignHomeDialog.ConfirmRemoveFavorite -> {
            // Not dismissible: the user has to confirm or cancel the deletion
            MessageBottomSheet(
                state = confirmDeleteDialog(),
                isDraggable = false,
                onButtonClick = viewModel::clearError,
                onSecondaryButtonClick = viewModel::removeFavorite,
                onDismissRequest = viewModel::clearError
            )
        }

        is CampaignHomeDialog.FavoriteAdded -> {
            // Success sheets have no buttons, so dismissal is the only way to clear the dialog.
            MessageBottomSheet(
                state = addSuccessDialog(),
                isDraggable = true,
                onDismissRequest = viewModel::clearError
            )
        }

        is CampaignHomeDialog.FavoriteRemoved -> {
            MessageBottomSheet(
                state = deleteSuccessDialog(),
                isDraggable = true,
                onDismissRequest = viewModel::clearError
            )
        }

        else -> {}
    }
}
