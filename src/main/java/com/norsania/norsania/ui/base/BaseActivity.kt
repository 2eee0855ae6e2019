package com.norsania.norsania.ui.base

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import cart.BasketIcon
import com.norsania.norsania.R
import com.norsania.norsania.di.component.ActivityComponent
import com.norsania.norsania.di.component.ComponentFactory
import com.norsania.norsania.manager.CartDialogBroadcastReceiver
import com.norsania.norsania.marketplace.managers.basket.BasketMarketplaceManager
import com.norsania.norsania.presentation.BaseView
import com.norsania.norsania.ui.dialogs.DialogFragmentOptions
import com.norsania.norsania.ui.dialogs.MaterialButtonsDialog
import com.norsania.norsania.ui.dialogs.SimpleDialogFragment
import com.norsania.norsania.ui.main.MainActivity
import com.norsania.norsania.ui.widget.actionbar.ActionBarHelper
import com.norsania.norsania.ui.widget.actionbar.ActionBarType
import toolbar.ToolbarMode

/**
 * The base of the app's activities: the action bar menu (cart or none, after getActionBarType or
 * actionBarMode), its title, the progress and message dialogs of BaseView, the screen mode, and the
 * basket's expiry notice while the screen is in front.
 */
abstract class BaseActivity : AppCompatActivity(), BaseView {

    /** The action bar's basket icon; the Hilt component sets it on each activity it injects. */
    lateinit var basketIcon: BasketIcon

    /** The cart item's view (icon and count badge), bound once to the basket by [basketIcon]. */
    private val cartView: View by lazy {
        layoutInflater.inflate(R.layout.actionbar_cart_view, null).also { basketIcon.setUp(it) }
    }

    /**
     * The older Dagger graph's component for this screen, built on first use (the facebook login
     * screens and their fragments inject themselves from it).
     */
    val component: ActivityComponent by lazy { ComponentFactory.getActivityComponent(application) }

    /** The older graph's basket manager, set on each older screen by its members injector. */
    @JvmField
    var mBasketMarketplaceManager: BasketMarketplaceManager? = null

    protected var toolbarModeOverride: ToolbarMode? = null
    private var progressDialog: AlertDialog? = null

