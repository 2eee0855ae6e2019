package com.norsania.norsania.ui.mgm

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.FrameLayout
import com.norsania.norsania.R
import com.norsania.norsania.di.component.ActivityComponent
import com.norsania.norsania.model.domain.DomainData
import com.norsania.norsania.presentation.mgm.MGMLandingView
import com.norsania.norsania.presentation.mgm.MGMPresenter
import com.norsania.norsania.presentation.mgm.MGMView
import com.norsania.norsania.presentation.mgm.MGMVoucherStatusView
import com.norsania.norsania.ui.NaviBaseActivity
import androidx.fragment.app.Fragment
import com.norsania.norsania.ui.mgm.animatedlanding.MGMVoucherStatusFragment
import com.norsania.norsania.ui.mgm.conditions.MGMConditionsFragment
import com.norsania.norsania.ui.mgm.invitations.MGMInvitationsFragment
import com.norsania.norsania.ui.mgm.landing.MGMLandingFragment
import com.norsania.norsania.ui.widget.actionbar.ActionBarType
import javax.inject.Inject

/**
 * Entry point for de member get member screen infinita branded as "invite and win"
 * This Activity is controlled by the MGMPresenter that calls methods from the MGMView, MGMVoucherStatusView
 * and MGMLandingView
 *
 * @see MGMPresenter
 *
 * @see MGMView
 *
 * @see MGMVoucherStatusView
 *
 * @see MGMLandingView
 */
class MGMActivity : NaviBaseActivity(), MGMVoucherStatusView, MGMLandingView, MGMView {

    @Inject
    lateinit var presenter: MGMPresenter

    /**
     * Used for injecting dependencies
     */
    override fun setInjection(component: ActivityComponent) {
        component.inject(this)
    }

    override fun setPresenter() {
        presenter.setLifecycleProvider(this)
        presenter.setView(this)
    }

    override fun destroyPresenter() {
        presenter.onDestroy()
    }

    /**
     * Returns the type of action bar that will be shown in this activity.
     * Valid types are defined in ActionBarType enum
     *
     * @return the action bar type
     */
    override fun getActionBarType(): ActionBarType = ActionBarType.ACTIONBAR_WITH_CART

    /**
     * Initialize the activity
     *
     * @param savedInstanceState Saved state of the activity
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // Passes true only on a fresh start; after recreation the fragment manager restores the
        // shown fragment, so the presenter can skip adding it again.
        presenter.getData(savedInstanceState == null)
    }

    /**
     * Sets the title of the action bar with the amount of the reward
     *
     * @param reward Amount of the reward
     */
    override fun setVoucherStatusTitle(reward: Int) {
        supportActionBar?.title = getString(R.string.mgm_title, reward)
    }

    override fun setVoucherStatusTitleWithReward() {
        setVoucherStatusTitle(presenter.getRewardValue())
    }

    /**
     * Replaces the current fragment being shown with the MGMLandingFragment
     *
     * @param godFatherValue    Value of the reward for the godfather
     *
     * @param godSonValue       Value of the reward for the godson
     *
     * @param addToBackStack    Whether the transaction is added to the back stack
     *
     */
    override fun setLandingFragment(godFatherValue: Int, godSonValue: Int, addToBackStack: Boolean) {

        supportActionBar?.setTitle(R.string.mgm_inviteandwin_title)
        val args = Bundle()
        // These key strings must match the ones MGMLandingFragment reads from its arguments.
        args.putInt("keyGodFatherValue", godFatherValue)
        args.putInt("keyGodSonValue", godSonValue)

        val fragment = MGMLandingFragment()
        fragment.arguments = args

        // The tag lets the landing fragment be found again by findFragmentByTag.
        val tr = supportFragmentManager.beginTransaction().replace(R.id.container, fragment, "mgmLandingFragment")
        // Landing is kept off the back stack when it is the first screen, so Back leaves the
        // activity instead of showing an empty container.
        if (addToBackStack) {
            tr.addToBackStack(null)
        }
        tr.commit()
    }

