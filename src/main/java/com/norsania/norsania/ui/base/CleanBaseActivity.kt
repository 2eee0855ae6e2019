/*
 * Activity base for the presenter pattern. onCreate reads state, reuses a presenter kept across a
 * configuration change or else asks the subclass to inject one, then inflates the layout, attaches
 * this view and runs initView. onResume and onDestroy are passed on to the presenter. The progress
 * dialog behaviour uses the support fragment manager and this activity's lifecycle.
 */
package com.norsania.norsania.ui.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.norsania.presentation.base.CleanBasePresenter
import com.norsania.presentation.base.CleanBaseView
import com.norsania.norsania.behaviours.ProgressDialogBehaviour
import com.norsania.norsania.di.component.AppComponent
import com.norsania.norsania.extensions.app
import com.norsania.norsania.extensions.isMobile
import com.norsania.norsania.ui.dialogs.DialogFragmentProgress
import javax.inject.Inject

abstract class CleanBaseActivity<P : CleanBasePresenter> : AppCompatActivity(), CleanBaseView,
    ProgressDialogBehaviour {

    @Inject
    lateinit var presenter: P

    override fun onCreate(savedInstanceState: Bundle?) {

        // Saved state takes precedence over intent extras; with neither, Bundle.EMPTY is passed so
        // retrieveBundleData never gets null.
        val bundle: Bundle = savedInstanceState ?: intent.extras ?: Bundle.EMPTY


        retrieveBundleData(bundle)

        // A non-null value is the presenter returned by onRetainCustomNonConfigurationInstance on
        // the previous instance, so it is reused instead of injecting a new one.
        if (lastCustomNonConfigurationInstance != null) {
            (presenter) = lastCustomNonConfigurationInstance as P
        } else {
            // Injection must fill presenter here, before attachView; null is passed as the
            // component when baseContext is missing.
            injectDependencies(if (baseContext != null) baseContext.app.appComponent else null)
        }

        super.onCreate(savedInstanceState)

        // Forcing portrait mode for compact devices
        forcePortraitIfMobile()

        progressDialogFragmentManager = supportFragmentManager

        // Inflating the layout given by the subclass
        setContentView(getLayoutResId())

        // Attached after setContentView, so the presenter can reach the inflated views through
        // this view.
        presenter.attachView(this)

        initView()
    }

    abstract fun injectDependencies(appComponent: AppComponent?)

    /**
     * Hands the presenter over to the next activity instance
     * when the activity is recreated on a configuration change
     */
    override fun onRetainCustomNonConfigurationInstance(): P {
        return presenter
    }

    abstract fun getLayoutResId(): Int

    override lateinit var progressDialogFragmentManager: FragmentManager

    override var progressDialog: DialogFragmentProgress = DialogFragmentProgress.newInstance()

    /**
     * Captured when the activity is constructed; both activities and fragments expose lifecycle
     * from construction onward.
     */
    override var progressDialogLifecycle: Lifecycle = lifecycle

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onDestroy() {
        // Detached before super.onDestroy; on a configuration change the same presenter object is
        // still handed to the next instance.
        presenter.onViewDetached()
        super.onDestroy()
    }

    protected abstract fun initView()

    abstract fun retrieveBundleData(bundle: Bundle)

    /**
     * Locks the orientation to portrait on mobile devices
     */
    private fun forcePortraitIfMobile() {
        if (resources.isMobile())
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
