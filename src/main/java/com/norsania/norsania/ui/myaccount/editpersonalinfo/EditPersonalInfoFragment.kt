/*
 * Hosts the Compose screen for editing personal info, driven by EditPersonalInfoViewModel. The
 * view model asks either to open SMS validation for a phone number or to finish with a result
 * code. A finish pops the screen after posting the code to the activity's fragment manager. When
 * SMS validation returns, the view model is told to submit. onViewCreated sets the title,
 * registers that listener, then loads the initial data.
 */
package com.norsania.norsania.ui.myaccount.editpersonalinfo

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.norsania.br.R
import com.norsania.norsania.ui.sms.SMSValidationFragment
import navigation.Navigator as NavigationHelper
import editpersonalinfo.BaseScreenFragment
import editpersonalinfo.EditPersonalInfoScreen
import editpersonalinfo.EditPersonalInfoViewModel
import editpersonalinfo.state.EditPersonalInfoEvent
import user.dataform.UserDataAction

class EditPersonalInfoFragment : BaseScreenFragment<EditPersonalInfoViewModel, EditPersonalInfoEvent>() {

    companion object {}

    override fun shouldShowTopBar(): Boolean = showTopBar

    @Composable
    override fun composeContent() {
        EditPersonalInfoScreen(
            viewModel = viewModel,
        )
    }

    override fun onUiEvent(event: events.UiEvent) {
        // Events of any other type are ignored.
        if (event !is EditPersonalInfoEvent) return
        when (event) {
            is EditPersonalInfoEvent.OpenSmsValidation -> openSmsValidation(event.phone)
            is EditPersonalInfoEvent.ReturnResult -> returnResult(event.resultCode)
        }
    }

    private fun openSmsValidation(phone: String) {
        NavigationHelper.navigate(this, PersonalInfoNavigation.toSmsValidation(phone))
    }

    private fun setTitleFromResources() {
        setActionBarTitle(getString(R.string.account_personal_info_edit_actionbar_title))
    }

    private fun returnResult(resultCode: Int) {
        val bundle = bundleOf(
            "result_code" to resultCode
        )
        // Callers read "result_code" under the "edit_personal_info_result" key.
        activity?.supportFragmentManager?.setFragmentResult("edit_personal_info_result", bundle)
        findNavController().popBackStack()
    }

    private fun registerSmsListener() {
        activity?.supportFragmentManager?.setFragmentResultListener(
            SMSValidationFragment.getResultKey(),
            this
        ) { _, _ ->
            viewModel.dispatch(UserDataAction.Submit)
        }
    }

    override val viewModel: EditPersonalInfoViewModel by viewModels()

    private val showTopBar = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleFromResources()
        registerSmsListener()
        // Loading comes after the listener is registered, so a validation result arriving early
        // still reaches the view model.
        viewModel.loadInitialData()
    }
}
