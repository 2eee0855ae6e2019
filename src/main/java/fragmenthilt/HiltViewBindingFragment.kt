package fragmenthilt

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.ui.mvvm.BaseViewBindingFragment
import app.ui.mvvm.BaseMvvmViewModel
import dagger.hilt.internal.GeneratedComponentManager
import events.UiEvent

/**
 * A view-binding screen's fragment with its Hilt part ([FragmentHilt]): the base the screens' own
 * `Hilt_` bases extend; each hands the fragment to its injector in [inject].
 */
abstract class HiltViewBindingFragment<VB : ViewBinding, VM : BaseMvvmViewModel, E : UiEvent> : BaseViewBindingFragment<VB, VM, E>(),
    GeneratedComponentManager<Any> {

    private val hilt by lazy { FragmentHilt(this) }

    /** Hands this fragment to its injector; [component] is the fragment component. */
    protected abstract fun inject(component: Any)

    override fun getContext(): Context? = hilt.context(super.getContext())

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = hilt.viewModelFactory(super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hilt.attach(super.getContext(), ::inject)
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        hilt.inflater(super.onGetLayoutInflater(savedInstanceState))

    override fun generatedComponent(): Any = hilt.component()
}
