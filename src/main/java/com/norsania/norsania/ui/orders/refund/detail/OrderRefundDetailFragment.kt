/*
 * Hosts the refund detail screen with back navigation enabled, and turns the view model's events
 * into navigation or external intents. Plain URIs open with a generic view intent. PDFs go through
 * a chooser and grant read access on the URI, so the app the user picks can open it. The title is
 * set and the refund details load each time the view is created.
 */
package com.norsania.norsania.ui.orders.refund.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.refund.OrderRefundDetailAction
import refunddetail.OrderRefundDetailScreen
import refunddetail.ReturnRefundViewModel as OrderRefundDetailViewModel
import app.refund.ui.RefundMvvmFragment
import events.UiEvent
import app.ui.fragment.setActionBarTitleDefault
import com.norsania.br.R

class OrderRefundDetailFragment : RefundMvvmFragment<OrderRefundDetailViewModel, OrderRefundDetailAction>() {

    override val viewModel: OrderRefundDetailViewModel by viewModels()

    override fun isBackEnabled(): Boolean = true

    @Composable
    override fun composeContent() {
        OrderRefundDetailScreen(viewModel = currentViewModel())
    }

    fun currentViewModel(): OrderRefundDetailViewModel = viewModel

    override fun onUiEvent(event: UiEvent) {
        when (event) {
            // NavigateToOrderList is matched by equality, not by type as the other two actions
            // are. Any other event is ignored.
            OrderRefundDetailAction.NavigateToOrderList -> {
                navigateToOrderList()
            }

            is OrderRefundDetailAction.OpenUri -> {
                openUri(uri = event.uri)
            }

            is OrderRefundDetailAction.OpenPdf -> {
                openPdf(uri = event.uri)
            }

            else -> Unit
        }
    }

    private fun navigateToOrderList() {
        findNavController().navigate(OrderRefundDetailFragmentDirections.toOrderList())
    }

    private fun openUri(uri: Uri) {
        // Only data is set, with no MIME type, so the system picks the handler from the URI
        // itself.
        startActivity(Intent(Intent.ACTION_VIEW).apply { data = uri })
    }

    private fun openPdf(uri: Uri) {
        val pdfIntent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/pdf")
            // This gives the chosen app temporary read access to the URI. An app needs that to
            // read a content URI it does not own.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        // The chooser lets the user pick a PDF viewer each time instead of using a remembered
        // default.
        val chooser = Intent.createChooser(pdfIntent, "Open PDF with")
        startActivity(chooser)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActionBarTitleDefault(title = getString(R.string.return_section_title))
        // Loading in onViewCreated reloads the details whenever the view is rebuilt, for example
        // on return from the back stack.
        currentViewModel().loadRefundDetails()
    }
}
