package app.ui.mvvm

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.ui3.collectWithLifecycle
import kotlinx.coroutines.flow.Flow

class ViewBindingHolder {
    private var lifecycleOwner: LifecycleOwner? = null
    private var binding: ViewBinding? = null

    /**
     * Keeps the lifecycle owner, so observeFlow still works after the binding is cleared.
     */
    fun clearBinding() {
        binding = null
    }
    fun bind(viewBinding: ViewBinding, lifecycleOwner: LifecycleOwner): View {
        this.lifecycleOwner = lifecycleOwner
        this.binding = viewBinding

        return viewBinding.root
    }

    @Suppress("UNCHECKED_CAST")
    fun <VB: ViewBinding> getBinding(): VB = binding!! as VB

    fun <T, R> Flow<T>.observeFlow(
        mapf: ((T) -> R),
        body: ((R) -> Unit)
    ){
        // Silently does nothing until bind has supplied a lifecycle owner.
        lifecycleOwner?.let { this.collectWithLifecycle(it, mapf = mapf, body = body) }
    }
}
