package com.norsania.norsania.ui.mgm.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import androidx.core.os.bundleOf
import com.norsania.br.R
import com.norsania.norsania.databinding.ActivityNavHostBinding
import d30.VoucherGodFatherUi
import mgm.GodFatherVoucherViewModel
import toolbar.ToolbarMode

/**
 * Member get member ("invite and win"): hosts the MGM graph once the member's voucher data is
 * read: a member with earned or pending vouchers starts at the voucher status screen, else at the
 * landing (as the older MGMPresenter chose); the voucher's values are the start destination's
 * arguments.
 */
class MGMActivity : HiltMGMActivity() {
    override val bindingInflater: (LayoutInflater) -> ViewBinding = ActivityNavHostBinding::inflate

    override val viewModel: GodFatherVoucherViewModel by viewModels()

    override val actionBarMode: ToolbarMode
        get() = ToolbarMode.ACTIONBAR_WITH_CART

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_nav_container) as NavHostFragment
        viewModel.voucher.collectFlow({ it }) { voucher ->
            val graph = navHostFragment.navController.navInflater.inflate(R.navigation.mgm_nav_graph)
            if (voucher is VoucherGodFatherUi.Empty) graph.setStartDestination(R.id.MGMLandingFragment)
            navHostFragment.navController.setGraph(graph, bundleOf("god_father_value" to voucher.godFatherValue,
                "god_son_value" to voucher.godSonValue, "share_code" to voucher.shareCode, "show_how_it_works_title" to false))
        }
        viewModel.loadVoucher()
        // Back pops the graph; the screen closes when nothing is left to pop.
        onBackPressedDispatcher.addCallback(this) { if (!navHostFragment.navController.popBackStack()) finish() }
    }

    /** The action bar's arrow goes back as the back button does. */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, MGMActivity::class.java)
    }
}
