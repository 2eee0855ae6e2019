package app.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.ui3.LocaleHelper
import com.norsania.norsania.ui.base.BaseActivity
import com.norsania.norsania.ui.main.MainActivity
import navigation.AddressChange
import toolbar.ToolbarMode

/**
 * abstract ActionBarFragment
 *
 * Parent fragment of fragments that might display an ActionBar
 */
abstract class ActionBarFragment : Fragment(), AddressChange {

    /**
     * @return whatever the ActionBar should be hidden or not
     */
    protected open fun isActionBarHidden() = false

    /**
     * @return whatever the cart button should be shown or now
     */
    protected open fun isCartEnabled() = true

    /**
     * @return true if the header is visible
     */
    open fun isHeaderVisible(): Boolean {
        // Needs an attached host that is a BaseActivity, otherwise getBaseActivity throws.
        val activity = getBaseActivity()
        return activity.isPortrait
    }

    /**
     * The support ActionBar of the hosting activity
     */
    private val actionBarSupport: ActionBar?
        get() {
            // requireActivity throws IllegalStateException when the fragment is detached, and the
            // cast throws when the host is not an AppCompatActivity.
            val activity = requireActivity() as AppCompatActivity
            return activity.supportActionBar
        }

    /**
     * Sets tha ActionBar elevation
     * @param elevation with dimension in pixels
     */
    protected fun setActionBarElevation(elevation: Float) {
        // Does nothing if the host has no support ActionBar.
        actionBarSupport?.elevation = elevation
    }


    /**
     * Sets the actionBar subtitle
     * @param subtitle
     */
    protected fun setActionBarSubtitle(subtitle: String) {
        actionBarSupport?.subtitle = subtitle
    }


    /**
     * Sets the actionBar title
     * @param title
     * @param displayHomeAsUpEnabled
     */
    protected fun setActionBarTitle(title: String, displayHomeAsUpEnabled: Boolean = true) {
        // Clears the custom view, subtitle and icon so nothing set by a previous screen stays next
        // to the new title.
        actionBarSupport?.apply {
            setCustomView(null)
            this.title = title
            this.subtitle = null
            this.setIcon(null)
            this.setDisplayHomeAsUpEnabled(displayHomeAsUpEnabled)
        }
    }

    /**
     * Sets the ActionBar title
     * @param title
     */
    protected fun setActionBarTitleRes(title: Int) {
        // Same reset as setActionBarTitle, but the up arrow is always turned off here.
        actionBarSupport?.apply {
            setCustomView(null)
            this.setTitle(title)
            this.subtitle = null
            this.setIcon(null)
            this.setDisplayHomeAsUpEnabled(false)
        }
    }

    fun showConfirmationDialog(
        textId: Int,
        idButtonPrimary: Int,
        idButtonSecondary: Int,
        onClickPrimaryListener: View.OnClickListener?,
        onClickSecondaryListener: View.OnClickListener?
    ) {
        getBaseActivity().showConfirmDialog(
            -1,
            textId,
            idButtonPrimary,
            idButtonSecondary,
            onClickPrimaryListener,
            onClickSecondaryListener
        )
    }


    open fun showAlertDialog(
        idTitle: Int, idText: Int,
        idPositiveButtonText: Int, idNegativeButtonText: Int,
        positiveCallback: View.OnClickListener,
        negativeCallback: View.OnClickListener?
    ) {
        getBaseActivity().showCancelableDialog(
            idTitle,
            idText,
            idPositiveButtonText,
            idNegativeButtonText,
            positiveCallback,
            negativeCallback
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every create, including re-creation, so the fragment's context always gets the
        // locale applied by LocaleHelper.
        LocaleHelper.applyPortugueseLocale(requireContext())
    }

    override fun onPause() {
        super.onPause()
        // Only a MainActivity host has the bottom bar and toolbar modes; any other host skips
        // these calls.
        if (requireActivity() is MainActivity) {
            val activity = requireActivity() as MainActivity
            activity.setBottomBarVisible(!isActionBarHidden())
            // The cart toolbar is restored on pause only for fragments that turned it off on
            // resume.
            if (!isCartEnabled())
                activity.setActionBarType(ToolbarMode.ACTIONBAR_WITH_CART)
        }
    }

    override fun onResume() {
        super.onResume()
        if (requireActivity() is MainActivity) {
            val activity = requireActivity() as MainActivity
            activity.setBottomBarVisible(isActionBarHidden())
            // A fragment with the cart disabled switches the shared toolbar to the simple mode
            // while it is in front.
            if (!isCartEnabled())
                activity.setActionBarType(ToolbarMode.ACTIONBAR_SIMPLE)
        }
    }

    /**
     * @return true if the back button (ActionBar) should be visible or hidden
     */
    override fun isBackEnabled(): Boolean {
        return getBaseActivity().isBackEnabled()
    }

    /**
     * Get the BaseActivity that's holding this fragment
     *
     * @return BaseActivity
     */
    fun getBaseActivity(): BaseActivity {
        // requireActivity throws if the fragment is not attached, and the cast throws
        // ClassCastException for a host that is not a BaseActivity.
        return requireActivity() as BaseActivity
    }
}
