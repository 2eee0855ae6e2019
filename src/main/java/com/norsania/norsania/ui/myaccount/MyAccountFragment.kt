/*
 * Account menu screen. onAttach keeps the host if it implements Listener. onViewCreated sets the
 * title, wires the click handlers in initUI, then notifies the presenter. The presenter drives the
 * screen through the MyAccountView methods: greeting, invitation entry, MGM navigation, the cards
 * dialog, the loading view and logout. Most entries open an activity for result, while help and
 * legal go to the host.
 */
package com.norsania.norsania.ui.myaccount

import android.animation.LayoutTransition
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.analytics.HitBuilders
import com.norsania.norsania.R
import com.norsania.norsania.di.component.ActivityComponent
import com.norsania.norsania.model.myaccount.MemberData
import com.norsania.norsania.model.myaccount.MyaccountData
import com.norsania.norsania.presentation.myaccount.MyAccountPresenter
import com.norsania.norsania.presentation.myaccount.MyAccountView
import com.norsania.norsania.track.AirshipTrack
import com.norsania.norsania.track.GATrack
import com.norsania.norsania.ui.NaviBaseFragment
import com.norsania.norsania.ui.cards.CardsMigrationDialog
import com.norsania.norsania.ui.cards.ConsentPage
import com.norsania.norsania.ui.common.TitleOwner
import com.norsania.norsania.ui.login.InitialActivity
import com.norsania.norsania.ui.mgm.MGMActivity
import com.norsania.norsania.ui.myaccount.notificationcenter.NotificationSettingsActivity
import com.norsania.norsania.ui.myaccount.orders.OrdersActivity
import com.norsania.norsania.ui.myaccount.orders.VouchersPromotionsActivity
import com.norsania.norsania.ui.myaccount.premium.PremiumActivity
import com.norsania.norsania.utils.view.extensions.setCompoundVectors
import android.widget.TextView
import javax.inject.Inject

class MyAccountFragment : NaviBaseFragment(), MyAccountView {

    companion object {
        const val SCREEN_NAME = "myaccount"

        @JvmStatic
        fun newInstance(): MyAccountFragment {
            return MyAccountFragment()
        }
    }

    /**
     * This stays null unless the host context implements Listener, and again after onDetach. While
     * it is null, help and legal taps do nothing.
     */
    private var mListener: Listener? = null

    /**
     * This is true only for the first onViewCreated of this fragment instance, so the
     * LayoutTransition is assigned once.
     */
    private var firstTimeCreated = true

    interface Listener {
        fun onHelpSectionClicked()
        fun onLegalSectionClicked()
    }

    /**
     * It is filled by setInjection, and setPresenter then gives it this fragment as view and
     * lifecycle provider.
     */
    @Inject
    lateinit var presenter: MyAccountPresenter

