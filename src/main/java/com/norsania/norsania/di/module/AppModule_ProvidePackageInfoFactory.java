/*
 * Provides the PackageInfo that AppModule.providePackageInfo returns, applying the null check on
 * each get(); the module reference given to the constructor or to create is the only state.
 */
package com.norsania.norsania.di.module;

import android.content.pm.PackageInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePackageInfoFactory implements Factory<PackageInfo> {
  private final AppModule module;

  public AppModule_ProvidePackageInfoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PackageInfo get() {
    return providePackageInfo(module);
  }

  public static AppModule_ProvidePackageInfoFactory create(AppModule module) {
    return new AppModule_ProvidePackageInfoFactory(module);
  }

  public static PackageInfo providePackageInfo(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePackageInfo());
  }
}
