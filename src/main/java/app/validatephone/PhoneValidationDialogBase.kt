package app.validatephone

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.ui.fragment.BaseDialogFragment
import dagger.hilt.internal.GeneratedComponentManager
import fragmenthilt.FragmentHilt

/**
 * PhoneValidationDialog's Hilt base (what Hilt generates into its `Hilt_` base): the context and
 * inflater carry the fragment component, its view model comes from Hilt's factory, and the first
 * attach hands the dialog to the fragment component through [Injector].
 */
abstract class PhoneValidationDialogBase : BaseDialogFragment(), GeneratedComponentManager<Any> {

    /** The fragment component's injector of PhoneValidationDialog. */
    interface Injector {
        fun inject(dialog: PhoneValidationDialog)
    }

    private val hilt by lazy { FragmentHilt(this) }

    override fun getContext(): Context? = hilt.context(super.getContext())

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = hilt.viewModelFactory(super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hilt.attach(super.getContext()) { (it as Injector).inject(this as PhoneValidationDialog) }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        hilt.inflater(super.onGetLayoutInflater(savedInstanceState))

    override fun generatedComponent(): Any = hilt.component()
}
