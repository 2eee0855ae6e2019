/*
 * Hosts the expired-content screen. The launch intent carries a product flag, which onCreate reads
 * and passes to the ExpiredCampaignFragment it places in the container. When a campaign is clicked
 * in the fragment, this screen closes and the main screen opens on that campaign. Title updates
 * from the fragment go to the action bar.
 */
package com.norsania.norsania.ui.campaign.expired

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norsania.norsania.R
import com.norsania.norsania.ui.base.BaseActivity
import com.norsania.norsania.ui.common.TitleOwner
import com.norsania.norsania.ui.main.MainActivity
import com.norsania.norsania.ui.widget.actionbar.ActionBarType

class ExpiredCampaignActivity : BaseActivity(), TitleOwner, ExpiredCampaignFragment.Listener {

    companion object {
        const val PARAM_IS_PRODUCT = "PARAM_IS_PRODUCT"

        @JvmStatic
        fun createIntent(context: Context, isProduct: Boolean = false): Intent {
            val intent = Intent(context, ExpiredCampaignActivity::class.java)
            intent.putExtra(PARAM_IS_PRODUCT, isProduct)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        val isProduct = intent.getBooleanExtra(PARAM_IS_PRODUCT, false)
        supportFragmentManager.beginTransaction().replace(
            com.norsania.br.R.id.container,
            ExpiredCampaignFragment.newInstance(isProduct),
            ExpiredCampaignFragment::class.java.name
        ).commit()
    }

    override fun onCampaignClicked(campaignPk: Int) {
        // Finishing first takes this screen off the back stack, so Back from the campaign does not
        // return here.
        finish()
        startActivity(MainActivity.createCampaignIntent(this, campaignPk))
    }

    override fun updateTitle(title: Int) {
        setActionBarTitle(title)
    }

    override fun updateTitle(title: String) {
        setActionBarTitle(title)
    }

    override fun getActionBarType(): ActionBarType {
        return ActionBarType.ACTIONBAR_SIMPLE
    }

}
