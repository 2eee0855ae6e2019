package core

import androidx.viewbinding.ViewBinding
import app.ui.mvvm.BaseMvvmViewModel
import com.norsania.norsania.ui.webview.WebViewFragment
import events.UiEvent
import fragmenthilt.HiltViewBindingFragment

/** WebViewFragment's Hilt base: the fragment component (xu.FragmentC) injects it and makes its view model. */
abstract class BaseFragment<VB : ViewBinding, VM : BaseMvvmViewModel, E : UiEvent> : HiltViewBindingFragment<VB, VM, E>() {

    override fun inject(component: Any) = (component as xu.FragmentC).injectWebViewFragment(this as WebViewFragment)
}
