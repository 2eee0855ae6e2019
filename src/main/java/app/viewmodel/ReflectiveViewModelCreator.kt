package app.viewmodel

import androidx.lifecycle.ViewModel
import java.lang.reflect.Modifier

/**
 * ViewModel creator using reflection
 *
 */
object ReflectiveViewModelCreator {
    /**
     * Create instance for the given [modelClass], using the
     * default constructor
     * @throws RuntimeException if the View model do not have a
     * public default constructor
     * @return an instance of the [modelClass]
     */
    fun createInstance(modelClass: Class<out ViewModel>): ViewModel {
        val constructor = try {
            // getDeclaredConstructor also returns non-public constructors, so visibility is
            // checked separately below.
            modelClass.getDeclaredConstructor()
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }

        // A private, protected or package-private no-argument constructor is rejected rather than
        // made accessible.
        if (!Modifier.isPublic(constructor.modifiers)) {
            throw RuntimeException("Cannot create an instance of $modelClass")
        }

        return try {
            constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
    }
}
