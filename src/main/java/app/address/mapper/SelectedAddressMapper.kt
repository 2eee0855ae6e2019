package app.address.mapper

import addressmodel.CepAddressModel
import basket2.BasketCampaignSLAEntity
import com.norsania.remote.model.vtex.request.VTEXSelectedAddressRequest
import com.norsania.remote.model.vtex.request.VTEXSelectedSLARequest
import com.norsania.remote.model.vtex.request.VTEXSetShippingAddressRequest
import entity.MemberAddressEntity

/**
 * Builds the VTEX shipping address of a basket from the member's stored address; the CEP lookup,
 * when it answered, gives the state code and city the CEP service knows. The chosen SLAs go with
 * it as the logistics info.
 */
class SelectedAddressMapper {
    fun buildShippingAddressRequest(
        member: MemberAddressEntity,
        address: CepAddressModel?,
        basketCampaignSLAEntity: List<BasketCampaignSLAEntity> = emptyList(),
    ): VTEXSetShippingAddressRequest =
        VTEXSetShippingAddressRequest(
            selectedAddresses = listOf(
                VTEXSelectedAddressRequest(
                    addressId = member.pk.toString(),
                    receiverName = member.memberFullName,
                    postalCode = member.zipCode,
                    city = address?.city?.takeIf { it.isNotEmpty() } ?: member.city,
                    state = address?.stateCode?.takeIf { it.isNotEmpty() } ?: member.state,
                    country = "BRA",
                    street = listOf(member.streetType, member.streetName).filter { it.isNotEmpty() }.joinToString(" "),
                    number = member.streetNumber,
                    neighborhood = member.district,
                    complement = member.streetDetails,
                    reference = member.houseDetails,
                ),
            ),
            logisticsInfo = basketCampaignSLAEntity
                .map { VTEXSelectedSLARequest(it.itemIndex, it.deliveryChannel, it.slaId) }
                .takeIf { it.isNotEmpty() },
        )
}
