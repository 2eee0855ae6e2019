package app.memberaddress.mapping

import address.form.AddressFormState
import addressdefaults.defaultAddressFormState

/**
 * The first-time buyer's address step (app.memberaddress.form.MemberAddressFormViewModel): the
 * default address form with the receiver's name, phone and CPF taken from the personal-data step.
 */
class MemberAddressMapper {

    fun toFormState(fullName: String, phone: String, cpf: String): AddressFormState {
        val form = defaultAddressFormState()
        return form.copy(
            receiverFullName = form.receiverFullName.copy(value = fullName),
            receiverPhone = form.receiverPhone.copy(value = phone),
            receiverCPF = form.receiverCPF.copy(value = cpf),
        )
    }
}
