/*
 * Hosts the help web chat in a single fragment container, under the help title and an action bar
 * that includes the cart. createIntent builds the intent that opens it.
 */
package com.norsania.norsania.ui.myaccount.help

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.norsania.norsania.R
import com.norsania.norsania.ui.base.BaseActivity
import com.norsania.norsania.ui.widget.actionbar.ActionBarType

class HelpWebViewChatActivity : BaseActivity() {

    companion object {

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, HelpWebViewChatActivity::class.java)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setActionBarTitle(R.string.account_help)

        setContentView(R.layout.activity_webchat_help)

        loadChatFragment()

    }

    private fun loadChatFragment() {

        // Reuses a fragment already registered under this tag, such as one restored after
        // recreation, rather than building a new one.
        var currentFragment: Fragment? = supportFragmentManager.findFragmentByTag("HelpWebViewChatFragment")

        if (currentFragment == null) {
            currentFragment = HelpWebViewChatFragment.newInstance()
        }

        supportFragmentManager.beginTransaction().replace(R.id.chatFragmentContainer, currentFragment, "HelpWebViewChatFragment").commit()

    }

    override fun getActionBarType(): ActionBarType {
        return ActionBarType.ACTIONBAR_WITH_CART
    }
}
