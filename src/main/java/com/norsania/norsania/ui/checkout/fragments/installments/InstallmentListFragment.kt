package com.norsania.norsania.ui.checkout.fragments.installments

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import actionbar.setActionBarTitleDefault
import installmentevents.InstallmentEvent
import app.hilt.HiltFragment
import app.hilt.InstallmentListScreen
import app.hilt.InstallmentListViewModel
import com.norsania.br.R

/**
 * Hides the bottom bar and allows back navigation while the installment list is shown.
 */
class InstallmentListFragment : HiltFragment<InstallmentListViewModel, InstallmentEvent>() {

    override val viewModel: InstallmentListViewModel by viewModels()
    override val isBottomBarVisible: Boolean = false
    override val isBackEnabled: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActionBarTitleDefault(getString(R.string.checkout_installment_selector_title))
    }

    /**
     * Back is the only event handled; it removes this screen from the navigation back stack.
     */
    override fun onEvent(event: InstallmentEvent) {
        when (event) {
            is InstallmentEvent.Back -> findNavController().popBackStack()
        }
    }

    @Composable
    override fun Screen() {
        InstallmentListScreen(viewModel)
    }
}
