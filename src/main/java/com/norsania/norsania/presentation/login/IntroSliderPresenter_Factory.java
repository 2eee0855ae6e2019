/*
 * Dagger factory for IntroSliderPresenter: get() constructs the presenter with its no-argument
 * constructor, then sets the context and error reporter held by BasePresenter and the
 * ImagesManager field from the three providers, in that order. A fresh presenter is returned on
 * every call.
 */
package com.norsania.norsania.presentation.login;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.ImagesManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntroSliderPresenter_Factory implements Factory<IntroSliderPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<ImagesManager> mImagesManagerProvider;

  public IntroSliderPresenter_Factory(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<ImagesManager> mImagesManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.mImagesManagerProvider = mImagesManagerProvider;
  }

  @Override
  public IntroSliderPresenter get() {
    // getBannersData dereferences mImagesManager, so the presenter must not be used before the
    // injections below have run.
    IntroSliderPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    IntroSliderPresenter_MembersInjector.injectMImagesManager(instance, mImagesManagerProvider.get());
    return instance;
  }

  public static IntroSliderPresenter_Factory create(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<ImagesManager> mImagesManagerProvider) {
    return new IntroSliderPresenter_Factory(mContextProvider, errorReporterProvider, mImagesManagerProvider);
  }

  /**
   * Builds a presenter with no fields set; a caller using it directly must inject the members
   * itself.
   */
  public static IntroSliderPresenter newInstance() {
    return new IntroSliderPresenter();
  }
}
