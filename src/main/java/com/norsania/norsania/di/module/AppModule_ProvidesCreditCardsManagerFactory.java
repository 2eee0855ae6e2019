/*
 * Supplies the CreditCardsManager returned by AppModule.providesCreditCardsManager; the factory
 * keeps only the module and sends each get() through the static helper, which turns a null result
 * into NullPointerException.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.manager.CreditCardsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesCreditCardsManagerFactory implements Factory<CreditCardsManager> {
  private final AppModule module;

  public AppModule_ProvidesCreditCardsManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CreditCardsManager get() {
    // Repeated get() calls repeat the module call, and nothing is cached here.
    return providesCreditCardsManager(module);
  }

  public static AppModule_ProvidesCreditCardsManagerFactory create(AppModule module) {
    return new AppModule_ProvidesCreditCardsManagerFactory(module);
  }

  public static CreditCardsManager providesCreditCardsManager(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesCreditCardsManager());
  }
}
