/*
 * Shows the checkout address list as a Compose screen driven by CheckoutAddressesViewModel.
 * onViewCreated routes back presses to the view model, registers a listener for edit-address
 * results, and then starts loading addresses. Events from the view model come back through
 * handleEvent as either navigating up or opening the edit screen for an address. A result from
 * EditAddressFragment passes its "new_address_id" to the view model.
 */
package com.norsania.norsania.ui.checkout.addresses

import addresses.BaseComposeFragment
import addresses.CheckoutAddressesScreen
import addresses.CheckoutAddressesViewModel

import android.os.Bundle
import android.view.View

import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.norsania.norsania.R
import com.norsania.norsania.ui.myaccount.editaddress.EditAddressFragment

import navigation.navigateSafely

import uievents.CheckoutAddressesEvent

class CheckoutAddressesFragment : BaseComposeFragment<CheckoutAddressesViewModel, CheckoutAddressesEvent>() {

    override val viewModel: CheckoutAddressesViewModel by viewModels()

    override val usesBackEnabled: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to this fragment's lifecycle, so the view model decides what back does instead of
        // the default pop.
        requireActivity().onBackPressedDispatcher.addCallback(this) { viewModel.onBackPressed() }

        showErrorMessage()

        registerResultListener()

        viewModel.loadAddresses()
    }

    override fun handleEvent(event: CheckoutAddressesEvent) {
        when (event) {
            CheckoutAddressesEvent.Back -> findNavController().navigateUp()
            is CheckoutAddressesEvent.EditAddress -> navigateSafely(CheckoutAddressesFragmentDirections.actionToEditAddress(event.address))
        }
    }

    private fun showErrorMessage() {
        showMessage(getString(R.string.error_editing_address))
    }

    private fun registerResultListener() {
        // Registered on the activity's fragment manager under EditAddressFragment's key;
        // Bundle.getLong returns 0 if "new_address_id" is absent.
        activity?.supportFragmentManager?.setFragmentResultListener(EditAddressFragment.resultKey(), this) { _, result ->
            viewModel.onAddressCreated(
                result.getLong("new_address_id")
            )
        }
    }

    @Composable
    override fun Screen() {
        CheckoutAddressesScreen(viewModel)
    }
}
