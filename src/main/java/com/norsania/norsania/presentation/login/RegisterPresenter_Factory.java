/*
 * Builds RegisterPresenter objects for Dagger in two steps: four dependencies go into the
 * constructor through newInstance, then the context and error reporter are set on the new object
 * through BasePresenter_MembersInjector. The six providers are stored when the factory is made,
 * but each is only asked for a value inside get(). As a result, every call to get() constructs a
 * new presenter from whatever the providers return at that moment. The static create and
 * newInstance methods build the factory or a presenter without going through an existing factory
 * object.
 */
package com.norsania.norsania.presentation.login;

import android.content.Context;

import com.norsania.data.providers.PreferenceProvider;
import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.SessionManager;
import com.norsania.norsania.manager.myaccount.SponsorManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SponsorManager> sponsorManagerProvider;

  private final Provider<PreferenceProvider> preferenceProvider;

  private final Provider<RegisterErrorMapper> errorMapperProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public RegisterPresenter_Factory(
      Provider<SessionManager> sessionManagerProvider,
      Provider<SponsorManager> sponsorManagerProvider,
      Provider<PreferenceProvider> preferenceProvider,
      Provider<RegisterErrorMapper> errorMapperProvider,
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.sponsorManagerProvider = sponsorManagerProvider;
    this.preferenceProvider = preferenceProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public RegisterPresenter get() {
    // Constructor arguments are fetched in parameter order: session manager, sponsor manager,
    // preference provider, then error mapper. The context and error reporter are not constructor
    // arguments.
    RegisterPresenter instance =
        newInstance(
            sessionManagerProvider.get(),
            sponsorManagerProvider.get(),
            preferenceProvider.get(),
            errorMapperProvider.get());
    // These two fields are set only after the constructor has returned, so the constructor cannot
    // see the values this factory supplies for them. Both are in place before get() hands the
    // presenter out.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    return instance;
  }

  public static RegisterPresenter_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<SponsorManager> sponsorManagerProvider,
      Provider<PreferenceProvider> preferenceProvider,
      Provider<RegisterErrorMapper> errorMapperProvider,
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    return new RegisterPresenter_Factory(
        sessionManagerProvider,
        sponsorManagerProvider,
        preferenceProvider,
        errorMapperProvider,
        mContextProvider,
        errorReporterProvider);
  }

  /**
   * Runs only the constructor step. A caller that uses this directly gets no context or error
   * reporter from it and must set them the way get() does.
   */
  public static RegisterPresenter newInstance(
      SessionManager sessionManager,
      SponsorManager sponsorManager,
      PreferenceProvider preferenceProvider,
      RegisterErrorMapper errorMapper) {
    return new RegisterPresenter(sessionManager, sponsorManager, preferenceProvider, errorMapper);
  }
}
