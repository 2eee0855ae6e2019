/*
 * Supplies FirebaseRemoteConfig by calling
 * FirebaseModule.Companion.provideFirebaseRemoteConfig$app_brazilLiveRelease, which takes no
 * arguments. The factory therefore carries no fields, and create() returns one shared instance to
 * every caller.
 */
package com.norsania.norsania.di.module;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_Companion_ProvideFirebaseRemoteConfig$app_brazilLiveReleaseFactory implements Factory<FirebaseRemoteConfig> {
  @Override
  public FirebaseRemoteConfig get() {
    return provideFirebaseRemoteConfig$app_brazilLiveRelease();
  }

  public static FirebaseModule_Companion_ProvideFirebaseRemoteConfig$app_brazilLiveReleaseFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseRemoteConfig provideFirebaseRemoteConfig$app_brazilLiveRelease() {
    return Preconditions.checkNotNullFromProvides(FirebaseModule.Companion.provideFirebaseRemoteConfig$app_brazilLiveRelease());
  }

  /**
   * INSTANCE is built the first time create() touches this holder class, and JVM class
   * initialization makes that one-time creation thread-safe without locks.
   */
  private static final class InstanceHolder {
    private static final FirebaseModule_Companion_ProvideFirebaseRemoteConfig$app_brazilLiveReleaseFactory INSTANCE = new FirebaseModule_Companion_ProvideFirebaseRemoteConfig$app_brazilLiveReleaseFactory();
  }
}
