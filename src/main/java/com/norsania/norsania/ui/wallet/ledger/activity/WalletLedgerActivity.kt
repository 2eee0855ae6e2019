/*
 * Hosts the wallet ledger flow inside a navigation host. onCreate inflates the layout, attaches
 * the wallet_ledger graph with the intent extras as its start arguments, and then installs a back
 * handler that walks the navigation back stack. createIntent is the entry point, and it packs the
 * optional total amount into those extras under total_amount.
 */
package com.norsania.norsania.ui.wallet.ledger.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.norsania.norsania.R
import toolbar.ToolbarMode

class WalletLedgerActivity :
  BaseLedgerActivity() {
  private lateinit var navController: NavController

  override val actionBarMode: ToolbarMode = ToolbarMode.ACTIONBAR_SIMPLE

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_wallet_ledger)
    // This must follow setContentView, because the host fragment is looked up in the inflated
    // layout. navController is lateinit and can only be used after this call.
    initNavController()
    registerBackCallback()
  }

  private fun initNavController() {
    val navHostFragment =
      supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        as NavHostFragment
    val navHostController = navHostFragment.navController
    val arguments = intent.extras
    // The whole extras bundle becomes the start destination's arguments, so total_amount from
    // createIntent reaches the graph this way.
    navHostController.setGraph(
      R.navigation.wallet_ledger,
      arguments,
    )
    navController = navHostController
  }

  private fun registerBackCallback() {
    // Once registered, this callback takes every back press. It must therefore finish the activity
    // itself when popBackStack returns false, which happens when nothing is left to pop.
    onBackPressedDispatcher.addCallback {
      if (!navController.popBackStack()) {
        finish()
      }
    }
  }

  companion object {
    private const val TOTAL_AMOUNT_PARAM = "total_amount"

    fun createIntent(
      context: Context,
      totalAmount: String? = null,
    ): Intent = Intent(context, WalletLedgerActivity::class.java).apply {
      // A null totalAmount is still stored under the key, so the extras always contain
      // total_amount.
      putExtra(TOTAL_AMOUNT_PARAM, totalAmount)
    }
  }
}
