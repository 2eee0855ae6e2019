/*
 * Dagger members injector that fills CEPDataManager's package-private API field from a Provider.
 * Its static setter is also called by CEPDataManager_Factory.
 */
package com.norsania.norsania.manager;

import com.norsania.norsania.ws.retrofit.api.CEPDataApi;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CEPDataManager_MembersInjector implements MembersInjector<CEPDataManager> {
  private final Provider<CEPDataApi> mCepDataApiProvider;

  public CEPDataManager_MembersInjector(Provider<CEPDataApi> mCepDataApiProvider) {
    this.mCepDataApiProvider = mCepDataApiProvider;
  }

  public static MembersInjector<CEPDataManager> create(
      Provider<CEPDataApi> mCepDataApiProvider) {
    return new CEPDataManager_MembersInjector(mCepDataApiProvider);
  }

  @Override
  public void injectMembers(CEPDataManager instance) {
    // Takes a value from the provider on each call, so the binding's scope decides whether
    // managers share one API object.
    injectMCepDataApi(instance, mCepDataApiProvider.get());
  }

  public static void injectMCepDataApi(CEPDataManager instance, CEPDataApi mCepDataApi) {
    instance.mCepDataApi = mCepDataApi;
  }
}
