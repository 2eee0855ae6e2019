/*
 * Fills the three injected fields of an existing AppLinkPresenter: the context and error reporter
 * through the base presenter injector, and the images manager directly. The static
 * injectMImagesManager is also what AppLinkPresenter_Factory calls, so both routes set that field
 * the same way.
 */
package com.norsania.norsania.presentation.deeplink;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.ImagesManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppLinkPresenter_MembersInjector implements MembersInjector<AppLinkPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<ImagesManager> mImagesManagerProvider;

  public AppLinkPresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<ImagesManager> mImagesManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.mImagesManagerProvider = mImagesManagerProvider;
  }

  public static MembersInjector<AppLinkPresenter> create(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<ImagesManager> mImagesManagerProvider) {
    return new AppLinkPresenter_MembersInjector(mContextProvider, errorReporterProvider, mImagesManagerProvider);
  }

  /**
   * The base presenter fields are set first and the images manager last, the same order as the
   * factory's get.
   */
  @Override
  public void injectMembers(AppLinkPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    injectMImagesManager(instance, mImagesManagerProvider.get());
  }

  /**
   * Writes the package-visible field directly, so this class must stay in the same package as
   * AppLinkPresenter; a null argument is stored as is.
   */
  public static void injectMImagesManager(AppLinkPresenter instance, ImagesManager mImagesManager) {
    instance.mImagesManager = mImagesManager;
  }
}
