package app.campaign.homescreen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import bottomsheet.MessageBottomSheet
import com.norsania.norsania.ui.campaign.home.CampaignHomeViewModel
import dialog.CampaignHomeDialog
import dialog.deleteConfirmationMessage
import dialog.secondDialogMessage
import dialog.thirdDialogMessage
import layout.LayoutType
import loader.FullScreenLoader
import app.overlay.CampaignHomeLandscape
import app.overlay.CampaignHomePortrait

@Composable
fun CampaignHomeScreen(
    updateToolbar: (String, String) -> Unit,
    viewModel: CampaignHomeViewModel,
    layoutType: LayoutType,
    sizeClass: Int
) {
    // The state is collected only while the lifecycle is at least started, so the screen stops
    // reacting to updates when it goes to the background.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Called on every recomposition with the current title and subtitle, so the toolbar follows
    // each new state, not just the first one.
    updateToolbar(state.title, state.subtitle)
    if (state.isLoading) {
        FullScreenLoader(
            modifier = Modifier.fillMaxSize()
        )
    } else {
        // Only the portrait layout gets the layout type and size class; landscape receives the
        // same callbacks but sizes itself.
        if (layoutType == LayoutType.Landscape) {
            CampaignHomeLandscape(
                uiModel = state,
                onCategoryClicked = viewModel::onCategoryClicked,
                onFavoriteClicked = viewModel::onFavoriteClicked,
                onShareClicked = viewModel::onShareCampaignClicked
            )
        } else {
            CampaignHomePortrait(
                uiModel = state,
                layoutType = layoutType,
                sizeClass = sizeClass,
                onCategoryClicked = viewModel::onCategoryClicked,
                onFavoriteClicked = viewModel::onFavoriteClicked,
                onShareClicked = viewModel::onShareCampaignClicked
            )
        }
    }
    // The dialog is drawn after and outside the loading branch, so an active dialog still shows
    // while the loader is on screen; any other dialog state shows nothing.
    when (state.activeDialog) {
        is CampaignHomeDialog.ConfirmRemoveFavorite -> {
            // Not dismissible: the user has to confirm or cancel the deletion
            MessageBottomSheet(
                message = String.deleteConfirmationMessage(),
                isDismissible = false,
                onClick = viewModel::onDismissDialog,
                onSecondaryButtonClick = viewModel::onConfirmDelete,
                onDismiss = viewModel::onDismissDialog
            )
        }

        is CampaignHomeDialog.FavoriteAdded -> {
            // Unlike the deletion sheet, this one can be dismissed and has no action buttons.
            MessageBottomSheet(
                message = String.secondDialogMessage(),
                isDismissible = true,
                onDismiss = viewModel::onDismissDialog
            )
        }

        is CampaignHomeDialog.FavoriteRemoved -> {
            MessageBottomSheet(
                message = String.thirdDialogMessage(),
                isDismissible = true,
                onDismiss = viewModel::onDismissDialog
            )
        }

        else -> {}
    }
}
