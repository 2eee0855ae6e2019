/*
 * Dagger members injector that assigns AddressInfoTypesManager's @Inject API field from a
 * Provider.
 */
package com.norsania.norsania.manager;

import com.norsania.norsania.ws.retrofit.api.AddressInfoTypesApi;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddressInfoTypesManager_MembersInjector implements MembersInjector<AddressInfoTypesManager> {
  private final Provider<AddressInfoTypesApi> mAddressInfoTypesApiProvider;

  public AddressInfoTypesManager_MembersInjector(
      Provider<AddressInfoTypesApi> mAddressInfoTypesApiProvider) {
    this.mAddressInfoTypesApiProvider = mAddressInfoTypesApiProvider;
  }

  public static MembersInjector<AddressInfoTypesManager> create(
      Provider<AddressInfoTypesApi> mAddressInfoTypesApiProvider) {
    return new AddressInfoTypesManager_MembersInjector(mAddressInfoTypesApiProvider);
  }

  @Override
  public void injectMembers(AddressInfoTypesManager instance) {
    // Asks the provider for a value on every injection, so the binding's scope decides whether
    // managers share one API object.
    injectMAddressInfoTypesApi(instance, mAddressInfoTypesApiProvider.get());
  }

  public static void injectMAddressInfoTypesApi(AddressInfoTypesManager instance,
      AddressInfoTypesApi mAddressInfoTypesApi) {
    // Writes the package-private field directly, which only works because this class sits in the
    // manager's package.
    instance.mAddressInfoTypesApi = mAddressInfoTypesApi;
  }
}
