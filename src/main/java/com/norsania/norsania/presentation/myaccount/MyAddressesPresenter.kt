/*
 * Loads the user's addresses from the drop point manager and marks the selected delivery address.
 * Selecting an address highlights it and asks the manager to store it. On success, mAddress keeps
 * the choice and the view goes back. On failure, the view reselects the last successfully stored
 * address, if there is one.
 */
package com.norsania.norsania.presentation.myaccount

import com.norsania.norsania.manager.DropPointManager
import com.norsania.norsania.model.droppoint.Address
import com.norsania.norsania.presentation.BasePresenter
import javax.inject.Inject

class MyAddressesPresenter @Inject constructor() : BasePresenter<MyAddressesView>("") {

    var mAddress: Address? = null

    @Inject
    lateinit var mDropPointManager: DropPointManager

    fun loadAddresses() {
        executeWithProgressDialog(mDropPointManager.refreshAddresses(),
                { addresses ->
                    (addresses["MA"] as List<Address>?)?.let {
                        view.showAddresses(it)
                    }
                    mDropPointManager.selectedDeliveryAddress?.let {
                        view.selectAddress(it)
                    }
                })
    }

    fun selectAddress(address: Address) {
        executeWithProgressDialog(mDropPointManager.setChangedUserDeliveryAddressDropPoint(address.id),
                {
                    mAddress = address
                    view.goBackSuccessfully()
                }, {
            mAddress?.let {
                view.selectAddress(it)
            }
        })
        // Highlights the tapped address; if the request fails, the error callback switches the
        // highlight back to mAddress.
        view.selectAddress(address)
    }
}
