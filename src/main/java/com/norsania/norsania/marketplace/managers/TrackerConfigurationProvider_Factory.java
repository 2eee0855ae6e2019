package com.norsania.norsania.marketplace.managers;

import com.norsania.norsania.marketplace.utils.EnvironmentProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackerConfigurationProvider_Factory implements Factory<TrackerConfigurationProvider> {
  private final Provider<EnvironmentProvider> envProvider;

  public TrackerConfigurationProvider_Factory(Provider<EnvironmentProvider> envProvider) {
    this.envProvider = envProvider;
  }

  @Override
  public TrackerConfigurationProvider get() {
    return newInstance(envProvider.get());
  }

  public static TrackerConfigurationProvider_Factory create(
      Provider<EnvironmentProvider> envProvider) {
    return new TrackerConfigurationProvider_Factory(envProvider);
  }

  public static TrackerConfigurationProvider newInstance(EnvironmentProvider envProvider) {
    return new TrackerConfigurationProvider(envProvider);
  }
}
