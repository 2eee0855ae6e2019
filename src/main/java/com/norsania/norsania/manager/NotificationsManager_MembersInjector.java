/*
 * Fills the four package-private fields of NotificationsManager from providers. injectMembers asks
 * each provider once and assigns the values in a fixed order: context, notifications API, A4S,
 * then notification manager. The static inject helpers write one field each, so callers that
 * already hold a value can set it without a provider.
 */
package com.norsania.norsania.manager;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.ad4screen.sdk.A4S;
import com.norsania.norsania.ws.retrofit.api.NotificationsApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsManager_MembersInjector implements MembersInjector<NotificationsManager> {
  /**
   * One provider for each injected field; each is asked anew on every injectMembers call.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<NotificationsApi> mNotificationsApiProvider;

  private final Provider<A4S> mA4SProvider;

  private final Provider<NotificationManagerCompat> mNotifManagerProvider;

  /**
   * The constructor only keeps the providers; nothing is fetched until injectMembers runs.
   */
  public NotificationsManager_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<NotificationsApi> mNotificationsApiProvider,
      Provider<A4S> mA4SProvider,
      Provider<NotificationManagerCompat> mNotifManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.mNotificationsApiProvider = mNotificationsApiProvider;
    this.mA4SProvider = mA4SProvider;
    this.mNotifManagerProvider = mNotifManagerProvider;
  }

  /**
   * Static entry point that returns this injector behind the MembersInjector interface.
   */
  public static MembersInjector<NotificationsManager> create(
      Provider<Context> mContextProvider,
      Provider<NotificationsApi> mNotificationsApiProvider,
      Provider<A4S> mA4SProvider,
      Provider<NotificationManagerCompat> mNotifManagerProvider) {
    return new NotificationsManager_MembersInjector(
        mContextProvider, mNotificationsApiProvider, mA4SProvider, mNotifManagerProvider);
  }

  @Override
  public void injectMembers(NotificationsManager instance) {
    injectMContext(instance, mContextProvider.get());
    injectMNotificationsApi(instance, mNotificationsApiProvider.get());
    injectMA4S(instance, mA4SProvider.get());
    injectMNotifManager(instance, mNotifManagerProvider.get());
  }

  /**
   * Writes the field directly, so mContext must stay visible inside the package.
   */
  public static void injectMContext(
      NotificationsManager instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMNotificationsApi(
      NotificationsManager instance, NotificationsApi mNotificationsApi) {
    instance.mNotificationsApi = mNotificationsApi;
  }

  /**
   * The helpers are independent; setting only mA4S leaves the other fields unchanged.
   */
  public static void injectMA4S(NotificationsManager instance, A4S mA4S) {
    instance.mA4S = mA4S;
  }

  /**
   * The areNotificationsEnabledOnOS method reads this field, so it must be set before that method
   * is called.
   */
  public static void injectMNotifManager(
      NotificationsManager instance,
      NotificationManagerCompat mNotifManager) {
    instance.mNotifManager = mNotifManager;
  }
}
