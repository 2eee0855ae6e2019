package bv

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

/**
 * Holds a screen's view binding while its lifecycle owner lives: bind keeps the binding and
 * returns its root view; the binding is dropped when the owner is destroyed.
 */
class ViewBindingDelegate<T : ViewBinding> {

    private var binding: T? = null

    fun bind(viewBinding: T, lifecycleOwner: LifecycleOwner): View {
        binding = viewBinding
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                binding = null
            }
        })
        return viewBinding.root
    }

    /** The bound binding; throws before bind or after the owner is destroyed. */
    fun requireBinding(): T = checkNotNull(binding) { "The view binding is used before bind or after its owner is destroyed" }
}
