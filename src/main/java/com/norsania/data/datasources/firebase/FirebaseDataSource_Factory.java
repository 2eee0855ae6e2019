/*
 * Builds FirebaseDataSource objects around a FirebaseRemoteConfig instance taken from the stored
 * Provider. Nothing is resolved when the factory is made; each get() asks the provider for the
 * remote-config object and passes it to the constructor through newInstance.
 */
package com.norsania.data.datasources.firebase;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseDataSource_Factory implements Factory<FirebaseDataSource> {
  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public FirebaseDataSource_Factory(Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  @Override
  public FirebaseDataSource get() {
    // Whether every data source shares one FirebaseRemoteConfig depends on what the provider
    // returns, since this factory keeps no instance of its own.
    return newInstance(firebaseRemoteConfigProvider.get());
  }

  public static FirebaseDataSource_Factory create(
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new FirebaseDataSource_Factory(firebaseRemoteConfigProvider);
  }

  public static FirebaseDataSource newInstance(FirebaseRemoteConfig firebaseRemoteConfig) {
    // Each call wraps the given remote-config object in a new FirebaseDataSource.
    return new FirebaseDataSource(firebaseRemoteConfig);
  }
}
