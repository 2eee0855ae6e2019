/*
 * Delegates to the static FirebaseModule.provideFirebaseRemoteConfig$app_brazilLiveRelease rather
 * than a companion object. create() hands back one stateless shared instance, and get() calls the
 * module method again on every call.
 */
package com.norsania.norsania.di.module;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_ProvideFirebaseRemoteConfig$app_brazilLiveReleaseFactory implements Factory<FirebaseRemoteConfig> {
  @Override
  public FirebaseRemoteConfig get() {
    return provideFirebaseRemoteConfig$app_brazilLiveRelease();
  }

  public static FirebaseModule_ProvideFirebaseRemoteConfig$app_brazilLiveReleaseFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseRemoteConfig provideFirebaseRemoteConfig$app_brazilLiveRelease() {
    return Preconditions.checkNotNullFromProvides(FirebaseModule.provideFirebaseRemoteConfig$app_brazilLiveRelease());
  }

  /**
   * The shared factory lives in a nested holder, so it is created only when create() first runs.
   */
  private static final class InstanceHolder {
    private static final FirebaseModule_ProvideFirebaseRemoteConfig$app_brazilLiveReleaseFactory INSTANCE = new FirebaseModule_ProvideFirebaseRemoteConfig$app_brazilLiveReleaseFactory();
  }
}
