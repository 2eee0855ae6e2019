/*
 * Holds a view binding and the lifecycle owner passed to bind, and observes flows on that owner.
 * bind must come first. getBinding throws before bind or after clearBinding. observeFlow does
 * nothing until an owner is set.
 */
package app.ui.mvvm

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.ui3.collectWithLifecycle
import kotlinx.coroutines.flow.Flow

class ViewBindingHolder<VB : ViewBinding> {
    private var lifecycleOwner: LifecycleOwner? = null
    private var binding: VB? = null

    fun clearBinding() {
        binding = null
    }
    fun bind(viewBinding: VB, lifecycleOwner: LifecycleOwner): View {
        this.lifecycleOwner = lifecycleOwner
        this.binding = viewBinding

        return viewBinding.root
    }

    fun getBinding(): VB = binding!!

    /** Values that mapf maps to null are not passed on to body. */
    fun <T, R : Any> observeFlow(
        flow: Flow<T>,
        mapf: ((T) -> R?),
        body: ((R) -> Unit)
    ){
        lifecycleOwner?.let { flow.collectWithLifecycle(it, mapf = mapf) { value -> value?.let(body) } }
    }
}
