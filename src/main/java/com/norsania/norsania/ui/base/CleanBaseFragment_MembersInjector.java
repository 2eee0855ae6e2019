/*
 * Generic Dagger members injector that sets the presenter field of a CleanBaseFragment with a
 * presenter of type P. injectMembers fetches a value from the stored provider on each call. The
 * static injectPresenter assigns a given presenter directly, and both need the field to be
 * reachable from this package.
 */
package com.norsania.norsania.ui.base;

import com.norsania.presentation.base.CleanBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CleanBaseFragment_MembersInjector<P extends CleanBasePresenter> implements MembersInjector<CleanBaseFragment<P>> {
  private final Provider<P> presenterProvider;

  public CleanBaseFragment_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends CleanBasePresenter> MembersInjector<CleanBaseFragment<P>> create(
      Provider<P> presenterProvider) {
    return new CleanBaseFragment_MembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(CleanBaseFragment<P> instance) {
    // Each injection calls get() again, so fragment instances share a presenter only if the
    // provider returns the same one.
    injectPresenter(instance, presenterProvider.get());
  }

  public static <P extends CleanBasePresenter> void injectPresenter(CleanBaseFragment<P> instance,
      P presenter) {
    instance.presenter = presenter;
  }
}
