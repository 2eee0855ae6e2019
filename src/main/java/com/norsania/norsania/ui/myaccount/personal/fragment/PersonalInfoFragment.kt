/*
 * Hosts the Compose personal info screen and links it to navigation and to the edit screens'
 * results. onUiEvent turns the view model's Navigate events into NavController calls. Results set
 * on the activity's fragment manager under the two result keys become AddressEvent actions. The
 * member's data is loaded each time the view is created.
 */
package com.norsania.norsania.ui.myaccount.personal.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.personalinfo.ui.PersonalInfoScreen
import app.personalinfo.ui.PersonalInfoViewModel
import com.norsania.br.R
import com.norsania.norsania.ui.myaccount.editaddress.EditAddressFragment
import events.UiEvent
import fragmenthilt.HiltComposeFragment
import profile.AddressEvent
import profile.PersonalInfoEvent

/**
 * Personal data and addresses (main graph personalInfoFragment): opens the edit screens the view
 * model asks for and hands it their results ("edit_personal_info_result", EditAddressFragment's).
 */
class PersonalInfoFragment : HiltComposeFragment<PersonalInfoViewModel, PersonalInfoEvent>() {

    /** The fragment component's injector of this fragment (its Hilt part is HiltComposeFragment). */
    interface Injector {
        fun inject(fragment: PersonalInfoFragment)
    }

    override fun inject(component: Any) = (component as Injector).inject(this)

    override val viewModel: PersonalInfoViewModel by viewModels()

    @Composable
    override fun composeContent() {
        PersonalInfoScreen(viewModel)
    }

    override fun onUiEvent(event: UiEvent) {
        // Only Navigate is handled. Any other event, or a Navigate whose destination has no
        // payload, does nothing.
        when (event) {
            is PersonalInfoEvent.Navigate -> event.destination.payload?.let { findNavController().navigate(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActionBarTitle(getString(R.string.account_personal_info))
        // The listeners sit on the activity's fragment manager, so only results set there reach
        // them. Binding them to viewLifecycleOwner removes them when the view is destroyed.
        val fragmentManager = requireActivity().supportFragmentManager
        // A missing result_code reaches the view model as null rather than 0, so "no code" and
        // "code 0" stay distinct.
        fragmentManager.setFragmentResultListener("edit_personal_info_result", viewLifecycleOwner) { _, result ->
            val resultCode = if (result.containsKey("result_code")) result.getInt("result_code") else null
            viewModel.onAction(AddressEvent.OnPersonalInfoEdited(resultCode))
        }
        fragmentManager.setFragmentResultListener(EditAddressFragment.RESULT_KEY, viewLifecycleOwner) { _, result ->
            if (result.containsKey("new_address_id")) {
                viewModel.onAction(AddressEvent.OnAddressEdited(result.getLong("new_address_id")))
            }
        }
        viewModel.loadMemberInfo()
    }
}
