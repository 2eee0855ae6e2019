/*
 * Moves a member address through four shapes. The service's answer becomes a stored row, a row
 * becomes the app model the screens use, the model becomes a row again when saved, and an edited
 * model becomes the form map sent to add or edit. Fields missing from the service's answer become
 * empty strings or 0 in the row. The model holds streetNumberType as a number and the selection
 * and validation flags as booleans, while the row holds a string and integers.
 */
package app.address.mapper

import address.MemberAddress
import com.norsania.norsania.model.myaccount.MemberDataAddressBuilder
import com.norsania.remote.model.member.MemberAddressRemote
import entity.MemberAddressEntity
import formatter.toInt

/**
 * Maps the member's addresses between the stored row (member_address), the app model and the
 * service: the add/edit form fields (memaddress_*) and the address the service answers.
 */
class MemberAddressMapper {

    /**
     * The row's memberFullName, memberPhone and cpf fill the model's receiver fields. The text
     * streetNumberType is parsed, so "3" gives 3, while an empty or non-numeric value gives 0;
     * toAddressRequest then writes that 0 back as "0", not as the original text. Each flag is true
     * only when the row holds exactly 1, and any other value reads as false.
     */
    fun toMemberAddressModel(entity: MemberAddressEntity): MemberAddress =
        MemberAddress(
            id = entity.pk,
            typePk = entity.typePk,
            zipCode = entity.zipCode,
            receiverFullName = entity.memberFullName,
            receiverPhone = entity.memberPhone,
            receiverCPF = entity.cpf,
            streetType = entity.streetType,
            streetName = entity.streetName,
            streetNumber = entity.streetNumber,
            streetNumberType = entity.streetNumberType.toLongOrNull() ?: 0L,
            streetDetails = entity.streetDetails,
            houseFraction = entity.houseFraction,
            houseDetails = entity.houseDetails,
            city = entity.city,
            state = entity.state,
            district = entity.district,
            isSelected = entity.isSelected == 1,
            isValidated = entity.isValidated == 1,
        )

    /** The row to store for an app model (app.address2.AddressRepository.saveAll). */
    fun toAddressRequest(address: MemberAddress): MemberAddressEntity =
        MemberAddressEntity(
            pk = address.id,
            typePk = address.typePk,
            zipCode = address.zipCode,
            streetType = address.streetType,
            streetName = address.streetName,
            streetNumber = address.streetNumber,
            streetNumberType = address.streetNumberType.toString(),
            streetDetails = address.streetDetails,
            houseFraction = address.houseFraction,
            houseDetails = address.houseDetails,
            city = address.city,
            state = address.state,
            cpf = address.receiverCPF,
            district = address.district,
            memberFullName = address.receiverFullName,
            memberPhone = address.receiverPhone,
            isSelected = address.isSelected.toInt(),
            isValidated = address.isValidated.toInt(),
        )

    /** The add/edit form; a new address (id 0) is sent without a pk. */
    fun toAddressRemote(address: MemberAddress): Map<String, String> {
        // The builder is kept in a variable because the pk step is optional and has to be decided
        // before the rest of the chain runs.
        val builder = MemberDataAddressBuilder()
        // Any nonzero id goes in as text; for example, id 42 is sent as "42".
        if (address.id != 0L) builder.pk(address.id.toString())
        // Numbers go out as text, so typePk 5 is sent as "5" and streetNumberType 0 as "0". The
        // model's houseDetails fills the builder's houseFloor step.
        return builder
            .addressType(address.typePk.toString())
            .name(address.receiverFullName)
            .phone(address.receiverPhone)
            .cgcCpf(address.receiverCPF)
            .zipCode(address.zipCode)
            .streetType(address.streetType)
            .streetName(address.streetName)
            .streetNumberType(address.streetNumberType.toString())
            .streetNumber(address.streetNumber)
            .streetDetails(address.streetDetails)
            .houseFraction(address.houseFraction)
            .houseFloor(address.houseDetails)
            .district(address.district)
            .city(address.city)
            .state(address.state)
            .build()
    }

    /** The row to store for an address the service answered; isPrimary keeps it the selected one. */
    fun toAddressRequestFromRemote(remote: MemberAddressRemote, isPrimary: Boolean = false): MemberAddressEntity =
        MemberAddressEntity(
            pk = remote.pk?.toLongOrNull() ?: 0L,
            typePk = remote.fKAdtypePK?.toLongOrNull() ?: 0L,
            zipCode = remote.zipCode.orEmpty(),
            streetType = remote.streetType.orEmpty(),
            streetName = remote.streetName.orEmpty(),
            streetNumber = remote.streetNumber.orEmpty(),
            streetNumberType = remote.streetNumberType.orEmpty(),
            streetDetails = remote.streetDetails.orEmpty(),
            houseFraction = remote.houseFraction.orEmpty(),
            houseDetails = remote.houseDetails.orEmpty(),
            city = remote.city.orEmpty(),
            state = remote.state.orEmpty(),
            cpf = remote.cpf.orEmpty(),
            district = remote.district.orEmpty(),
            memberFullName = remote.name.orEmpty(),
            memberPhone = remote.phone.orEmpty(),
            isSelected = isPrimary.toInt(),
            isValidated = remote.isValidated.toInt(),
        )
}
