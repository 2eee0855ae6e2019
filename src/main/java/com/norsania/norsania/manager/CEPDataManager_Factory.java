/*
 * Dagger factory that builds CEPDataManager from the component provider and then sets its API
 * field from a second provider, returning the fully set-up instance from get.
 */
package com.norsania.norsania.manager;

import com.norsania.norsania.di.component.AppComponent;
import com.norsania.norsania.ws.retrofit.api.CEPDataApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CEPDataManager_Factory implements Factory<CEPDataManager> {
  private final Provider<AppComponent> appComponentProvider;

  private final Provider<CEPDataApi> mCepDataApiProvider;

  public CEPDataManager_Factory(Provider<AppComponent> appComponentProvider,
      Provider<CEPDataApi> mCepDataApiProvider) {
    this.appComponentProvider = appComponentProvider;
    this.mCepDataApiProvider = mCepDataApiProvider;
  }

  @Override
  public CEPDataManager get() {
    // The constructor already runs appComponent.inject. The explicit injection that follows
    // assigns the field again from mCepDataApiProvider, so the provider's value is the one that
    // remains.
    CEPDataManager instance = newInstance(appComponentProvider.get());
    CEPDataManager_MembersInjector.injectMCepDataApi(instance, mCepDataApiProvider.get());
    return instance;
  }

  public static CEPDataManager_Factory create(Provider<AppComponent> appComponentProvider,
      Provider<CEPDataApi> mCepDataApiProvider) {
    return new CEPDataManager_Factory(appComponentProvider, mCepDataApiProvider);
  }

  // Runs only the constructor, which injects through the component, with no provider-based field
  // assignment afterwards.
  public static CEPDataManager newInstance(AppComponent appComponent) {
    return new CEPDataManager(appComponent);
  }
}
