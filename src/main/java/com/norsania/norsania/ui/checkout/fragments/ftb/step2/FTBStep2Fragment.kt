package com.norsania.norsania.ui.checkout.fragments.ftb.step2

import actionbar.setActionBarTitleDefault
import address.Address
import address.form.AddressFormEvent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import backdispatcher.rememberBackDispatcher
import checkoutnavigation.NavigationEvent
import com.norsania.br.R
import com.norsania.norsania.ui.myaccount.cep.list.CEPListFragment
import fragmentnavigation.navigate
import app.memberaddress.form.FtbStep2Screen
import app.memberaddress.form.MemberAddressFormViewModel
import memberaddress.MvvmFragment

/**
 * FTB AddressForm [androidx.fragment.app.Fragment]
 *
 * This view is responsible for showing the following forms:
 * - Select FTB Address
 *
 */
class FTBStep2Fragment : MvvmFragment<MemberAddressFormViewModel, NavigationEvent>() {

    override val isTopBarVisible: Boolean = true
    override val isBottomBarVisible: Boolean = false
    override val isScrollable: Boolean = true
    override val viewModel: MemberAddressFormViewModel by viewModels()

    @Composable
    override fun Screen() {
        val backDispatcher = rememberBackDispatcher(requireActivity())

        FtbStep2Screen(
            viewModel,
            backDispatcher.current,
        )
    }

    override fun onEvent(event: NavigationEvent) {
        when (event) {
            is NavigationEvent.Navigate -> navigate(event.navigation.destination)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, for example after returning from the CEP list.
        setActionBarTitleDefault(getString(R.string.ftb_title))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to this fragment's lifecycle, so popping stops once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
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
            val key = CEPListFragment.selectedAddressKey
            // From Android 13 the typed getSerializable overload is used; older versions need the
            // deprecated untyped call and a safe cast.
            val selectedAddress = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getSerializable(key, Address::class.java)
            } else {
                @Suppress("DEPRECATION")
                result.getSerializable(key) as? Address
            }
            // A missing value or one that is not an Address is ignored, so no selection event is
            // sent.
            selectedAddress?.let { viewModel.onEvent(AddressFormEvent.OnCepSelected(it)) }
        }

        // Collection starts after the result listener is registered, so a CEP selection is not
        // missed.
        viewModel.startCollecting()
    }

}
