/*
 * Builds ContactManager instances for Dagger. get() constructs the manager with an AppComponent
 * from the first provider, then sets mMyAccountApi from the second provider through the members
 * injector. Each call creates a new manager and asks both providers again.
 */
package com.norsania.norsania.manager;

import com.norsania.norsania.di.component.AppComponent;
import com.norsania.norsania.ws.retrofit.api.MyAccountApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactManager_Factory implements Factory<ContactManager> {
  private final Provider<AppComponent> appComponentProvider;

  private final Provider<MyAccountApi> mMyAccountApiProvider;

  public ContactManager_Factory(
      Provider<AppComponent> appComponentProvider,
      Provider<MyAccountApi> mMyAccountApiProvider) {
    this.appComponentProvider = appComponentProvider;
    this.mMyAccountApiProvider = mMyAccountApiProvider;
  }

  @Override
  public ContactManager get() {
    ContactManager instance = newInstance(appComponentProvider.get());
    // This runs after the constructor has already passed the instance to appComponent.inject.
    // Whatever that call did, mMyAccountApi ends up holding this provider's value.
    ContactManager_MembersInjector.injectMMyAccountApi(instance, mMyAccountApiProvider.get());
    return instance;
  }

  public static ContactManager_Factory create(Provider<AppComponent> appComponentProvider,
      Provider<MyAccountApi> mMyAccountApiProvider) {
    return new ContactManager_Factory(appComponentProvider, mMyAccountApiProvider);
  }

  public static ContactManager newInstance(AppComponent appComponent) {
    return new ContactManager(appComponent);
  }
}
