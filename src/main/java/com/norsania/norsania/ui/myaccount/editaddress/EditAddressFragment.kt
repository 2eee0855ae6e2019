/*
 * Hosts the Compose screen for editing a saved member address, with MemberAddressFormViewModel
 * holding the form state. The screen reads the window width class to pick its layout. Navigation
 * events from the view model come through onEvent, which moves to another destination, closes the
 * screen, or returns the new address id to the caller. A system back press only asks the view
 * model to save. A listener on the activity's fragment manager turns a CEP picked in
 * CEPListFragment into a form event.
 */
package com.norsania.norsania.ui.myaccount.editaddress

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import address.form.AddressFormEvent
import app.address4.NavigationEvent
import addressform.BaseFormFragment
import app.forms.address.EditAddressScreen
import app.forms.address.MemberAddressFormViewModel
import addressmodel.CepAddressModel as Address
import navigation.Navigator as NavigationHelper
import com.norsania.norsania.ui.myaccount.cep.list.CEPListFragment

class EditAddressFragment : BaseFormFragment<MemberAddressFormViewModel, NavigationEvent>() {

    companion object {
        /**
         * Callers listen under this key on the activity's supportFragmentManager. The bundle holds
         * "new_address_id" only when the id was not null.
         */
        val RESULT_KEY = "edit_address_result"
    }

    private fun returnWithAddressId(addressId: Long?) {
        val bundle = bundleOf()
        // With a null id the result bundle is empty, so listeners must check for the key before
        // reading it.
        addressId?.let { bundle.putLong("new_address_id", it) }
        // The result is set before navigating up so it is already waiting when the caller's screen
        // resumes.
        activity?.supportFragmentManager?.setFragmentResult(RESULT_KEY, bundle)
        findNavController().navigateUp()
    }

    private fun handleBackPressed(callback: OnBackPressedCallback) {
        // The back callback is never disabled and never pops. The screen therefore closes only
        // when the view model later emits an event that onEvent handles.
        viewModel.onSave()
    }

    private fun registerCepListener() {
        // The listener is bound to this fragment's lifecycle. An empty result bundle is ignored.
        activity?.supportFragmentManager?.setFragmentResultListener(CEPListFragment.resultKey, this) { _, result ->
            if (!result.isEmpty) {
                // The typed getSerializable overload is only available from API 33
                val address = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    result.getSerializable(CEPListFragment.argKey, Address::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    result.getSerializable(CEPListFragment.argKey) as? Address
                }
                // The value is null when the key is missing or holds something other than Address.
                if (address != null) {
                    viewModel.onUIActions(AddressFormEvent.OnCEPSelected(address.toFormAddress()))
                }
            }
        }
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Composable
    override fun Screen() {
        // Only the width class is passed on, as layoutPosition.
        val sizeInfo = calculateWindowSizeClass(requireActivity())
        EditAddressScreen(
            viewModel = viewModel,
            layoutPosition = sizeInfo.widthSizeClass,
            updateToolbar = { title -> setActionBarTitle(title) },
        )
    }

    override fun onEvent(event: NavigationEvent) {
        when (event) {
            is NavigationEvent.NavigateToEvent -> NavigationHelper.navigate(this, event.navigation.directions)
            is NavigationEvent.FinishOnEditAddressEvent -> returnWithAddressId(event.addressId)
            // This closes the screen without setting RESULT_KEY, unlike FinishOnEditAddressEvent.
            NavigationEvent.CloseEvent -> findNavController().popBackStack()
        }
    }

    /**
     * This is always false, so this screen gets no top bar.
     */
    override fun showTopBar(): Boolean = showBackButton

    override val viewModel: MemberAddressFormViewModel by viewModels()

    private val showBackButton = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to this fragment's view lifecycle, so the back override only applies while this
        // screen is shown.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            handleBackPressed(this)
        }
        registerCepListener()
        // The CEP listener is registered before init, so a CEP result is not missed once the form
        // starts.
        viewModel.init()
    }

    // The CEP list answers an addressmodel.CepAddressModel; the form's OnCEPSelected carries app.address6.Address.
    private fun Address.toFormAddress() = app.address6.Address(
        stateName = state, stateCode = stateCode, city = city, district = neighborhood,
        streetType = streetType, address = street, cep = postalCode,
    )

}
