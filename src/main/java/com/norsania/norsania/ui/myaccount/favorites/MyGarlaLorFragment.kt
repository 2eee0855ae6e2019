/*
 * Hosts the MyGarlaLorScreen composable for a GarlaLorViewModel, titles the action bar from the
 * account_favorites string and asks the view model to retrieve its data once the view exists.
 */
package com.norsania.norsania.ui.myaccount.favorites

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.norsania.br.R
import app.myaccount.favorites.GarlaLorViewModel
import app.myaccount.favorites.MyGarlaLorScreen
import garlalor.StateHolder
import events.UiEvent
import app.ui.fragment.setActionBarTitleDefault

class MyGarlaLorFragment : StateHolder<GarlaLorViewModel, UiEvent>() {

    /**
     * Scoped to this fragment by viewModels(), so the same instance is kept across configuration
     * changes.
     */
    override val viewModel: GarlaLorViewModel by viewModels()
    override fun isBackEnabled() = true

    @Composable
    override fun composeContent() {
        MyGarlaLorScreen(viewModel)
    }

    // This screen reacts to no events.
    override fun onUiEvent(event: UiEvent) = when (event) { else -> {} }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.account_favorites)
        setActionBarTitleDefault(title)
        // Runs on every view creation, including a return from the back stack, so the data is
        // fetched again each time.
        viewModel.retrieveGarlaLor()
    }
}
