/*
 * Turns the domain PersonalInfo into the screen's UserInfo state, with a display name, the phone,
 * address labels and a flag for adding more addresses. It also builds the delete-confirmation
 * event from an address label and wraps failures in an error state.
 */
package com.norsania.norsania.ui.myaccount.personal

import com.norsania.norsania.domain.myaccount.personal.address.model.UserAddress
import com.norsania.norsania.domain.myaccount.personal.model.PersonalInfo
import com.norsania.norsania.domain.myaccount.personal.model.UserData
import com.norsania.norsania.ui.presentation.myaccount.personal.UserAddressLabelVM

import javax.inject.Inject

/**
 * A user with this many addresses or more cannot add another, for example 4 allows adding and 5
 * does not.
 */
private const val MAX_ADDRESS = 5

class PersonalInfoMapper @Inject constructor() {

    fun mapPersonalInfo(personalInfo: PersonalInfo): PersonalInfoState.UserInfo =
        PersonalInfoState.UserInfo(
            data = mapUserData(personalInfo.data),
            addresses = mapAddresses(personalInfo.addresses),
            allowMoreAddress = personalInfo.addresses.size < MAX_ADDRESS
        )

    private fun mapUserData(data: UserData): UserDataVM =
        UserDataVM(
            name = mapUserName(data),
            phone = data.phone
        )

    /**
     * For name A, lastName1 B and lastName2 C this gives "A B C"; with the placeholder lastName1
     * it gives "A C".
     */
    private fun mapUserName(data: UserData): String =
        data.name + " ${mapLastName1(data)}${data.lastName2}"

    // The placeholder first last name is left out of the displayed name
    private fun mapLastName1(data: UserData): String =
        if (isDefaultLastName(data)) "" else "${data.lastName1} "

    /**
     * Only an exact, case-sensitive match counts as the placeholder.
     */
    private fun isDefaultLastName(data: UserData): Boolean = data.lastName1 == "Apellido 1"

    private fun mapAddresses(addresses: List<UserAddress>): List<UserAddressLabelVM> {
        // Despite its name, this flag is true when there are two or more addresses, and each label
        // gets it as allowDelete, so a single address can never be deleted.
        val onlyOneShipping = addresses.size > 1
        return addresses.map { mapAddress(it, onlyOneShipping) }
    }

    private fun mapAddress(address: UserAddress, allowDelete: Boolean): UserAddressLabelVM =
        UserAddressLabelVM(
            pk = address.pk,
            name = mapAddressName(address),
            allowDelete = allowDelete
        )

    /**
     * Builds a label such as "street description, street name, number description, number, zip
     * code and city", with a comma only before the zip code.
     */
    private fun mapAddressName(address: UserAddress): String =
        address.run {
            "$streetDescription $streetName $streetNumberDescription $streetNumber, $zipCode $city"
        }

    fun mapConfirmDeleteAddress(addressLabel: UserAddressLabelVM): PersonalInfoEvent =
        PersonalInfoEvent.ConfirmDeleteAddress(
            pk = addressLabel.pk
        )

    /**
     * The throwable is wrapped as the cause of a new Exception.
     */
    fun mapError(throwable: Throwable): PersonalInfoState =
        PersonalInfoState.Error(Exception(throwable))
}
