/*
 * Dagger MembersInjector for TrackerManager that holds providers for PackageInfo and
 * TrackerConfigurationProvider. injectMembers resolves each once per call and assigns them in that
 * order through the static helpers, which write the package-visible fields directly.
 */
package com.norsania.norsania.marketplace.managers;

import android.content.pm.PackageInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackerManager_MembersInjector implements MembersInjector<TrackerManager> {
  private final Provider<PackageInfo> mPackageInfoProvider;

  private final Provider<TrackerConfigurationProvider> configurationProvider;

  public TrackerManager_MembersInjector(Provider<PackageInfo> mPackageInfoProvider,
      Provider<TrackerConfigurationProvider> configurationProvider) {
    this.mPackageInfoProvider = mPackageInfoProvider;
    this.configurationProvider = configurationProvider;
  }

  public static MembersInjector<TrackerManager> create(
      Provider<PackageInfo> mPackageInfoProvider,
      Provider<TrackerConfigurationProvider> configurationProvider) {
    return new TrackerManager_MembersInjector(mPackageInfoProvider, configurationProvider);
  }

  @Override
  public void injectMembers(TrackerManager instance) {
    injectMPackageInfo(instance, mPackageInfoProvider.get());
    injectConfigurationProvider(instance, configurationProvider.get());
  }

  /**
   * Each static helper sets one field from an already-resolved value, with no provider involved.
   */
  public static void injectMPackageInfo(TrackerManager instance, PackageInfo mPackageInfo) {
    instance.mPackageInfo = mPackageInfo;
  }

  public static void injectConfigurationProvider(TrackerManager instance,
      TrackerConfigurationProvider configurationProvider) {
    instance.configurationProvider = configurationProvider;
  }
}
