/*
 * Shows the installment selector as a Compose screen inside a Hilt fragment, with back navigation
 * enabled and the default action bar title set once the view exists. The view model drives the
 * screen and emits UI events, and when it reports completion the fragment pops itself off the
 * navigation back stack.
 */
package com.norsania.norsania.ui.checkout.fragments.installments

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.fragment.setActionBarTitleDefault
import app.installment.uievents.InstallmentUiEvent
import app.hilt.HiltFragment
import app.hilt.InstallmentListScreen
import app.hilt.InstallmentListViewModel
import com.norsania.br.R
import events.UiEvent

class InstallmentListFragment : HiltFragment<InstallmentListViewModel, InstallmentUiEvent>() {

    override val viewModel: InstallmentListViewModel by viewModels()
    val isBottomBarVisible: Boolean = false
    override fun isBackEnabled(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActionBarTitleDefault(getString(R.string.checkout_installment_selector_title))
    }

    /**
     * Any event other than Completed falls through the when and is ignored.
     */
    override fun onUiEvent(event: UiEvent) {
        when (event) {
            is InstallmentUiEvent.Completed -> findNavController().popBackStack()
        }
    }

    @Composable
    override fun composeContent() {
        InstallmentListScreen(viewModel)
    }
}
