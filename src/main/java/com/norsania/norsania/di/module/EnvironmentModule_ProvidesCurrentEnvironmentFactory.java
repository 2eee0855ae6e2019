/*
 * Builds the current Environment by passing the Android Application, taken from an injected
 * provider, to EnvironmentModule.providesCurrentEnvironment. Each get() first asks the provider
 * for the Application and then calls the module, so the environment is worked out again on every
 * call rather than stored here. A null from the module makes the static helper throw.
 */
package com.norsania.norsania.di.module;

import android.app.Application;

import com.norsania.data.Environment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnvironmentModule_ProvidesCurrentEnvironmentFactory implements Factory<Environment> {
  private final EnvironmentModule module;

  private final Provider<Application> applicationProvider;

  public EnvironmentModule_ProvidesCurrentEnvironmentFactory(EnvironmentModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Environment get() {
    return providesCurrentEnvironment(module, applicationProvider.get());
  }

  public static EnvironmentModule_ProvidesCurrentEnvironmentFactory create(
      EnvironmentModule module, Provider<Application> applicationProvider) {
    return new EnvironmentModule_ProvidesCurrentEnvironmentFactory(module, applicationProvider);
  }

  public static Environment providesCurrentEnvironment(EnvironmentModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.providesCurrentEnvironment(application));
  }
}
