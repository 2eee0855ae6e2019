/*
 * Declares a Hilt entry point on the singleton component whose three methods inject members into
 * initializer objects from the singleton graph; callers obtain it through the companion's from
 * function.
 */
package app.di2

import android.content.Context
import com.norsania.norsania.initializers.ClarityInitializer
import com.norsania.norsania.initializers.SalesforceSolbeLixInitializer
import com.norsania.norsania.initializers.TrackingInitializer
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface InitializerInjector {

  fun injectSalesforceSolbeLix(initializer: SalesforceSolbeLixInitializer)

  fun injectTracking(initializer: TrackingInitializer)

  fun injectClarity(initializer: ClarityInitializer)

  /**
   * from needs a context whose applicationContext is non-null; a null one raises
   * IllegalStateException through error before Hilt is reached.
   */
  companion object InjectorFactory {
    // Resolves the injector from the application-level context
    fun from(context: Context): InitializerInjector = EntryPointAccessors.fromApplication(
      context.applicationContext ?: error("Application context is null"),
      InitializerInjector::class.java
    )
  }
}
