/*
 * Fills the discountApi field of an existing DiscountManager. injectMembers takes a fresh value
 * from the provider each time. The static injectDiscountApi assigns a value the caller already
 * has, which is how DiscountManager_Factory uses it.
 */
package com.norsania.norsania.manager;

import com.norsania.norsania.ws.retrofit.jsonapi.DiscountApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscountManager_MembersInjector implements MembersInjector<DiscountManager> {
  private final Provider<DiscountApi> discountApiProvider;

  public DiscountManager_MembersInjector(Provider<DiscountApi> discountApiProvider) {
    this.discountApiProvider = discountApiProvider;
  }

  public static MembersInjector<DiscountManager> create(Provider<DiscountApi> discountApiProvider) {
    return new DiscountManager_MembersInjector(discountApiProvider);
  }

  @Override
  public void injectMembers(DiscountManager instance) {
    injectDiscountApi(instance, discountApiProvider.get());
  }

  public static void injectDiscountApi(DiscountManager instance, DiscountApi discountApi) {
    instance.discountApi = discountApi;
  }
}
