/*
 * Screen operations for the address list: showing addresses, highlighting one, and leaving after a
 * successful save.
 */
package com.norsania.norsania.presentation.myaccount

import com.norsania.norsania.model.droppoint.Address
import com.norsania.norsania.presentation.BaseView

interface MyAddressesView : BaseView {
    fun showAddresses(addresses: List<Address>)
    fun selectAddress(address: Address)
    fun goBackSuccessfully()
}
