/*
 * Dagger members injector for MyAccountFragment. Each injectMembers call takes a presenter from
 * its provider and assigns it to the fragment's presenter field, through the same static method
 * that generated components can call directly. No base-class members are injected here, unlike the
 * activity injectors.
 */
package com.norsania.norsania.ui.myaccount;

import com.norsania.norsania.presentation.myaccount.MyAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAccountFragment_MembersInjector
    implements MembersInjector<MyAccountFragment> {
  private final Provider<MyAccountPresenter> presenterProvider;

  public MyAccountFragment_MembersInjector(Provider<MyAccountPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyAccountFragment> create(
      Provider<MyAccountPresenter> presenterProvider) {
    return new MyAccountFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyAccountFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      MyAccountFragment instance, MyAccountPresenter presenter) {
    instance.presenter = presenter;
  }
}
