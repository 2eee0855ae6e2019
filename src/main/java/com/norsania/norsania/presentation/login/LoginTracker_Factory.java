/*
 * Creates a LoginTracker from a NorsaniaTrackProvider and a MyAccountDataProvider, reading both
 * providers again on every get() call. newInstance builds the tracker directly from values already
 * in hand, with no providers involved.
 */
package com.norsania.norsania.presentation.login;

import com.norsania.norsania.marketplace.view.productListing.MyAccountDataProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginTracker_Factory implements Factory<LoginTracker> {
  private final Provider<NorsaniaTrackProvider> trackerProvider;

  private final Provider<MyAccountDataProvider> myAccountDataProvider;

  public LoginTracker_Factory(
      Provider<NorsaniaTrackProvider> trackerProvider,
      Provider<MyAccountDataProvider> myAccountDataProvider) {
    this.trackerProvider = trackerProvider;
    this.myAccountDataProvider = myAccountDataProvider;
  }

  @Override
  public LoginTracker get() {
    return newInstance(trackerProvider.get(), myAccountDataProvider.get());
  }

  public static LoginTracker_Factory create(
      Provider<NorsaniaTrackProvider> trackerProvider,
      Provider<MyAccountDataProvider> myAccountDataProvider) {
    return new LoginTracker_Factory(trackerProvider, myAccountDataProvider);
  }

  /**
   * Arguments go in the same order as LoginTracker's constructor: tracker first, then the account
   * data provider.
   */
  public static LoginTracker newInstance(NorsaniaTrackProvider tracker,
      MyAccountDataProvider myAccountDataProvider) {
    return new LoginTracker(tracker, myAccountDataProvider);
  }
}
