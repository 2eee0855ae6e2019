/*
 * Fills the injected fields of a LoginBasePresenter that already exists. injectMembers passes
 * base-class members to BasePresenter_MembersInjector, then sets the presenter's own fields
 * through the static inject methods, which LoginBasePresenter_Factory also calls. Each static
 * method is a plain field assignment, possible because the fields have package access. The
 * presenter's mContext receives applicationContextProvider's value; mContextProvider goes only to
 * the base-class injector.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginBasePresenter_MembersInjector implements MembersInjector<LoginBasePresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<FacebookApi> mFacebookApiProvider;

  private final Provider<MyAccountManager> accountManagerProvider;

  private final Provider<BasketManager> basketManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<MemberManager> memberManagerProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<NotificationsManager> notificationsManagerProvider;

  private final Provider<LoginTracker> trackerProvider;

  /**
   * Argument order matches LoginBasePresenter_Factory's constructor, with the two Context
   * providers in separate slots.
   */
  public LoginBasePresenter_MembersInjector(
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

  public static MembersInjector<LoginBasePresenter> create(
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
    return new LoginBasePresenter_MembersInjector(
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
   * Calls get() on every provider on each call, so injecting again replaces every field with
   * whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(LoginBasePresenter instance) {
    // Base-class members come first. The later injectMContext call, at presenter level, sets
    // LoginBasePresenter's own mContext field.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    injectMFacebookApi(instance, mFacebookApiProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectBasketManager(instance, basketManagerProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectMemberManager(instance, memberManagerProvider.get());
    injectMContext(instance, applicationContextProvider.get());
    injectNotificationsManager(instance, notificationsManagerProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * Static so the factory can reuse it. It writes the field directly, with no null check.
   */
  public static void injectMFacebookApi(LoginBasePresenter instance, FacebookApi mFacebookApi) {
    instance.mFacebookApi = mFacebookApi;
  }

  public static void injectAccountManager(LoginBasePresenter instance, MyAccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectBasketManager(LoginBasePresenter instance, BasketManager basketManager) {
    instance.basketManager = basketManager;
  }

  public static void injectSessionManager(LoginBasePresenter instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectMemberManager(LoginBasePresenter instance, MemberManager memberManager) {
    instance.memberManager = memberManager;
  }

  /**
   * Sets the mContext declared in LoginBasePresenter, the one read by methods such as
   * saveLoginData and loginA4S.
   */
  public static void injectMContext(LoginBasePresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectNotificationsManager(
      LoginBasePresenter instance, NotificationsManager notificationsManager) {
    instance.notificationsManager = notificationsManager;
  }

  public static void injectTracker(LoginBasePresenter instance, LoginTracker tracker) {
    instance.tracker = tracker;
  }
}
