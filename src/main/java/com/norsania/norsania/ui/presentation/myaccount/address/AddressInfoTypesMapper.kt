/*
 * Turns the domain address-type catalogues into a view model of plain label lists, keeping each
 * list's order so a label's index matches its item's position in the domain list. It works both as
 * a Mapper and as an RxJava Func1, for example inside an Observable map.
 */
package com.norsania.norsania.ui.presentation.myaccount.address

import com.norsania.domain.base.Mapper
import com.norsania.norsania.domain.myaccount.personal.address.model.AddressInfoTypes
import javax.inject.Inject
import rx.functions.Func1

class AddressInfoTypesMapper @Inject constructor() :
        Mapper<AddressInfoTypes, AddressInfoTypesVM>, Func1<AddressInfoTypes, AddressInfoTypesVM> {

    override fun map(from: AddressInfoTypes): AddressInfoTypesVM {
        return AddressInfoTypesVM(
                from.streetNumberTypes.map { it.value },
                from.streetTypes.map { it.value },
                from.addressTypes.map { it.value }
        )
    }

    override fun call(addressInfoTypes: AddressInfoTypes): AddressInfoTypesVM = map(addressInfoTypes)
}
