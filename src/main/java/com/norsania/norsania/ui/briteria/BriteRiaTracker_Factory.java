/*
 * Builds BriteRiaTracker instances for the Dagger graph: get() resolves a Context from the wrapped
 * provider on each call and hands it to newInstance, which calls the tracker's constructor.
 */
package com.norsania.norsania.ui.briteria;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BriteRiaTracker_Factory implements Factory<BriteRiaTracker> {
  private final Provider<Context> contextProvider;

  public BriteRiaTracker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BriteRiaTracker get() {
    return newInstance(contextProvider.get());
  }

  public static BriteRiaTracker_Factory create(Provider<Context> contextProvider) {
    return new BriteRiaTracker_Factory(contextProvider);
  }

  public static BriteRiaTracker newInstance(Context context) {
    return new BriteRiaTracker(context);
  }
}
