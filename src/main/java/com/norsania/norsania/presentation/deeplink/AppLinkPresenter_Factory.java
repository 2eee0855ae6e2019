/*
 * Produces fully injected AppLinkPresenter instances: the presenter is built with no arguments,
 * then the context, error reporter and images manager are set as fields. Each get call makes a new
 * instance and draws each dependency from its provider once.
 */
package com.norsania.norsania.presentation.deeplink;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.ImagesManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppLinkPresenter_Factory implements Factory<AppLinkPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<ImagesManager> mImagesManagerProvider;

  public AppLinkPresenter_Factory(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<ImagesManager> mImagesManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.mImagesManagerProvider = mImagesManagerProvider;
  }

  /**
   * The images manager must be set before getBannerId runs, since that method calls it; an
   * instance from newInstance alone has it unset.
   */
  @Override
  public AppLinkPresenter get() {
    AppLinkPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    AppLinkPresenter_MembersInjector.injectMImagesManager(instance, mImagesManagerProvider.get());
    return instance;
  }

  public static AppLinkPresenter_Factory create(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<ImagesManager> mImagesManagerProvider) {
    return new AppLinkPresenter_Factory(mContextProvider, errorReporterProvider, mImagesManagerProvider);
  }

  /**
   * Returns a bare presenter with the context, error reporter and images manager not yet set.
   */
  public static AppLinkPresenter newInstance() {
    return new AppLinkPresenter();
  }
}