    // The screen's views (kotlinx.android.synthetic of fragment_my_account, looked up in the fragment's view)
    private val myAccountListView: ViewGroup get() = requireView().findViewById(R.id.myAccountListView)
    /**
     * Each getter calls requireView, so it throws IllegalStateException before onCreateView
     * returns or after the view is destroyed. Every access repeats the findViewById lookup.
     */
    private val textViewNameAccount: TextView get() = requireView().findViewById(R.id.textViewNameAccount)
    private val textViewPremium: TextView get() = requireView().findViewById(R.id.textViewPremium)
    private val personalInfoView: View get() = requireView().findViewById(R.id.personalInfoView)
    private val orderView: View get() = requireView().findViewById(R.id.orderView)
    private val helpTextView: TextView get() = requireView().findViewById(R.id.helpTextView)
    private val notificationSettingsView: View get() = requireView().findViewById(R.id.notificationSettingsView)
    private val vouchersView: View get() = requireView().findViewById(R.id.vouchersView)
    private val earnMoneyView: TextView get() = requireView().findViewById(R.id.earnMoneyView)
    private val legalView: View get() = requireView().findViewById(R.id.legalView)
    private val logoutView: View get() = requireView().findViewById(R.id.logoutView)
    private val loadingView: View get() = requireView().findViewById(R.id.loadingView)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_my_account, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(firstTimeCreated) {
            // The LayoutTransition animates child views of the list that are added, removed or
            // change visibility.
            myAccountListView.layoutTransition = LayoutTransition()
            firstTimeCreated = false
        }
        (activity as? TitleOwner)?.updateTitle(R.string.showcases_myaccount)
        initUI()
        presenter.onViewCreated()
    }

    override fun onResume() {
        super.onResume()
        // Tracking runs on every resume, so coming back from an opened activity counts as another
        // visit to the screen.
        AirshipTrack.trackScreen(SCREEN_NAME)
        GATrack.Instance.trackAccountMenu()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host leaves mListener null.
        if(context is MyAccountFragment.Listener) {
            mListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // The reference is cleared so the fragment no longer holds the host it was detached from.
        mListener = null
    }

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

    private fun initUI() {
        textViewPremium.apply {
            // The premium flag is read each time the view is created. A change while the view
            // exists does not update this text.
            setText(if(MyaccountData.sharedInstance().isPremium()) R.string.premium_text else R.string.premium_t1)
        }.setOnClickListener {
            doTrackingPremium()
            openActivity(PremiumActivity::class.java)
        }
        personalInfoView.setOnClickListener {
            openActivity(PersonalInfoActivity::class.java)
        }
        orderView.setOnClickListener {
            openActivity(OrdersActivity::class.java)
        }

        helpTextView.apply {
            setOnClickListener {
                // Help and legal are handed to the host rather than opened here.
                mListener?.onHelpSectionClicked()
            }
            setCompoundVectors(R.drawable.ic_help_new)
        }
        notificationSettingsView.setOnClickListener {
            openActivity(NotificationSettingsActivity::class.java)
        }
        vouchersView.setOnClickListener {
            openActivity(VouchersPromotionsActivity::class.java)
        }
        earnMoneyView.setOnClickListener {
            // The presenter decides what happens; goToMgm below is the method that opens
            // MGMActivity.
            presenter.onEarnMoneyClicked()
        }
        legalView.setOnClickListener {
            mListener?.onLegalSectionClicked()
        }
        logoutView.setOnClickListener {
            // Accepting dismisses the dialog and then calls logout, which only asks the presenter.
            // The screen is left only when onLogout is called.
            showDialogFragmentOptions(
                R.string.accout_logout_dialog_title,
                R.string.account_logout_dialog_text_cartempty,
                R.string.accept,
                R.string.cancel,
                { dismissDialogFragment(); logout() },
                null
            )
        }
    }

    override fun showCardsMigrationDialog() {
        CardsMigrationDialog.newInstance(ConsentPage.MyAccount).show(
            parentFragmentManager,
            CardsMigrationDialog::class.java.toString()
        )
    }

    override fun goToMgm() {
        openActivity(MGMActivity::class.java)
    }

    override fun printHello(memberData: MemberData) {
        // The member's name is the format argument of account_hello.
        textViewNameAccount.text = getString(R.string.account_hello, memberData.name)

    }

    override fun setInvitationMenuItem(invitationReward: Int) {
        earnMoneyView.apply {
            // The reward amount is the format argument of mgm_title, and the entry is made visible
            // only after its text is set.
            text = resources.getString(R.string.mgm_title, invitationReward)
            visibility = View.VISIBLE
        }
    }

    private fun doTrackingPremium() {
        val builder = HitBuilders.EventBuilder()
        // Custom dimension 1 carries the member key. The event is category premium, action
        // myaccount, label click, with value 0.
        builder.setCustomDimension(1, MyaccountData.sharedInstance().getMemberPK())
        GATrack.getInstance().trackEvent("premium", "myaccount", "click", 0L, builder)
    }

    override fun showProgressDialog() {
        loadingView.visibility = View.VISIBLE
    }

    override fun dismissProgressDialog() {
        // Super runs first so the base class's own handling still happens, and then the inline
        // loading view is hidden. showProgressDialog only touches the inline view.
        super.dismissProgressDialog()
        loadingView.visibility = View.GONE
    }

    override fun onLogout() {
        val intent = Intent(activity, InitialActivity::class.java)
        // NEW_TASK together with CLEAR_TASK empties the current task. InitialActivity starts
        // alone, so Back cannot return to the account screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent)
    }

    private fun openActivity(activityClass: Class<*>?) {
        // A null class opens nothing.
        if (activityClass != null) {
            val intent = Intent(activity, activityClass)
            // Every destination uses request code 0, so results cannot be told apart by code.
            startActivityForResult(intent, 0)
        }
    }

    private fun logout() {
        presenter.logout()
    }
}
