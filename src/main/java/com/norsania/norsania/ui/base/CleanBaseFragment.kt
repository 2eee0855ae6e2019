/*
 * Fragment version of the activity base. onCreate reads saved state or arguments and asks the
 * subclass to inject the presenter. onCreateView inflates the subclass layout, and onViewCreated
 * attaches the presenter and runs initView. Progress dialogs use the child fragment manager, and
 * onResume and onDetach are passed on to the presenter. No presenter is kept across recreation.
 */
package com.norsania.norsania.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.norsania.presentation.base.CleanBasePresenter
import com.norsania.presentation.base.CleanBaseView
import com.norsania.norsania.behaviours.ProgressDialogBehaviour
import com.norsania.norsania.di.component.AppComponent
import com.norsania.norsania.extensions.app
import com.norsania.norsania.ui.dialogs.DialogFragmentProgress
import javax.inject.Inject

abstract class CleanBaseFragment<P : CleanBasePresenter>: Fragment(), CleanBaseView,
    ProgressDialogBehaviour {

    @Inject
    lateinit var presenter: P

    override fun onCreate(savedInstanceState: Bundle?) {
        // Saved state comes first, then arguments, else Bundle.EMPTY, so retrieveBundleData never
        // gets null.
        val bundle: Bundle = savedInstanceState ?: arguments ?: Bundle.EMPTY
        retrieveBundleData(bundle)
        // Injection runs before super.onCreate; context is non-null once the fragment is attached,
        // so null is passed only when it is not.
        injectDependencies(if (context != null) context!!.app.appComponent else null)
        super.onCreate(savedInstanceState)
        // The child manager keeps progress dialogs scoped to this fragment rather than to the host
        // activity.
        progressDialogFragmentManager = childFragmentManager
    }

    abstract fun injectDependencies(appComponent: AppComponent?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutResId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        initView()
    }

    abstract fun getLayoutResId(): Int

    //  Dialog Fragments handlers

    override lateinit var progressDialogFragmentManager: FragmentManager

    override var progressDialog: DialogFragmentProgress = DialogFragmentProgress.newInstance()

    override var progressDialogLifecycle: Lifecycle = lifecycle

    protected abstract fun initView()

    abstract fun retrieveBundleData(bundle: Bundle)

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onDetach() {
        // Pairs with attachView in onViewCreated; the presenter stays attached until the fragment
        // leaves its host.
        presenter.onViewDetached()
        super.onDetach()
    }
}
