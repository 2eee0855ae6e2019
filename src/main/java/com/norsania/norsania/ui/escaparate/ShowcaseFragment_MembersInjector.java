/*
 * Dagger member injector for ShowcaseFragment. It keeps a ShowcasePresenter provider, and
 * injectMembers takes one presenter from it and assigns it to the fragment's mPresenter field.
 * That field must be set before setPresenter in the fragment uses it.
 */
package com.norsania.norsania.ui.escaparate;

import com.norsania.norsania.presentation.showcase.ShowcasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowcaseFragment_MembersInjector implements MembersInjector<ShowcaseFragment> {
  private final Provider<ShowcasePresenter> mPresenterProvider;

  public ShowcaseFragment_MembersInjector(Provider<ShowcasePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShowcaseFragment> create(
      Provider<ShowcasePresenter> mPresenterProvider) {
    return new ShowcaseFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShowcaseFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      ShowcaseFragment instance, ShowcasePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
