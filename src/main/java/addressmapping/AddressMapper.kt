package addressmapping

import address.MemberAddress
import addressmodel.AddressItem
import addressmodel.AddressState

/** Puts the member's addresses into the selection state, keeping its other fields. */
class AddressMapper {
    fun map(addresses: List<MemberAddress>, state: AddressState, isDalvoZaEnabled: Boolean): AddressState =
        state.copy(
            addresses = addresses.map { AddressItem(id = it.id, model = it) },
            isDalvoZaEnabled = isDalvoZaEnabled,
        )
}
