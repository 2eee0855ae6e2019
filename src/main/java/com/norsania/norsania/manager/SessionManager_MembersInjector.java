/*
 * Fills SessionManager's context and session API fields from Dagger providers.
 */
package com.norsania.norsania.manager;

import android.content.Context;

import com.norsania.norsania.ws.retrofit.api.SessionApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionManager_MembersInjector implements MembersInjector<SessionManager> {
  private final Provider<Context> mContextProvider;

  private final Provider<SessionApi> mSessionApiProvider;

  public SessionManager_MembersInjector(
      Provider<Context> mContextProvider, Provider<SessionApi> mSessionApiProvider) {
    this.mContextProvider = mContextProvider;
    this.mSessionApiProvider = mSessionApiProvider;
  }

  public static MembersInjector<SessionManager> create(
      Provider<Context> mContextProvider, Provider<SessionApi> mSessionApiProvider) {
    return new SessionManager_MembersInjector(mContextProvider, mSessionApiProvider);
  }

  /**
   * Each call gets new values from both providers and writes them to the package-visible fields.
   */
  @Override
  public void injectMembers(SessionManager instance) {
    injectMContext(instance, mContextProvider.get());
    injectMSessionApi(instance, mSessionApiProvider.get());
  }

  /**
   * These static setters assign one field at a time, bypassing the providers.
   */
  public static void injectMContext(SessionManager instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMSessionApi(SessionManager instance, SessionApi mSessionApi) {
    instance.mSessionApi = mSessionApi;
  }
}
