package com.norsania.norsania.ui.mgm.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import app.mgm.injection.VoucherStatusViewModel
import com.norsania.br.R
import com.norsania.norsania.databinding.ActivityNavHostBinding
import toolbar.ToolbarMode

/**
 * Member get member ("invite and win"): hosts the MGM graph, which starts at the voucher status
 * screen (landing, invitations and how-it-works are reached from it); the intent extras are the
 * start destination's arguments.
 */
class MGMActivity : HiltMGMActivity() {
    override val bindingInflater: (LayoutInflater) -> ViewBinding = ActivityNavHostBinding::inflate

    override val viewModel: VoucherStatusViewModel by viewModels()

    override val actionBarMode: ToolbarMode
        get() = ToolbarMode.ACTIONBAR_WITH_CART

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_nav_container) as NavHostFragment
        navHostFragment.navController.setGraph(R.navigation.mgm_nav_graph, intent.extras)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, MGMActivity::class.java)
    }
}
