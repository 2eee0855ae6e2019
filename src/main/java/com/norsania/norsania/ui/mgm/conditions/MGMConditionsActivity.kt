package com.norsania.norsania.ui.mgm.conditions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norsania.norsania.R
import com.norsania.norsania.ui.base.BaseActivity
import com.norsania.norsania.ui.widget.actionbar.ActionBarType

/**
 * This class represents the rules or conditions this MGM campaign has
 */
class MGMConditionsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // Like MGMActivity, this adds the fragment only when savedInstanceState is null, so the
        // restored fragment is kept after recreation.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, MGMConditionsFragment(), MGMConditionsFragment::class.java.name).commit()
        }
        // The title is set after the fragment transaction, which commits asynchronously, so the
        // title appears before the fragment is attached.
        setActionBarTitle(R.string.mgm_conditions_title)
    }

    /**
     * Returns the type of action bar that will be shown in this activity.
     * Valid types are defined in ActionBarType enum
     *
     * @return the action bar type
     */
    override fun getActionBarType(): ActionBarType = ActionBarType.ACTIONBAR_WITH_CART

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            // Carries no extras; the conditions fragment needs no arguments.
            return Intent(context, MGMConditionsActivity::class.java)
        }
    }
}
