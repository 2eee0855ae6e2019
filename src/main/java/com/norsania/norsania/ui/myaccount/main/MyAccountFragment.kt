/*
 * Shows the account screen through Compose, has the view model load account data once the view
 * exists, and reacts to the UI events the view model sends back. Navigation events go three ways:
 * most become navigation-component actions built by MyAccountNavActions, a few start activities
 * directly (login among them, with the task cleared), and one opens a URL in a custom tab. The
 * logout dialog's confirm path tells the view model first, then signs out of both injected sign-in
 * delegates and ends the chat bot session.
 */
package com.norsania.norsania.ui.myaccount.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import app.myaccount.MyAccountScreen
import app.myaccount.MyAccountViewModel
import app.myaccount.MyAccountBaseFragment
import browser.CustomTabs
import chat.session.ChatBotDelegate
import com.norsania.br.R
import com.norsania.norsania.ui.login.initial.InitialActivity
import com.norsania.norsania.ui.mgm.activity.MGMActivity
import com.norsania.norsania.ui.myaccount.personal.fragment.uievents.UIPersonalInfoSection
import com.norsania.norsania.ui.myaccount.unsuscribe.DeleteAccountActivity
import javax.inject.Inject
import app.ui3.navigate
import authclient.AuthClient as SignInDelegate
import uievent.ClickEvent
import uievent.NavigationEvent
import uievent.UiEvent

class MyAccountFragment : MyAccountBaseFragment<MyAccountViewModel, UiEvent>() {
    override fun isActionBarHidden() = true // keeps the bottom navigation shown

    /**
     * Scoped to this fragment by viewModels, so the composed screen and the event handlers here
     * share one instance that lives as long as the fragment.
     */
    override val viewModel by viewModels<MyAccountViewModel>()

    @Inject
    lateinit var googleSignInDelegate: SignInDelegate

    @Inject
    lateinit var facebookSignInDelegate: SignInDelegate

    @Inject
    lateinit var chatBotDelegate: ChatBotDelegate

    @Composable
    override fun composeContent() {
        MyAccountScreen(viewModel)
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume rather than once, so the title is applied again whenever this
        // fragment returns to the foreground, for example after going back from one of the
        // destinations below.
        setActionBarTitleRes(R.string.showcases_myaccount)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Called from onViewCreated, so the load runs again every time the view is recreated, not
        // only when the fragment is first created.
        viewModel.loadAccountData()
    }

    override fun onUiEvent(event: events.UiEvent) {
        // The base class passes the wider events.UiEvent type; anything that is not the imported
        // uievent.UiEvent is dropped here, so the when below sees only this screen's events.
        if (event !is UiEvent) return
        when (event) {
            is UiEvent.Navigate -> handleNavigation(event.navigation)
            UiEvent.ShowLogoutDialog -> showLogoutDialog()
        }
    }

    /**
     * Maps each NavigationEvent to one target; the personal-info case forwards its optional
     * section, and the custom-tab case turns the event's URL string into a Uri before opening it.
     */
    private fun handleNavigation(navigation: NavigationEvent) {
        when (navigation) {
            NavigationEvent.GoToWalletLedger -> navigateToWallet()
            is NavigationEvent.OpenCustomTab -> CustomTabs.open(
                context = requireContext(),
                url = navigation.url.toUri(),
            )

            is NavigationEvent.GoToPersonalInfo -> navigateToPersonalData(navigation.section)
            NavigationEvent.GoToInitialActivity -> navigateToLogin()
            NavigationEvent.GoToHelp -> navigateToHelp()
            NavigationEvent.GoToLegal -> navigateToLegal()
            NavigationEvent.GoToOrderList -> navigateToOrders()
            NavigationEvent.GoToNotificationSettings -> navigateToNotificationSettings()
            NavigationEvent.GoToVouchersAndPromos -> navigateToVoucherList()
            NavigationEvent.GoToMGM -> openMgm()
            NavigationEvent.GoToDeleteAccount -> openDeleteAccount()
            NavigationEvent.GoToPremium -> navigateToPremium()
            NavigationEvent.GoToGarlaLor -> navigateToGarlaLor()
        }
    }

    private fun openDeleteAccount() {
        startActivity(DeleteAccountActivity.createIntent(requireContext()))
    }

    private fun navigateToGarlaLor() {
        navigate(MyAccountNavActions.toGarlaLor())
    }

    private fun navigateToHelp() {
        navigate(MyAccountNavActions.toHelp())
    }

    private fun navigateToLogin() {
        val newIntent =
            Intent(activity, InitialActivity::class.java).apply {
                // NEW_TASK together with CLEAR_TASK removes every activity of the current task
                // before the login screen starts, so Back cannot return to the account screen.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        startActivity(newIntent)
    }

    private fun navigateToLegal() {
        navigate(MyAccountNavActions.toLegal())
    }

    private fun openMgm() {
        startActivity(MGMActivity.createIntent(requireContext()))
    }

    private fun navigateToNotificationSettings() {
        navigate(MyAccountNavActions.toNotificationSettings())
    }

    private fun navigateToOrders() {
        navigate(MyAccountNavActions.toOrders())
    }

    private fun navigateToPersonalData(section: UIPersonalInfoSection?) {
        navigate(MyAccountNavActions.toPersonalData(section))
    }

    private fun navigateToPremium() {
        navigate(MyAccountNavActions.toPremium())
    }

    private fun navigateToVoucherList() {
        navigate(MyAccountNavActions.toVoucherList())
    }

    private fun navigateToWallet() {
        navigate(MyAccountNavActions.toWallet())
    }

    private fun showLogoutDialog() {
        // Title, message, confirm and cancel labels are passed as string resources; the first
        // lambda runs the logout, and the empty second one adds no action for the other button.
        requireActivity().showDialog(
            R.string.accout_logout_dialog_title,
            R.string.account_logout_dialog_text_cartempty,
            R.string.accept,
            R.string.cancel,
            { onLogoutConfirmed(null) },
            {},
        )
    }

    private fun onLogoutConfirmed(it: View?) {
        // The view model hears about the confirmed logout before any sign-out; both sign-in
        // delegates are signed out unconditionally, whichever one was used, and the chat bot
        // session is ended last.
        viewModel.onAction(ClickEvent.OnLogoutDialogResult)
        googleSignInDelegate.signOut()
        facebookSignInDelegate.signOut()
        chatBotDelegate.logout()
    }
}
