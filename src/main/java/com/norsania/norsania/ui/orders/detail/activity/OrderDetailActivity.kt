/*
 * Hosts the order detail navigation graph and hands it the launch extras as start arguments.
 * createIntent packs those extras, and the back callback walks the graph's back stack before
 * closing the activity.
 */
package com.norsania.norsania.ui.orders.detail.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.navigation.fragment.NavHostFragment
import com.norsania.core.model.enums.BusinessType
import com.norsania.norsania.R
import toolbar.ToolbarMode
import com.norsania.norsania.ui.base.BaseActivity as BaseToolbarActivity

class OrderDetailActivity : BaseToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set first, since setupNavigation looks up the nav host fragment
        // inside it and the cast throws if that fragment is absent.
        setContentView(R.layout.activity_order_detail)
        setupNavigation()
    }

    override val actionBarMode = ToolbarMode.ACTIONBAR_SIMPLE

    private fun setupNavigation() {
        val navHostFragment = supportFragmentManager.findFragmentById(
            R.id.order_detail_nav_host_fragment
        ) as NavHostFragment

        // Passing intent.extras gives the start destination the four extras from createIntent as
        // its arguments.
        navHostFragment.navController.setGraph(R.navigation.order_detail_navigation, intent.extras)

        // Closes the activity once the navigation graph has nothing left to pop.
        onBackPressedDispatcher.addCallback {
            if (!navHostFragment.navController.popBackStack()) {
                finish()
            }
        }
    }

    companion object {

        fun createIntent(
            context: Context,
            orderId: String,
            businessType: BusinessType,
            campaignName: String,
            isMulticampaign: Boolean,
        ): Intent {
            return Intent(context, OrderDetailActivity::class.java).apply {
                putExtra("order_id", orderId)
                // The enum travels as its name string, so the reading side must convert it back by
                // name.
                putExtra("business_type", businessType.name)
                putExtra("campaign_name", campaignName)
                putExtra("is_multicampaign", isMulticampaign)
            }
        }
    }
}
