/*
 * Builds WaybillReturnPresenter for Dagger in two steps. The ReturnsManager from its provider is
 * passed to the constructor, then the Context is set through the members injector. Each get() asks
 * both providers for a fresh value.
 */
package com.norsania.norsania.presentation.returns;

import android.content.Context;

import com.norsania.norsania.manager.ReturnsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaybillReturnPresenter_Factory implements Factory<WaybillReturnPresenter> {
  private final Provider<ReturnsManager> returnsManagerProvider;

  private final Provider<Context> mContextProvider;

  public WaybillReturnPresenter_Factory(
      Provider<ReturnsManager> returnsManagerProvider, Provider<Context> mContextProvider) {
    this.returnsManagerProvider = returnsManagerProvider;
    this.mContextProvider = mContextProvider;
  }

  /**
   * The constructor argument is resolved before the context. The context is injected only after
   * the instance exists.
   */
  @Override
  public WaybillReturnPresenter get() {
    WaybillReturnPresenter instance = newInstance(returnsManagerProvider.get());
    WaybillReturnPresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    return instance;
  }

  public static WaybillReturnPresenter_Factory create(
      Provider<ReturnsManager> returnsManagerProvider, Provider<Context> mContextProvider) {
    return new WaybillReturnPresenter_Factory(returnsManagerProvider, mContextProvider);
  }

  /**
   * Supplies only the constructor argument, so the returned presenter's context is still null.
   */
  public static WaybillReturnPresenter newInstance(ReturnsManager returnsManager) {
    return new WaybillReturnPresenter(returnsManager);
  }
}
