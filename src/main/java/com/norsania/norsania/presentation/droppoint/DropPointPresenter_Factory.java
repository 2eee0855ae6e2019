/*
 * Supplies DropPointPresenter instances by passing the drop point manager from its provider to the
 * constructor; no fields are set afterwards. Each get call builds a new presenter.
 */
package com.norsania.norsania.presentation.droppoint;

import com.norsania.norsania.manager.DropPointManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DropPointPresenter_Factory implements Factory<DropPointPresenter> {
  private final Provider<DropPointManager> dropPointManagerProvider;

  public DropPointPresenter_Factory(Provider<DropPointManager> dropPointManagerProvider) {
    this.dropPointManagerProvider = dropPointManagerProvider;
  }

  @Override
  public DropPointPresenter get() {
    return newInstance(dropPointManagerProvider.get());
  }

  public static DropPointPresenter_Factory create(
      Provider<DropPointManager> dropPointManagerProvider) {
    return new DropPointPresenter_Factory(dropPointManagerProvider);
  }

  /**
   * Lets callers build a presenter directly from a manager they already hold, without a provider.
   */
  public static DropPointPresenter newInstance(DropPointManager dropPointManager) {
    return new DropPointPresenter(dropPointManager);
  }
}
