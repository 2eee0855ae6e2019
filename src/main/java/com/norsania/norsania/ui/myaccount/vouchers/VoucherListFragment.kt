/*
 * Hosts the voucher and promo list as a Compose screen, backed by a view model scoped to this
 * fragment, and sets the action bar title once the view exists.
 */
package com.norsania.norsania.ui.myaccount.vouchers

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.norsania.br.R
import app.voucher.screens.VoucherListTabScreen
import app.vouchers.BaseVoucherFragment
import events.UiEvent
import app.vouchers.VoucherPromoViewModel

/**
 * Uses the base UiEvent as the event type, so this screen handles no one-off events.
 */
class VoucherListFragment : BaseVoucherFragment<VoucherPromoViewModel, UiEvent>() {

    override val viewModel: VoucherPromoViewModel by viewModels()

    @Composable
    override fun composeContent() {
        VoucherListTabScreen(viewModel = viewModel)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, including the first, so the list is fetched again whenever the
        // user returns here.
        viewModel.loadVouchersAndPromos()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActionBarTitle(getString(R.string.account_vouchers))
    }
}