    /** The screen whose progress shows: the navigation's current fragment (each host's primary one), else this activity. */
    private var progressScreen: Lifecycle? = null
    private val progressScreenStopped = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_STOP) dismissProgressDialog() }

    /** The toolbar of the screen; setActionBarType changes it while the screen runs. */
    protected open val actionBarMode: ToolbarMode
        get() = toolbarModeOverride ?: ToolbarMode.ACTIONBAR_SIMPLE

    protected open fun getActionBarType(): ActionBarType =
        if (actionBarMode == ToolbarMode.ACTIONBAR_WITH_CART) ActionBarType.ACTIONBAR_WITH_CART
        else ActionBarType.ACTIONBAR_SIMPLE

    fun setActionBarType(mode: ToolbarMode) {
        toolbarModeOverride = mode
        invalidateOptionsMenu()
    }

    /** Shows the basket's expiry notice while this screen is in front (CartCountdownReceiver's broadcast). */
    private val cartDialogReceiver = CartDialogBroadcastReceiver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (actionBarMode == ToolbarMode.NONE) supportActionBar?.hide()
    }

    override fun onResume() {
        super.onResume()
        ContextCompat.registerReceiver(this, cartDialogReceiver, IntentFilter(CartDialogBroadcastReceiver.SHOW), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onPause() {
        unregisterReceiver(cartDialogReceiver)
        super.onPause()
    }

    /** The name the screen is tracked under; null for none. */
    protected open fun screenName(): String? = null

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (actionBarMode == ToolbarMode.NONE) return super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_actionbar, menu)
        ActionBarHelper.setupActionBar(menu, supportActionBar, getActionBarType())
        // Screens the older graph injects have no basket icon; their cart item keeps its title.
        val cart = menu.findItem(R.id.cart_option)
        if (cart.isVisible && ::basketIcon.isInitialized) cart.actionView = cartView
        initOptionsMenu(menu)
        return true
    }

    /** Lets an older screen add its own items to the action bar menu; none by default. */
    protected open fun initOptionsMenu(menu: Menu) {}

    /** Drops the start/end content insets of the screen's toolbar, so its logo and title sit at its edges. */
    fun removeActionBarPadding() {
        findToolbar(window.decorView)?.setContentInsetsAbsolute(0, 0)
    }

    private fun findToolbar(view: View): Toolbar? {
        if (view is Toolbar) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findToolbar(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    protected fun setActionBarTitle(title: String?) {
        supportActionBar?.title = title
    }

    protected fun setActionBarTitle(titleResId: Int) {
        supportActionBar?.setTitle(titleResId)
    }

    protected fun setActionBarSubtitle(subtitle: String?) {
        supportActionBar?.subtitle = subtitle
    }

    /** Opens the basket (MainActivity's basket key). */
    fun goToBasket() {
        startActivity(MainActivity.createDefaultIntent(this))
    }

    open fun isBackEnabled(): Boolean = true

    val isPortrait: Boolean
        get() = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    override fun isPortraitMode(): Boolean = isPortrait

    override fun isMobileMode(): Boolean = resources.getBoolean(R.bool.mobile_mode)

    /** Not handled here: false lets the caller handle it. */
    override fun onException(e: Exception): Boolean = false

    override fun showErrorMessageByCode(messageCode: Int) {
        showDialogFragmentSimple(R.string.error, messageCode, R.string.accept, null)
    }

    /** The progress goes when the screen that shows it goes (another covers it), or when it is done. */
    override fun showProgressDialog() {
        if (isFinishing) return
        progressScreen?.removeObserver(progressScreenStopped)
        val screen = generateSequence(supportFragmentManager.primaryNavigationFragment) { it.childFragmentManager.primaryNavigationFragment }.lastOrNull()
        progressScreen = (screen ?: this).lifecycle.also { it.addObserver(progressScreenStopped) }
        if (progressDialog?.isShowing == true) return
        progressDialog = AlertDialog.Builder(this).setView(ProgressBar(this)).setCancelable(false).show()
    }

    override fun dismissProgressDialog() {
        progressScreen?.removeObserver(progressScreenStopped)
        progressScreen = null
        progressDialog?.dismiss()
        progressDialog = null
    }

    override fun showDialogFragmentSimple(
        titleResource: Int,
        messageResource: Int,
        actionResource: Int,
        actionListener: View.OnClickListener?
    ) {
        if (isFinishing) return
        AlertDialog.Builder(this)
            .setTitle(titleResource)
            .setMessage(messageResource)
            .setPositiveButton(actionResource) { _, _ -> actionListener?.onClick(null) }
            .show()
    }

    /** The message takes constant as its format argument. */
    override fun showDialogFragmentSimple(
        titleResource: Int,
        messageResource: Int,
        textConstantResource: Int,
        clickListener: View.OnClickListener?,
        constant: String?
    ) {
        if (isFinishing) return
        AlertDialog.Builder(this)
            .setTitle(titleResource)
            .setMessage(getString(messageResource, constant))
            .setPositiveButton(textConstantResource) { _, _ -> clickListener?.onClick(null) }
            .show()
    }

    override fun showDialogFragmentOptions(
        titleResource: Int,
        messageResource: Int,
        actionAcceptResource: Int,
        actionCancelResource: Int,
        acceptListener: View.OnClickListener?,
        cancelListener: View.OnClickListener?
    ) {
        if (isFinishing) return
        AlertDialog.Builder(this)
            .setTitle(titleResource)
            .setMessage(messageResource)
            .setPositiveButton(actionAcceptResource) { _, _ -> acceptListener?.onClick(null) }
            .setNegativeButton(actionCancelResource) { _, _ -> cancelListener?.onClick(null) }
            .show()
    }

    /** A two-button dialog; titleId -1 shows none. */
    fun showConfirmDialog(
        titleId: Int,
        textId: Int,
        primaryId: Int,
        secondaryId: Int,
        onPrimary: View.OnClickListener?,
        onSecondary: View.OnClickListener?
    ) {
        buildTwoButtonDialog(titleId, textId, primaryId, secondaryId, onPrimary, onSecondary)
            ?.setCancelable(false)?.show()
    }

    /** As showConfirmDialog, but back or a touch outside dismisses it. */
    fun showCancelableDialog(
        titleId: Int,
        textId: Int,
        primaryId: Int,
        secondaryId: Int,
        onPrimary: View.OnClickListener?,
        onSecondary: View.OnClickListener?
    ) {
        buildTwoButtonDialog(titleId, textId, primaryId, secondaryId, onPrimary, onSecondary)
            ?.setCancelable(true)?.show()
    }

    private fun buildTwoButtonDialog(
        titleId: Int,
        textId: Int,
        primaryId: Int,
        secondaryId: Int,
        onPrimary: View.OnClickListener?,
        onSecondary: View.OnClickListener?
    ): AlertDialog.Builder? {
        if (isFinishing) return null
        val builder = AlertDialog.Builder(this)
            .setMessage(textId)
            .setPositiveButton(primaryId) { _, _ -> onPrimary?.onClick(null) }
            .setNegativeButton(secondaryId) { _, _ -> onSecondary?.onClick(null) }
        if (titleId != -1) builder.setTitle(titleId)
        return builder
    }

    /**
     * The dialog fragment the older screens show through showDialogFragmentMaterial*; their
     * BaseFragment.dismissDialogFragment dismisses it. Null before the first one.
     */
    var dialogFragment: DialogFragment? = null
        private set

    private fun showDialogFragment(dialog: DialogFragment) {
        if (isFinishing) return
        dialogFragment = dialog
        dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
    }

    /**
     * A dialog with a title, a message and two buttons: the positive one with its text, and
     * cancel. A button without a listener dismisses the dialog. imageResId (-1: none) is not shown.
     */
    fun showDialogFragmentMaterial(
        imageResId: Int,
        titleResId: Int,
        messageResId: Int,
        positiveStringTextId: Int,
        positiveButtonClickListener: View.OnClickListener?,
        negativeButtonClickListener: View.OnClickListener?
    ) {
        showDialogFragment(
            DialogFragmentOptions.newInstance(
                titleResId, messageResId, positiveStringTextId, R.string.cancel,
                positiveButtonClickListener, negativeButtonClickListener
            )
        )
    }

    /** A dialog with a title, a message and one button; a tap runs the listener and dismisses it. */
    fun showDialogFragmentMaterial(
        titleResId: Int,
        messageResId: Int,
        positiveStringTextId: Int,
        negativeButtonClickListener: View.OnClickListener?
    ) {
        val dialog = SimpleDialogFragment.newInstance(titleResId, messageResId, positiveStringTextId)
        dialog.setCallback { negativeButtonClickListener?.onClick(null) }
        showDialogFragment(dialog)
    }

    fun showDialogFragmentMaterialButtons(materialButtonsDialog: MaterialButtonsDialog) {
        showDialogFragment(materialButtonsDialog)
    }

    /** The system share sheet, titled shareDialogTitle, for a text: title as subject, url as text. */
    fun createShareIntent(title: String?, url: String?, shareDialogTitle: String?): Intent {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, title)
            .putExtra(Intent.EXTRA_TEXT, url)
        return Intent.createChooser(send, shareDialogTitle)
    }

    /** Redraws the action bar menu, whose cart item shows the basket. */
    open fun updateCartItemsNumber(hide: Boolean) {
        invalidateOptionsMenu()
    }

    companion object {
        /** Opens the dialer with the number of a tel: link filled in (the user places the call); true: handled. */
        @JvmStatic
        fun makeCall(context: Context?, phoneUri: String): Boolean {
            context?.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(phoneUri)))
            return true
        }
    }
}
