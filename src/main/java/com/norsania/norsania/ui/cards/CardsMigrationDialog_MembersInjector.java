/*
 * Fills the presenter field of a CardsMigrationDialog. injectMembers draws one
 * CardsMigrationPresenter from the stored provider and passes it to the static injectPresenter,
 * which assigns it.
 */
package com.norsania.norsania.ui.cards;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardsMigrationDialog_MembersInjector implements MembersInjector<CardsMigrationDialog> {
  private final Provider<CardsMigrationPresenter> presenterProvider;

  public CardsMigrationDialog_MembersInjector(
      Provider<CardsMigrationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CardsMigrationDialog> create(
      Provider<CardsMigrationPresenter> presenterProvider) {
    return new CardsMigrationDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CardsMigrationDialog instance) {
    // Each injection asks the provider again, so injecting the same dialog twice may swap in a
    // different presenter unless the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CardsMigrationDialog instance,
      CardsMigrationPresenter presenter) {
    instance.presenter = presenter;
  }
}
