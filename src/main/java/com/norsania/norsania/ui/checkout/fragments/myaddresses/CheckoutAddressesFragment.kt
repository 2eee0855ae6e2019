/*
 * Hosts the checkout address selection screen, where the view model lists addresses and emits
 * intents that the fragment turns into navigation. When the view is created, it routes system back
 * presses to the view model, sets the title, listens for the edit screen's result and starts
 * observing addresses. OpenAddressForm navigates to the edit screen with the event's address id,
 * and GoBack navigates up. When the edit screen posts its result, the returned new_address_id is
 * handed to the view model as if that address had been clicked.
 */
package com.norsania.norsania.ui.checkout.fragments.myaddresses

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.fragment.setActionBarTitleDefault
import addressmodel.AddressIntent
import app.address.selection.AddressSelectionViewModel
import addressselection.BaseAddressSelectionFragment
import addressselection.addressesScreen
import navigation.navigateTo
import com.norsania.br.R
import com.norsania.norsania.ui.myaccount.editaddress.EditAddressFragment

class CheckoutAddressesFragment :
    BaseAddressSelectionFragment<AddressSelectionViewModel, AddressIntent>() {

    override val viewModel: AddressSelectionViewModel by viewModels()

    override val isTopBarVisible: Boolean = true
    override val isBottomBarVisible: Boolean = false
    override fun isBackEnabled(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passing the view's lifecycle owner ties the callback to it, so back presses reach the
        // view model only while the fragment is started and it is dropped when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.goBack()
        }
        applyTitle()
        registerResultListener()
        viewModel.observeAddresses()
    }

    private fun applyTitle() {
        setActionBarTitleDefault(getString(R.string.addresses_actionbar_title))
    }

    /**
     * The listener is registered on the activity's fragment manager with this fragment as
     * lifecycle owner, so results posted there under the edit screen's key reach it only while it
     * is at least started.
     */
    private fun registerResultListener() {
        activity?.supportFragmentManager?.setFragmentResultListener(
            EditAddressFragment.RESULT_KEY,
            this
        ) { _, result ->
            viewModel.onAddressClicked(result.getLong("new_address_id"))
        }
    }

    override fun onEvent(event: AddressIntent) {
        when (event) {
            is AddressIntent.OpenAddressForm -> {
                navigateTo(
                    AddressNavigation.toEditAddress(event.addressId)
                )
            }

            AddressIntent.GoBack -> findNavController().navigateUp()
        }
    }

    @Composable
    override fun Screen() {
        addressesScreen(viewModel)
    }
}
