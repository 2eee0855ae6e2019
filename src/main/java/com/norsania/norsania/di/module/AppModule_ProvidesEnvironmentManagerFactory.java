/*
 * Builds an EnvironmentManager from an EnvironmentApi. The API is held as a Provider and resolved
 * only inside get(), then passed with the stored module to the static providesEnvironmentManager,
 * which calls AppModule.providesEnvironmentManager and null-checks the result.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.manager.EnvironmentManager;
import com.norsania.norsania.ws.retrofit.api.EnvironmentApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesEnvironmentManagerFactory implements Factory<EnvironmentManager> {
  private final AppModule module;

  /**
   * Storing the Provider instead of an EnvironmentApi means constructing this factory requests no
   * API instance.
   */
  private final Provider<EnvironmentApi> environmentApiProvider;

  public AppModule_ProvidesEnvironmentManagerFactory(AppModule module,
      Provider<EnvironmentApi> environmentApiProvider) {
    this.module = module;
    this.environmentApiProvider = environmentApiProvider;
  }

  @Override
  public EnvironmentManager get() {
    // Each call makes a fresh environmentApiProvider.get(), so whether successive
    // EnvironmentManagers share one EnvironmentApi depends on that provider.
    return providesEnvironmentManager(module, environmentApiProvider.get());
  }

  public static AppModule_ProvidesEnvironmentManagerFactory create(AppModule module,
      Provider<EnvironmentApi> environmentApiProvider) {
    return new AppModule_ProvidesEnvironmentManagerFactory(module, environmentApiProvider);
  }

  public static EnvironmentManager providesEnvironmentManager(AppModule instance,
      EnvironmentApi environmentApi) {
    return Preconditions.checkNotNullFromProvides(instance.providesEnvironmentManager(environmentApi));
  }
}
