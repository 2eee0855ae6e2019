/*
 * Generic Dagger members injector that sets the presenter field of a CleanBaseActivity with a
 * presenter of type P. injectMembers fetches a value from the stored provider on each call. The
 * static injectPresenter assigns a given presenter directly, and both need the field to be
 * reachable from this package.
 */
package com.norsania.norsania.ui.base;

import com.norsania.presentation.base.CleanBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CleanBaseActivity_MembersInjector<P extends CleanBasePresenter> implements MembersInjector<CleanBaseActivity<P>> {
  private final Provider<P> presenterProvider;

  public CleanBaseActivity_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends CleanBasePresenter> MembersInjector<CleanBaseActivity<P>> create(
      Provider<P> presenterProvider) {
    return new CleanBaseActivity_MembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(CleanBaseActivity<P> instance) {
    // Each injection calls get() again, so activity instances share a presenter only if the
    // provider returns the same one.
    injectPresenter(instance, presenterProvider.get());
  }

  public static <P extends CleanBasePresenter> void injectPresenter(CleanBaseActivity<P> instance,
      P presenter) {
    instance.presenter = presenter;
  }
}
