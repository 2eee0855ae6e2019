/*
 * Shows a single help article through TextBaseActivity, with the cart action bar. createIntent is
 * the way in: it takes the title and text as string resource ids and stores them as int extras
 * under the fixed keys title_res_id and text_res_id.
 */
package com.norsania.norsania.ui.myaccount.help

import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import com.norsania.norsania.ui.base.TextBaseActivity
import com.norsania.norsania.ui.widget.actionbar.ActionBarType

class HelpDetailActivity : TextBaseActivity() {

    override fun screenName(): String = "helpDetail"

    override fun getActionBarType(): ActionBarType = ActionBarType.ACTIONBAR_WITH_CART

    companion object {

        @JvmStatic
        fun createIntent(context: Context, @StringRes idTitle: Int, @StringRes idText: Int): Intent {
            val intent = Intent(context, HelpDetailActivity::class.java)
            intent.putExtra("title_res_id", idTitle)
            intent.putExtra("text_res_id", idText)
            return intent
        }
    }
}
