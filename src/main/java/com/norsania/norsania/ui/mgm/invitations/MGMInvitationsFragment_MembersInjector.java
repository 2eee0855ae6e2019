/*
 * Gives an MGMInvitationsFragment its presenter. injectMembers calls the provider's get() once per
 * injection and stores the result in the fragment's presenter field.
 */
package com.norsania.norsania.ui.mgm.invitations;

import com.norsania.norsania.presentation.mgm.invitations.MGMInvitationsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MGMInvitationsFragment_MembersInjector implements MembersInjector<MGMInvitationsFragment> {
  private final Provider<MGMInvitationsPresenter> presenterProvider;

  public MGMInvitationsFragment_MembersInjector(Provider<MGMInvitationsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MGMInvitationsFragment> create(
      Provider<MGMInvitationsPresenter> presenterProvider) {
    return new MGMInvitationsFragment_MembersInjector(presenterProvider);
  }

  /**
   * Only the presenter is set here; unlike the activity injectors, no base-class injector is
   * called.
   */
  @Override
  public void injectMembers(MGMInvitationsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null presenter is stored as it is.
   */
  public static void injectPresenter(MGMInvitationsFragment instance,
      MGMInvitationsPresenter presenter) {
    instance.presenter = presenter;
  }
}
