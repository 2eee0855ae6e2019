package app.myaccount.favorites.state

import app.bottomsheet.message.MessageState
import brands.FavoriteBrand
import events.BaseUiEvent
import garlalor.dialogs.confirmDeleteDialog
import garlalor.dialogs.deleteSuccessDialog

/**
 * The favourite brands (GarlaLor) screen: the brands listed, the loading flag, the sheet that
 * asks to confirm a deletion ([message]) and the one shown once it is done ([successMessage]).
 */
data class GarlaLorState(
    val list: List<FavoriteBrand> = emptyList(),
    override val isLoading: Boolean = false,
    val message: MessageState = confirmDeleteDialog().closed(),
    val successMessage: MessageState = deleteSuccessDialog().closed(),
) : BaseUiEvent()

/** The sheet with its texts and buttons, shown only once the view model makes it visible. */
private fun MessageState.closed() = copy(bottomSheetState = bottomSheetState.copy(visible = false))
