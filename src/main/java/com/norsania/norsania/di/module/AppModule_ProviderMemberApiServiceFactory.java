/*
 * Binds MemberManager to the value of AppModule.providerMemberApiService; get() passes the stored
 * module to the static helper, which null-checks that value before returning it.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.manager.MemberManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProviderMemberApiServiceFactory implements Factory<MemberManager> {
  private final AppModule module;

  public AppModule_ProviderMemberApiServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MemberManager get() {
    return providerMemberApiService(module);
  }

  public static AppModule_ProviderMemberApiServiceFactory create(AppModule module) {
    return new AppModule_ProviderMemberApiServiceFactory(module);
  }

  public static MemberManager providerMemberApiService(AppModule instance) {
    // A null MemberManager from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providerMemberApiService());
  }
}
