package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * Implementación de ViewModelProvider.Factory utilizando reflection para crear
 * las instancias de los view model
 */
object DefaultViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        // Extras are ignored. The class needs a public no-argument constructor, otherwise creation
        // throws RuntimeException.
        return ReflectiveViewModelCreator.createInstance(modelClass.java) as T
    }
}
