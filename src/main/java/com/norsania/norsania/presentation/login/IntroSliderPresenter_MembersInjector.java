/*
 * Dagger members injector for an IntroSliderPresenter built elsewhere: injectMembers draws one
 * value from each provider and writes the context and error reporter through
 * BasePresenter_MembersInjector, then the ImagesManager through injectMImagesManager. The static
 * setter is shared with the factory, so both paths leave the presenter in the same state.
 */
package com.norsania.norsania.presentation.login;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.ImagesManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntroSliderPresenter_MembersInjector implements MembersInjector<IntroSliderPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<ImagesManager> mImagesManagerProvider;

  public IntroSliderPresenter_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<ImagesManager> mImagesManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.mImagesManagerProvider = mImagesManagerProvider;
  }

  /**
   * Wraps the providers without calling them; values are resolved on each injectMembers call, so
   * repeated injection stores whatever the providers return at that time.
   */
  public static MembersInjector<IntroSliderPresenter> create(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<ImagesManager> mImagesManagerProvider) {
    return new IntroSliderPresenter_MembersInjector(mContextProvider, errorReporterProvider, mImagesManagerProvider);
  }

  @Override
  public void injectMembers(IntroSliderPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    injectMImagesManager(instance, mImagesManagerProvider.get());
  }

  /**
   * Direct field write that relies on the package-private field.
   */
  public static void injectMImagesManager(IntroSliderPresenter instance,
      ImagesManager mImagesManager) {
    instance.mImagesManager = mImagesManager;
  }
}
