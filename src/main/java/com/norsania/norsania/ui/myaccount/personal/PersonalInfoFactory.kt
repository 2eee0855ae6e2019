/*
 * Builds PersonalInfoViewModel for a ViewModelProvider, giving it the injected personal-info and
 * address-deletion use cases and the mapper.
 */
package com.norsania.norsania.ui.myaccount.personal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.norsania.norsania.domain.myaccount.personal.address.usecase.DeletePersonalAddressUC
import com.norsania.norsania.domain.myaccount.personal.usecase.GetPersonalInfoUC

import javax.inject.Inject

class PersonalInfoFactory @Inject constructor(
        private val getPersonalInfoUC: GetPersonalInfoUC,
        private val deletePersonalAddressUC: DeletePersonalAddressUC,
        private val mapper: PersonalInfoMapper
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The match is on the exact requested class, so only PersonalInfoViewModel is supported
        // and any other class throws NotImplementedError. The unchecked cast holds because that
        // branch runs only when T is PersonalInfoViewModel.
        return when(modelClass) {
            PersonalInfoViewModel::class.java -> PersonalInfoViewModel(
                    getPersonalInfoUC,
                    deletePersonalAddressUC,
                    mapper) as T
            else -> throw NotImplementedError()
        }
    }
}
