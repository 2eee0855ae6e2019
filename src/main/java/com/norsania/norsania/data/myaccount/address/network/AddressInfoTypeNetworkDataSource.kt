/*
 * Wraps AddressInfoTypesManager's lookups of the option lists used by address forms. Each result
 * is converted to an RxJava 1 Single, so a caller gets one list of PersonalDataOption per call.
 */
package com.norsania.norsania.data.myaccount.address.network

import com.norsania.norsania.manager.AddressInfoTypesManager
import com.norsania.norsania.model.domain.PersonalDataOption
import javax.inject.Inject
import rx.Single

class AddressInfoTypeNetworkDataSource
@Inject constructor(private val addressInfoTypesManager: AddressInfoTypesManager) {

    // toSingle turns the manager's result into a Single carrying its list.
    fun getStreetNumberTypes(): Single<List<PersonalDataOption>> =
            addressInfoTypesManager
                    .getNumberTypes()
                    .toSingle()

    fun getAddressTypes(): Single<List<PersonalDataOption>> =
            addressInfoTypesManager
                    .getAddressTypes()
                    .toSingle()

    fun getStreetTypes(): Single<List<PersonalDataOption>> =
            addressInfoTypesManager
                    .getStreetTypes()
                    .toSingle()
}
