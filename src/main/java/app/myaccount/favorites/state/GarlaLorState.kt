package app.myaccount.favorites.state

import app.bottomsheet.message.MessageState
import brands.FavoriteBrand
import events.BaseUiEvent

/**
 * The favourite brands (GarlaLor) screen: the brands listed, the loading flag, the sheet that
 * asks to confirm a deletion ([message]) and the one shown once it is done ([successMessage]).
 */
data class GarlaLorState(
    val list: List<FavoriteBrand> = emptyList(),
    override val isLoading: Boolean = false,
    val message: MessageState = MessageState(),
    val successMessage: MessageState = MessageState(),
) : BaseUiEvent()
