/*
 * Hands out the ErrorReporter returned by AppModule.provideErrorReporter; the instance get() and
 * the static provideErrorReporter make the same module call, and the static form takes the module
 * as an argument instead of reading the stored field.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.helpers.fabric.ErrorReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideErrorReporterFactory implements Factory<ErrorReporter> {
  private final AppModule module;

  public AppModule_ProvideErrorReporterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ErrorReporter get() {
    return provideErrorReporter(module);
  }

  public static AppModule_ProvideErrorReporterFactory create(AppModule module) {
    return new AppModule_ProvideErrorReporterFactory(module);
  }

  public static ErrorReporter provideErrorReporter(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideErrorReporter());
  }
}
