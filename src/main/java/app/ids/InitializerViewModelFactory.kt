package app.ids

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.viewmodel.ViewModelFactories

/**
 * [ViewModelProvider.Factory] implementation that keeps the passed in [initializers]
 * and uses them to create the requested [ViewModel] when [create] is called.
 *
 * @see ViewModelProvider.Factory.create
 */
public class InitializerViewModelFactory(
    private vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // modelClass.kotlin gives the KClass form held in each initializer's clazz; the spread
        // passes the stored array as varargs.
        return ViewModelFactories.create(modelClass.kotlin, extras, *initializers)
    }
}
