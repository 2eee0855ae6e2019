/*
 * Hosts the CEP search screen in Compose. When the view is created, it sets the action bar title,
 * sends back presses to navigateUp, and asks the view model to load the states. Events from the
 * view model are filtered down to SearchEvent. A find error opens a dialog with the errorFindCEP
 * message, and a Navigate event moves on to the CEP list through SeldeZaDirections.
 */
package com.norsania.norsania.ui.myaccount.cep.search

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import seldeza.BaseSeldeZaFragment
import cep.search.SeldeZaScreen
import cep.search.SeldeZaViewModel
import cepsearchevent.SearchEvent
import com.norsania.br.R
import navigation.navigateTo
import app.ui.fragment.setActionBarTitleDefault

class SeldeZaFragment : BaseSeldeZaFragment<SeldeZaViewModel, SearchEvent>() {

    override val viewModel: SeldeZaViewModel by viewModels()
    private val shouldShowToolbar = false

    @Composable
    override fun composeContent() {
        SeldeZaScreen(viewModel)
    }

    override fun onUiEvent(event: events.UiEvent) {
        // Other event types are dropped, and the when handles the two SearchEvent cases, FindError
        // and Navigate.
        if (event !is SearchEvent) return
        when (event) {
            SearchEvent.FindError -> showFindError()

            is SearchEvent.Navigate -> navigateTo(SeldeZaDirections.toCepListAction())
        }
    }

    private fun showUnknownCepError() {
        val errorMsg = getString(R.string.naoSabeCEP)
        setActionBarTitleDefault(errorMsg)
    }

    private fun showFindError() {
        requireContext().showDialog(
            null, R.string.errorFindCEP
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showUnknownCepError()
        // Back is handled by moving up one level while this fragment's view lifecycle is active.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
        // States are requested on every view creation, after the back callback is in place.
        viewModel.loadCepStates()
    }

}
