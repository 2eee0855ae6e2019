/*
 * Shows the help contact form and seeds HelpContactFragment with an order to return and a default
 * reason message taken from the launching intent. Both extras are optional and fall back to
 * String.empty(), so callers may start it without them.
 */
package com.norsania.norsania.ui.myaccount.help

import android.os.Bundle
import com.norsania.norsania.R
import com.norsania.norsania.di.component.ActivityComponent
import com.norsania.norsania.extensions.empty
import com.norsania.norsania.ui.NaviBaseActivity
import com.norsania.norsania.ui.widget.actionbar.ActionBarType

class HelpContactActivity : NaviBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help_contact)
        setActionBarTitle(R.string.help_title_contact)

        // A fragment found under the tag is reused, so the extras are read only when a new
        // fragment is built.
        val fragment =
                supportFragmentManager.findFragmentByTag("HelpContactFragment")
                        ?: HelpContactFragment.newInstance(extractOrderToReturn(), extractReasonMessageDefault())

        // Unlike HelpActivity, this replace runs on every creation, including after recreation.
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.contact_fragment_container, fragment, "HelpContactFragment")
                .commit()
    }

    override fun setInjection(component: ActivityComponent) {}
    override fun setPresenter() {}
    override fun destroyPresenter() {}

    override fun screenName(): String = "contact"

    override fun getActionBarType(): ActionBarType = ActionBarType.ACTIONBAR_SIMPLE

    companion object {
        /**
         * Extra keys that callers set to prefill the form.
         */
        const val ORDER_TO_RETURN_DEFAULT = "ORDER_TO_RETURN_DEFAULT"
        const val REASON_MESSAGE_DEFAULT = "REASON_MESSAGE_DEFAULT"
    }

    private fun extractOrderToReturn(): String {
        return intent.getStringExtra(ORDER_TO_RETURN_DEFAULT) ?: String.empty()
    }

    private fun extractReasonMessageDefault(): String {
        return intent.getStringExtra(REASON_MESSAGE_DEFAULT) ?: String.empty()

    }

}
