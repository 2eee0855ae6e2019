package app.ids

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.ViewModelFactories
import app.viewmodel.nameOf
import kotlin.reflect.KClass

/**
 * [ViewModelFactoryBuilder] provides a builder pattern to build [ViewModelProvider.Factory] instances.
 */
public class ViewModelFactoryBuilder {
    /**
     * Keyed by class, so each ViewModel type has at most one initializer; mutableMapOf keeps
     * insertion order for build.
     */
    private val initializers = mutableMapOf<KClass<*>, ViewModelInitializer<*>>()

    /**
     * Adds a `ViewModelInitializer` to the builder.
     * @throws IllegalArgumentException if a [ViewModelInitializer] for the same [clazz] has already
     * been added.
     */
    @Suppress("UNCHECKED_CAST")
    public fun <T : ViewModel> addInitializer(clazz: KClass<T>, initializer: CreationExtras.() -> T) {
        // A duplicate class throws IllegalArgumentException and leaves the first initializer in
        // place.
        require(!initializers.containsKey(clazz)) {
            "A `initializer` with the same `clazz` has already been added: ${clazz.nameOf()}."
        }
        initializers[clazz] = ViewModelInitializer(clazz, initializer)
    }

    /**
     * Creates a [ViewModelProvider.Factory] with the current initializers.
     */
    public fun build(): ViewModelProvider.Factory = ViewModelFactories.build(initializers.values)
}
