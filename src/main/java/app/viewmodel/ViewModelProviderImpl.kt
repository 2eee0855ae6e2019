/*
 * Returns the ViewModel stored under a key. It creates and stores a new one through the factory
 * when the slot is empty or holds another type.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import kotlin.reflect.KClass

internal class ViewModelProviderImpl(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val defaultExtras: CreationExtras,
) {
    // Guards the lookup and the put on the store so both happen atomically.
    private val lock = Any()

    fun <T : ViewModel> getViewModel(modelClass: KClass<T>, key: String = defaultKey(modelClass)): T {
        synchronized(lock) {
            var viewModel: ViewModel? = store[key]
            @Suppress("UNCHECKED_CAST")
            (if (modelClass.isInstance(viewModel)) {
                // An OnRequeryFactory is notified each time an existing model is reused.
                if (factory is ViewModelProvider.OnRequeryFactory) {
                    factory.onRequery(viewModel!!)
                }
            } else {
                val mutableExtras = MutableCreationExtras(defaultExtras)
                // Only the copy gets the store key, and defaultExtras stays unchanged across
                // calls.
                mutableExtras[ViewModelProvider.VIEW_MODEL_KEY] = key
                viewModel = createViewModel(factory, modelClass, mutableExtras)
                store.put(key, viewModel)
            })
            return viewModel as T
        }
    }
}