    /**
     * Replaces the current fragment being shown by the MGMVoucherStatusFragment
     *
     * @param amount The amount of the reward
     *
     * @param pending The number of invitations that are still pending
     *
     * @param godChildCount The number of invited godchildren
     */
    override fun setVoucherStatusFragment(amount: Int, pending: Int, godChildCount: Int) {
        val layout = findViewById<FrameLayout>(R.id.container)
        // The two-argument getColor is API 23 and later; older devices fall back to the older
        // call.
        val color = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            resources.getColor(R.color.white, theme)
        } else {
            resources.getColor(R.color.white)
        }
        layout.setBackgroundColor(color)
        val args = Bundle()
        // These keys must match what MGMVoucherStatusFragment reads; the fragment gets values
        // through arguments so they survive recreation.
        args.putInt("godChildCount", godChildCount)
        args.putInt("amount", amount)
        args.putInt("pending", pending)

        val fragment = MGMVoucherStatusFragment()
        fragment.arguments = args

        // Not added to the back stack, so this screen replaces whatever was shown and Back leaves
        // the activity.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment, MGMVoucherStatusFragment::class.java.name).commit()
    }

    /**
     * Fires when the "How it works" menu item is selected
     */
    override fun goToHowItWorks() {
        presenter.howItWorksClicked()
    }

    /**
     * Replaces the current fragment being shown by the MGMInvitationFragment
     */
    override fun goToInvitations() {
        val mgmInvitationsFragment = MGMInvitationsFragment()
        fragmentTransition(mgmInvitationsFragment)
    }

    /**
     * Replaces the current fragment being shown by the MGMCondtionsFragment
     */
    override fun goToConditions() {
        val mgmConditionsFragment = MGMConditionsFragment()
        fragmentTransition(mgmConditionsFragment)
    }

    /**
     * Adds a transition effect and @param fragmentToShow to the current state of this activity
     */
    private fun fragmentTransition(fragmentToShow: Fragment) {
        // The second pair of animations runs on pop, so Back fades out instead of sliding.
        supportFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.slide_in_right, R.anim.slide_out_left,
            android.R.anim.fade_in, android.R.anim.fade_out).replace(R.id.container, fragmentToShow)
            .addToBackStack(null).commit()
    }

    /**
     * Fires when the share button is selected
     */
    override fun shareMessageClicked() {
        presenter.shareMessageClicked()
    }

    /**
     * Opens a dialog box of share options
     *
     * @param shareCode The code associated with this invitation
     *
     * @param reward The amount of the reward
     */
    override fun shareMessage(shareCode: String, reward: Int) {

        val title = getString(R.string.mgm_share_title)
        val subject = getString(R.string.mgm_facebookshare_title, reward)
        // For example, shareCode "ABC" gives the domain URL followed by /share/i/ABC.
        val link = DomainData.Instance.url + "/share/i/" + shareCode
        // The link is appended after the translated text, separated by one space.
        val content = String.format("%s %s", getString(R.string.mgm_share_generictext, reward.toString(), shareCode), link)
        // Request code 0 is not checked anywhere in this class.
        startActivityForResult(shareIntent(title, subject, content), 0)
    }

    /**
     * Creates a form to share content on all platforms supported by android devices
     *
     *
     * @param title Title of the content to be shared
     *
     * @param subject Title of the subject we want the user to talk about
     *
     * @param content The content to be shared
     */
    private fun shareIntent(title: String, subject: String, content: String): Intent {

        var share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.putExtra(Intent.EXTRA_TEXT, content)
        share.putExtra(Intent.EXTRA_SUBJECT, subject)
        // The chooser always shows the app picker with this title, even when a default share
        // target exists.
        share = Intent.createChooser(share, title)
        return share
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context): Intent {
            // Carries no extras; the presenter loads all data itself in onCreate.
            return Intent(context, MGMActivity::class.java)
        }
    }

}
