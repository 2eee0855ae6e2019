/*
 * Hosts the help category browser and routes its navigation. On creation it shows a HelpFragment
 * rooted at the optional category passed under CATEGORY. Choosing a deeper category pushes a new
 * fragment onto the back stack, while leaf entries open HelpDetailActivity. On each resume it
 * records the screen with GATrack and AirshipTrack and follows any pending redirect from
 * HelpIntent once.
 */
package com.norsania.norsania.ui.myaccount.help

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.StringRes
import com.norsania.norsania.R
import com.norsania.norsania.di.component.ActivityComponent
import com.norsania.norsania.model.myaccount.help.HelpDetailData
import com.norsania.norsania.track.AirshipTrack
import com.norsania.norsania.track.GATrack
import com.norsania.norsania.ui.NaviBaseActivity
import com.norsania.norsania.ui.common.TitleOwner
import com.norsania.norsania.ui.myaccount.help.intent.HelpIntent
import com.norsania.norsania.ui.widget.actionbar.ActionBarType

class HelpActivity : NaviBaseActivity(), HelpFragment.Listener, TitleOwner {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help)

        val parentCategory = getParentCategoryFromBundle(intent.extras)
        // Reuses a fragment already registered under the tag or builds a new one; a null category
        // is passed through unchanged.
        val fragment = supportFragmentManager.findFragmentByTag("HelpFragment") ?:
                HelpFragment.newInstance(parentCategory)

        // After recreation the fragment manager restores the fragment itself, so it is added only
        // on a fresh start.
        if (savedInstanceState == null) {
            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.helpFragmentContainer, fragment, "HelpFragment")
                    .commit()
        }
    }

    override fun setInjection(component: ActivityComponent) {}
    override fun setPresenter() {}
    override fun destroyPresenter() {}

    override fun screenName(): String = "help"

    override fun getActionBarType(): ActionBarType = ActionBarType.ACTIONBAR_WITH_CART

    private fun getParentCategoryFromBundle(bundle: Bundle?): HelpDetailData? {
        // The value stored under CATEGORY must be a HelpDetailData, or the cast throws.
        return if(bundle != null && bundle.containsKey("CATEGORY"))
            bundle.getParcelable<Parcelable>("CATEGORY") as HelpDetailData
        else
            null
    }

    override fun onResume() {
        super.onResume()
        GATrack.Instance.trackView("/help")
        AirshipTrack.trackScreen(screenName())
        val intent = HelpIntent(this.intent)
        val intentscreen = intent.getRedirectIntentForResult()
        // A null redirect leaves the screen as it is.
        intentscreen?.let {
            // Reset the intent so the redirection is only followed once
            this.intent = HelpIntent(this)
            startActivityForResult(intentscreen, 0)
        }

    }

    override fun onOpenHelpCategory(parentCategory: HelpDetailData) {
        // Adding to the back stack lets Back return to the previous category list.
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.helpFragmentContainer, HelpFragment.newInstance(parentCategory))
                .addToBackStack(null)
                .commit()
    }

    override fun onOpenHelpDetail(parentCategory: HelpDetailData) {
        // The title and text go over as string resource ids, as createIntent expects.
        startActivityForResult(HelpDetailActivity.createIntent(this,
                parentCategory.title,
                parentCategory.text), 0)

    }

    override fun updateTitle(@StringRes title: Int) {
        setActionBarTitle(title)
    }

    override fun updateTitle(title: String) {
        setActionBarTitle(title)
    }

}
