/*
 * Sets the injected presenter on a ShowcaseCategoryFragment. injectMembers takes one value from
 * the provider per call and writes it through the static injectMPresenter, which can assign the
 * field only because mPresenter is package-private rather than private.
 */
package com.norsania.norsania.ui.escaparate;

import com.norsania.norsania.presentation.showcase.ShowcaseCategoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowcaseCategoryFragment_MembersInjector implements
    MembersInjector<ShowcaseCategoryFragment> {
  private final Provider<ShowcaseCategoryPresenter> mPresenterProvider;

  public ShowcaseCategoryFragment_MembersInjector(
      Provider<ShowcaseCategoryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShowcaseCategoryFragment> create(
      Provider<ShowcaseCategoryPresenter> mPresenterProvider) {
    return new ShowcaseCategoryFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShowcaseCategoryFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ShowcaseCategoryFragment instance,
      ShowcaseCategoryPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
