/*
 * Builds EnvironmentManager by constructor injection: get() takes an EnvironmentApi from the
 * provider and passes it to newInstance, which calls the constructor. create wraps a provider in a
 * new factory.
 */
package com.norsania.norsania.manager;

import com.norsania.norsania.ws.retrofit.api.EnvironmentApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnvironmentManager_Factory implements Factory<EnvironmentManager> {
  private final Provider<EnvironmentApi> environmentApiProvider;

  public EnvironmentManager_Factory(Provider<EnvironmentApi> environmentApiProvider) {
    this.environmentApiProvider = environmentApiProvider;
  }

  @Override
  public EnvironmentManager get() {
    // Each get() creates a new EnvironmentManager; any reuse is left to whatever holds this
    // factory.
    return newInstance(environmentApiProvider.get());
  }

  public static EnvironmentManager_Factory create(
      Provider<EnvironmentApi> environmentApiProvider) {
    return new EnvironmentManager_Factory(environmentApiProvider);
  }

  public static EnvironmentManager newInstance(EnvironmentApi environmentApi) {
    return new EnvironmentManager(environmentApi);
  }
}
