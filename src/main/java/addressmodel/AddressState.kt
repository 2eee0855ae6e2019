package addressmodel

import address.MemberAddress
import app.bottomsheet.message.MessageState
import events.BaseUiEvent

/** One row of the address list: the member address and its id. */
data class AddressItem(
    val id: Long,
    val model: MemberAddress,
)

/**
 * State of the checkout's address selection: the member's addresses, the message sheet shown
 * before an address is deleted, and whether the DalvoZa option is on.
 */
data class AddressState(
    val addresses: List<AddressItem> = emptyList(),
    val noAddressShown: Boolean = false,
    val isDalvoZaEnabled: Boolean = false,
    val messageState: MessageState = MessageState(),
    override val isLoading: Boolean = false,
) : BaseUiEvent()
