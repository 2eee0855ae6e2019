package fragmenthilt

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * What Hilt generates into a fragment's `Hilt_` base (CepListHiltFragment is one the tree has),
 * held for the fragment bases of [HiltComposeFragment] and [HiltViewBindingFragment]: the context
 * and inflater carry the fragment's component, view models come from Hilt's factory, and the first
 * attach hands the fragment to its injector.
 */
class FragmentHilt(private val fragment: Fragment) {

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private var contextWrapper: ContextWrapper? = null
    private var contextRetained = false
    private var injected = false

    private fun initContext(hostContext: Context?) {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(hostContext, fragment)
            contextRetained = FragmentGetContextFix.isFragmentGetContextFixDisabled(hostContext)
        }
    }

    /** The fragment's context: the host's wrapped with the component; null once detached. */
    fun context(hostContext: Context?): Context? {
        if (hostContext == null && !contextRetained) return null
        initContext(hostContext)
        return contextWrapper
    }

    fun attach(hostContext: Context?, inject: (Any) -> Unit) {
        initContext(hostContext)
        if (!injected) {
            injected = true
            inject(component())
        }
    }

    fun inflater(inflater: LayoutInflater): LayoutInflater =
        inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, fragment))

    fun viewModelFactory(defaultFactory: ViewModelProvider.Factory): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(fragment, defaultFactory)

    fun component(): Any {
        val manager = componentManager ?: synchronized(this) {
            componentManager ?: FragmentComponentManager(fragment).also { componentManager = it }
        }
        return manager.generatedComponent()
    }
}
