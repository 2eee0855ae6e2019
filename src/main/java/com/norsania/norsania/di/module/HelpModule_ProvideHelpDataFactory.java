/*
 * Supplies HelpData by calling HelpModule.provideHelpData on the module given at construction.
 * Every get() runs that method again, so the factory holds no HelpData of its own, and a null
 * return becomes an exception through checkNotNullFromProvides.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.model.myaccount.help.HelpData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpModule_ProvideHelpDataFactory implements Factory<HelpData> {
  private final HelpModule module;

  public HelpModule_ProvideHelpDataFactory(HelpModule module) {
    this.module = module;
  }

  @Override
  public HelpData get() {
    return provideHelpData(module);
  }

  public static HelpModule_ProvideHelpDataFactory create(HelpModule module) {
    return new HelpModule_ProvideHelpDataFactory(module);
  }

  public static HelpData provideHelpData(HelpModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHelpData());
  }
}
