/*
 * Hosts the SMS validation Compose screen and turns the view model's UI events into navigation. A
 * Done event posts an empty fragment result under the key from getResultKey and then pops this
 * screen. A ShowError event opens a dialog whose callback lambda also pops the screen. The view
 * model is initialized each time the view is created.
 */
package com.norsania.norsania.ui.sms

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.norsania.br.R
import events.UiEvent
import app.ui.fragment.setActionBarTitleDefault
import sms.BaseHiltFragment as BaseSmsFragment
import sms.SMSValidationScreen
import sms.SMSValidationViewModel
import sms.uievents.SmsEvent as SMSValidationEvent

class SMSValidationFragment : BaseSmsFragment<SMSValidationViewModel, SMSValidationEvent>() {

    override val viewModel by viewModels<SMSValidationViewModel>()
    override fun isBackEnabled(): Boolean = false

    companion object {
        /**
         * Callers must listen under this same key on the activity's fragment manager to learn that
         * validation finished.
         */
        private val RESULT_KEY = "sms_validation_result"

        fun getResultKey(): String = RESULT_KEY
    }

    @Composable
    override fun composeContent() {
        SMSValidationScreen(viewModel)
    }

    override fun onUiEvent(event: UiEvent) {
        when (event) {
            SMSValidationEvent.Done -> setResultAndClose()
            is SMSValidationEvent.ShowError -> {
                // The dialog's callback lambda navigates up from this screen, so after an error
                // the user leaves instead of staying here.
                requireActivity().showDialog(event.text, event.body, R.string.accept, null, { findNavController().navigateUp() }, null)
            }
        }
    }

    private fun setResultAndClose() {
        // The bundle is empty, so success is signalled only by a result arriving under the key. If
        // the fragment has no activity, no result is posted but navigateUp still runs.
        activity?.supportFragmentManager?.setFragmentResult(
            getResultKey(),
            bundleOf()
        )
        findNavController().navigateUp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActionBarTitleDefault(getString(R.string.sms_validation_title))
        // This runs on every view creation, including when the view is recreated after coming back
        // from the back stack.
        viewModel.initialize()
    }
}
