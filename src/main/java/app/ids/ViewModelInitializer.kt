package app.ids

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

/**
 * An `Initializer` used to create a [ViewModel] of type [T] from [CreationExtras].
 * A list of [ViewModelInitializer]s can be passed to [InitializerViewModelFactory] to create a
 * `ViewModelProvider.Factory`.
 *
 * @property clazz The class of the [ViewModel] that is created
 * @property initializer A lambda that takes [CreationExtras] and returns an instance of
 * type [ViewModel].
 */
public class ViewModelInitializer<T : ViewModel>(
    public val clazz: KClass<T>,
    public val initializer: (CreationExtras) -> T
)
