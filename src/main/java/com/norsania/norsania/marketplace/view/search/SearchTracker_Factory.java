/*
 * Dagger factory that builds a SearchTracker from a tracker manager and an account data provider,
 * resolving both through Provider objects.
 */
package com.norsania.norsania.marketplace.view.search;

import com.norsania.norsania.marketplace.managers.TrackerManager;
import com.norsania.norsania.marketplace.view.productListing.MyAccountDataProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchTracker_Factory implements Factory<SearchTracker> {
  private final Provider<TrackerManager> trackerProvider;

  private final Provider<MyAccountDataProvider> myAccountDataProvider;

  public SearchTracker_Factory(Provider<TrackerManager> trackerProvider,
      Provider<MyAccountDataProvider> myAccountDataProvider) {
    this.trackerProvider = trackerProvider;
    this.myAccountDataProvider = myAccountDataProvider;
  }

  @Override
  public SearchTracker get() {
    // Both providers are resolved on each call, tracker first, so whether the two dependencies are
    // shared or fresh depends on how those providers were bound.
    return newInstance(trackerProvider.get(), myAccountDataProvider.get());
  }

  public static SearchTracker_Factory create(Provider<TrackerManager> trackerProvider,
      Provider<MyAccountDataProvider> myAccountDataProvider) {
    return new SearchTracker_Factory(trackerProvider, myAccountDataProvider);
  }

  /**
   * Builds directly from ready instances, skipping the providers.
   */
  public static SearchTracker newInstance(TrackerManager tracker,
      MyAccountDataProvider myAccountDataProvider) {
    return new SearchTracker(tracker, myAccountDataProvider);
  }
}
