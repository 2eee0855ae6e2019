/*
 * Builds a LoginBasePresenter for dependency injection. get() creates the presenter with its
 * no-argument constructor and then fills its fields from ten providers, calling get() on every
 * provider each time. Base-class members, a context and the ErrorReporter, go through
 * BasePresenter_MembersInjector first; then the presenter's own fields go through
 * LoginBasePresenter_MembersInjector. For the context this split matters: LoginBasePresenter's own
 * mContext field is set from applicationContextProvider, while mContextProvider feeds only the
 * base-class injector. create wires the providers, and newInstance builds a bare presenter with
 * nothing injected.
 */
package com.norsania.norsania.presentation.login;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.BasketManager;
import com.norsania.norsania.manager.MemberManager;
import com.norsania.norsania.manager.MyAccountManager;
import com.norsania.norsania.manager.NotificationsManager;
import com.norsania.norsania.manager.SessionManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;
import com.norsania.norsania.ws.retrofit.api.FacebookApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginBasePresenter_Factory implements Factory<LoginBasePresenter> {
  private final Provider<FacebookApi> mFacebookApiProvider;

  /**
   * Two Context providers are kept apart: this one feeds BasePresenter_MembersInjector, and
   * applicationContextProvider feeds the presenter's own mContext.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<MyAccountManager> accountManagerProvider;

  private final Provider<BasketManager> basketManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<MemberManager> memberManagerProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<NotificationsManager> notificationsManagerProvider;

  private final Provider<LoginTracker> trackerProvider;

  /**
   * Parameter order differs from the field declaration order. create passes its arguments in this
   * same order, so callers must match it.
   */
  public LoginBasePresenter_Factory(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<FacebookApi> mFacebookApiProvider,
      Provider<MyAccountManager> accountManagerProvider,
      Provider<BasketManager> basketManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<MemberManager> memberManagerProvider,
      Provider<Context> applicationContextProvider,
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<LoginTracker> trackerProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.mFacebookApiProvider = mFacebookApiProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.basketManagerProvider = basketManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.memberManagerProvider = memberManagerProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.notificationsManagerProvider = notificationsManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Returns a new presenter on every call, so its three flags start false each time.
   */
  @Override
  public LoginBasePresenter get() {
    LoginBasePresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    LoginBasePresenter_MembersInjector.injectMFacebookApi(instance, mFacebookApiProvider.get());
    LoginBasePresenter_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    LoginBasePresenter_MembersInjector.injectBasketManager(instance, basketManagerProvider.get());
    LoginBasePresenter_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    LoginBasePresenter_MembersInjector.injectMemberManager(instance, memberManagerProvider.get());
    // Sets the mContext declared in LoginBasePresenter, which is the field its own methods read.
    LoginBasePresenter_MembersInjector.injectMContext(instance, applicationContextProvider.get());
    LoginBasePresenter_MembersInjector.injectNotificationsManager(instance, notificationsManagerProvider.get());
    LoginBasePresenter_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static LoginBasePresenter_Factory create(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<FacebookApi> mFacebookApiProvider,
      Provider<MyAccountManager> accountManagerProvider,
      Provider<BasketManager> basketManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<MemberManager> memberManagerProvider,
      Provider<Context> applicationContextProvider,
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<LoginTracker> trackerProvider) {
    return new LoginBasePresenter_Factory(
        mContextProvider,
        errorReporterProvider,
        mFacebookApiProvider,
        accountManagerProvider,
        basketManagerProvider,
        sessionManagerProvider,
        memberManagerProvider,
        applicationContextProvider,
        notificationsManagerProvider,
        trackerProvider);
  }

  /**
   * Returns a presenter with no fields injected. Its methods would meet null managers until
   * injection runs.
   */
  public static LoginBasePresenter newInstance() {
    return new LoginBasePresenter();
  }
}
