/*
 * Wraps AppModule.provideOneTrustSdkManager as a Factory for OneTrustSDKManager; the stored module
 * is the only state, fixed at construction, and every get() goes through the static helper.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.manager.OneTrustSDKManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideOneTrustSdkManagerFactory implements Factory<OneTrustSDKManager> {
  private final AppModule module;

  public AppModule_ProvideOneTrustSdkManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public OneTrustSDKManager get() {
    return provideOneTrustSdkManager(module);
  }

  public static AppModule_ProvideOneTrustSdkManagerFactory create(AppModule module) {
    return new AppModule_ProvideOneTrustSdkManagerFactory(module);
  }

  public static OneTrustSDKManager provideOneTrustSdkManager(AppModule instance) {
    // A null result from the module is rejected here rather than injected.
    return Preconditions.checkNotNullFromProvides(instance.provideOneTrustSdkManager());
  }
}
