/*
 * Shows the CEP list screen in Compose and asks the view model to load the list each time the view
 * is created. When the user picks an item, the view model sends a SelectCepItem event, and
 * onUiEvent passes it on to navigateAfterResult. That method publishes the address as a fragment
 * result on the activity's fragment manager. It then pops back to the first-time step or to the
 * address editor. The result and bundle keys are exposed read-only, so a listener can register
 * with the same names.
 */
package com.norsania.norsania.ui.myaccount.cep.list

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import cep.list.CepListHiltFragment
import cep.list.CEPListScreen
import cep.list.CEPListViewModel
import cep.list.uievents.CEPListEvent
import com.norsania.br.R
import app.ui.fragment.setActionBarTitleDefault

class CEPListFragment : CepListHiltFragment<CEPListViewModel, CEPListEvent>() {

    override val viewModel: CEPListViewModel by viewModels()
    private val shouldShowToolbar = false

    @Composable
    override fun composeContent() {
        CEPListScreen(viewModel)
    }

    override fun onUiEvent(event: events.UiEvent) {
        // Events that are not CEPListEvent are ignored, which lets the when below match on its
        // subtypes.
        if (event !is CEPListEvent) return
        when (event) {
            is CEPListEvent.SelectCepItem -> {
                navigateAfterResult(event)
            }
        }
    }

    private fun navigateAfterResult(event: CEPListEvent.SelectCepItem) {
        // The address is stored under ARG_KEY, so a receiver reads it back with argKey.
        val resultBundle = bundleOf(ARG_KEY to event.address)
        // If the fragment is detached, activity is null and no result is sent, but the pop below
        // still runs.
        activity?.getSupportFragmentManager()?.apply {
            setFragmentResult(RESULT_KEY, resultBundle)
        }

        // Return to the screen that opened the CEP search
        if (event.isFtb) {
            // With inclusive set to false, the target destination stays on the stack as the
            // visible screen. If it is not on the back stack, nothing is popped.
            findNavController().popBackStack(R.id.ftbStep2Fragment, false)
        } else {
            findNavController().popBackStack(R.id.editAddressFragment, false)
        }
    }

    private fun showUnknownCepError() {
        val errorMsg = getString(R.string.naoSabeCEP)
        setActionBarTitleDefault(errorMsg)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showUnknownCepError()

        // The callback is bound to this fragment's view lifecycle, so it is removed when the view
        // is destroyed, and back presses move up one navigation level.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
        // The list is fetched on every view creation, after the back callback is registered.
        viewModel.fetchCepList()
    }

    companion object {
        private val RESULT_KEY = "cep_selection"
        private val ARG_KEY = "cep"

        val resultKey: String get() = RESULT_KEY
        val argKey: String get() = ARG_KEY
    }
}
