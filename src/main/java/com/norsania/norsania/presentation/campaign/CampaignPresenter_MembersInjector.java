/*
 * Sets the two BasePresenter fields, context and error reporter, on a CampaignPresenter that
 * already exists. Its four other dependencies come through the constructor, so injectMembers
 * leaves them as they were at construction.
 */
package com.norsania.norsania.presentation.campaign;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CampaignPresenter_MembersInjector implements MembersInjector<CampaignPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public CampaignPresenter_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  public static MembersInjector<CampaignPresenter> create(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    return new CampaignPresenter_MembersInjector(mContextProvider, errorReporterProvider);
  }

  @Override
  public void injectMembers(CampaignPresenter instance) {
    // The context is written first and then the error reporter, the same order
    // CampaignPresenter_Factory.get() uses.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
  }
}
