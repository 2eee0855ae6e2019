/*
 * Supplies a Locale to Dagger from an AppModule instance. get() delegates to the static
 * provideLocale, which calls the module's method and throws through checkNotNullFromProvides if it
 * returns null. No value is cached here, so each get() reads the module's locale afresh.
 */
package com.norsania.norsania.di.module;

import java.util.Locale;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for AppModule#provideLocale (the older graph's DaggerAppComponent uses it).
 */
public final class AppModule_ProvideLocaleFactory implements Factory<Locale> {
  private final AppModule module;

  public AppModule_ProvideLocaleFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Locale get() {
    return provideLocale(module);
  }

  /**
   * Wraps the module without calling it. The locale is read only when get() runs.
   */
  public static AppModule_ProvideLocaleFactory create(AppModule module) {
    return new AppModule_ProvideLocaleFactory(module);
  }

  public static Locale provideLocale(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocale());
  }
}
