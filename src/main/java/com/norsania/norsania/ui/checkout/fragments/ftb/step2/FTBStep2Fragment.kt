package com.norsania.norsania.ui.checkout.fragments.ftb.step2

import app.ui.fragment.setActionBarTitleDefault
import addressmodel.CepAddressModel
import app.address6.Address
import address.form.AddressFormEvent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import checkout.navigation.CheckoutNavigationEvent as NavigationEvent
import com.norsania.br.R
import com.norsania.norsania.ui.myaccount.cep.list.CEPListFragment
import app.ui3.navigate
import app.memberaddress.form.FTBStep2Screen as FtbStep2Screen
import app.memberaddress.form.MemberAddressFormViewModel
import memberaddress.MvvmFragment
import events.UiEvent

/**
 * FTB AddressForm [androidx.fragment.app.Fragment]
 *
 * This view is responsible for showing the following forms:
 * - Select FTB Address
 *
 */
class FTBStep2Fragment : MvvmFragment<MemberAddressFormViewModel, NavigationEvent>() {

    val isTopBarVisible: Boolean = true
    val isBottomBarVisible: Boolean = false
    val isScrollable: Boolean = true
    override val viewModel: MemberAddressFormViewModel by viewModels()

    // The base's flag, passed as it is (true: the bottom bar shows).
    override fun isActionBarHidden(): Boolean = isBottomBarVisible

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Composable
    override fun composeContent() {
        // The window's width class, read from the hosting activity.
        val windowSizeClass = calculateWindowSizeClass(requireActivity())

        FtbStep2Screen(
            viewModel,
            windowSizeClass.widthSizeClass,
        )
    }

    override fun onUiEvent(event: UiEvent) {
        if (event is NavigationEvent) onEvent(event)
    }

    fun onEvent(event: NavigationEvent) {
        when (event) {
            is NavigationEvent.Navigate -> navigate(event.target.data)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, for example after returning from the CEP list.
        setActionBarTitleDefault(getString(R.string.ftb_title))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to this fragment's view lifecycle, so popping stops once the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().popBackStack()
        }

        // Forward the address picked in the CEP list to the view model
        activity?.supportFragmentManager?.setFragmentResultListener(
            CEPListFragment.resultKey,
            this,
        ) { _, result ->
            if (result.isEmpty) return@setFragmentResultListener
            // The result is keyed on the activity's fragment manager, so the CEP list must publish
            // under these same keys.
            val key = CEPListFragment.argKey
            // From Android 13 the typed getSerializable overload is used; older versions need the
            // deprecated untyped call and a safe cast.
            val selectedAddress = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getSerializable(key, CepAddressModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                result.getSerializable(key) as? CepAddressModel
            }
            // A missing value or one that is not an Address is ignored, so no selection event is
            // sent.
            // The CEP list hands a CepAddressModel; the form's event carries it as app.address6.Address.
            selectedAddress?.let {
                val address = Address(
                    stateName = it.state, stateCode = it.stateCode, city = it.city, district = it.neighborhood,
                    streetType = it.streetType, address = it.street, cep = it.postalCode,
                )
                viewModel.onUIActions(AddressFormEvent.OnCEPSelected(address))
            }
        }

        // Collection starts after the result listener is registered, so a CEP selection is not
        // missed.
        viewModel.startCollecting()
    }

}
