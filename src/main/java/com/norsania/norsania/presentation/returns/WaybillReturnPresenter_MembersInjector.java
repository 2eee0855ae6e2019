/*
 * Sets the field-injected Context on an existing WaybillReturnPresenter. The manager is not
 * handled here because it comes through the constructor.
 */
package com.norsania.norsania.presentation.returns;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaybillReturnPresenter_MembersInjector implements MembersInjector<WaybillReturnPresenter> {
  private final Provider<Context> mContextProvider;

  public WaybillReturnPresenter_MembersInjector(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<WaybillReturnPresenter> create(Provider<Context> mContextProvider) {
    return new WaybillReturnPresenter_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(WaybillReturnPresenter instance) {
    injectMContext(instance, mContextProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why this class shares the presenter's
   * package.
   */
  public static void injectMContext(WaybillReturnPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }
}
