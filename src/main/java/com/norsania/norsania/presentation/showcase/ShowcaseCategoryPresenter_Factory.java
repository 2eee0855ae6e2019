/*
 * Builds ShowcaseCategoryPresenter objects for Dagger. The showcase manager and the Firebase
 * repository go through the constructor. The context and error reporter are then set on the new
 * instance through BasePresenter_MembersInjector. Each get() call makes a fresh presenter and asks
 * every provider once.
 */
package com.norsania.norsania.presentation.showcase;

import android.content.Context;

import com.norsania.domain.repositories.FirebaseRepositoryContract;
import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.ShowcaseManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowcaseCategoryPresenter_Factory implements Factory<ShowcaseCategoryPresenter> {
  /**
   * Providers are held rather than values, so each dependency is resolved at get() time and not
   * when the factory is built.
   */
  private final Provider<ShowcaseManager> showcaseManagerProvider;

  private final Provider<FirebaseRepositoryContract> repositoryProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public ShowcaseCategoryPresenter_Factory(
      Provider<ShowcaseManager> showcaseManagerProvider,
      Provider<FirebaseRepositoryContract> repositoryProvider,
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.showcaseManagerProvider = showcaseManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public ShowcaseCategoryPresenter get() {
    // Constructor arguments come first, because the base fields can only be set once the object
    // exists.
    ShowcaseCategoryPresenter instance =
        newInstance(showcaseManagerProvider.get(), repositoryProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    return instance;
  }

  /**
   * Static wiring entry point that only forwards the four providers to the constructor.
   */
  public static ShowcaseCategoryPresenter_Factory create(
      Provider<ShowcaseManager> showcaseManagerProvider,
      Provider<FirebaseRepositoryContract> repositoryProvider,
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    return new ShowcaseCategoryPresenter_Factory(showcaseManagerProvider, repositoryProvider, mContextProvider, errorReporterProvider);
  }

  /**
   * Lets a caller that already holds the two dependencies build a presenter without providers; the
   * result has no context or error reporter set until the BasePresenter setters run.
   */
  public static ShowcaseCategoryPresenter newInstance(ShowcaseManager showcaseManager, FirebaseRepositoryContract repository) {
    return new ShowcaseCategoryPresenter(showcaseManager, repository);
  }
}
