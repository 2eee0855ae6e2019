/*
 * Shows LegalScreen for a fragment-scoped LegalViewModel, titles the action bar, and turns each
 * OpenPdf event reaching onUiEvent into a chooser that lets the user open the given URI as a PDF.
 */
package com.norsania.norsania.ui.myaccount.legal

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.norsania.br.R
import legal.LegalScreen
import legal.LegalStateHolder
import legal.LegalViewModel
import legalevents.LegalEvent
import app.ui.fragment.setActionBarTitleDefault

class LegalFragment : LegalStateHolder<LegalViewModel, LegalEvent>() {

    override val viewModel: LegalViewModel by viewModels()

    private fun openPdf(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW)
        // Data and type are set in one call because setData and setType each clear the other.
        intent.setDataAndType(uri, "application/pdf")
        // Wrapping in a chooser makes the app picker appear each time, titled with the open_with
        // string.
        this.startActivity(Intent.createChooser(intent, getString(R.string.open_with)))
    }

    @Composable
    override fun composeContent() {
        LegalScreen(viewModel)
    }

    /**
     * Handles the screen's LegalEvent; the base hands every other event here too, and they are ignored.
     */
    override fun onUiEvent(event: events.UiEvent) = when (event) {
        is LegalEvent.OpenPdf -> openPdf(event.uri)
        else -> {}
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActionBarTitleDefault(getString(R.string.myaccount_legal_title))
    }

    companion object
}
