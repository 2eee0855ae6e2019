/*
 * Drives the personal info screen: fetching user data renders Loading, then the mapped result or
 * the mapped error. Taps become navigation routes, and removing an address first posts a
 * confirmation event; only confirmDeleteAddress actually deletes, then reloads the data. Every
 * subscription is handed to addSubscription.
 */
package com.norsania.norsania.ui.myaccount.personal

import com.norsania.norsania.domain.myaccount.personal.address.usecase.DeletePersonalAddressUC
import com.norsania.norsania.domain.myaccount.personal.usecase.GetPersonalInfoUC
import com.norsania.norsania.ui.base.arch.BaseViewModel
import com.norsania.norsania.ui.presentation.myaccount.personal.UserAddressLabelVM

class PersonalInfoViewModel(
        private val getPersonalInfoUC: GetPersonalInfoUC,
        private val deletePersonalAddressUC: DeletePersonalAddressUC,
        private val mapper: PersonalInfoMapper
): BaseViewModel<PersonalInfoState, PersonalInfoRoute, PersonalInfoEvent>() {

    fun loadUserData() {
        runFirstTimeOnly(this::refreshUserData)
    }

    fun refreshUserData() {
        // doOnSubscribe renders Loading as soon as the request starts, before any result arrives.
        val subscription = getPersonalInfoUC.execute().doOnSubscribe{
            render(PersonalInfoState.Loading)
        }.subscribe({
            render(mapper.mapPersonalInfo(it))
        }, {
            render(mapper.mapError(it))
        })
        addSubscription(subscription)
    }

    fun onInfoClick() {
        navigate(PersonalInfoRoute.EditUserInfo)
    }

    fun onAddressSelect(address: UserAddressLabelVM) {
        navigate(PersonalInfoRoute.EditAddress(address.pk))
    }

    /**
     * Asks for confirmation before the address is deleted
     */
    fun onAddressRemoved(address: UserAddressLabelVM) {
        // Nothing is deleted here; confirmDeleteAddress must be called with the pk after the user
        // confirms.
        post(mapper.mapConfirmDeleteAddress(address), true)
    }

    fun confirmDeleteAddress(pk: String) {
        val subscription = deletePersonalAddressUC.execute(pk).doOnSubscribe {
            render(PersonalInfoState.DeleteAddressLoading)
        }.subscribe({
            // On success the whole screen reloads, so DeleteAddressLoading is replaced by Loading
            // and then fresh data.
            refreshUserData()
        },{
            render(mapper.mapError(it))
        })
        addSubscription(subscription)
    }
}
