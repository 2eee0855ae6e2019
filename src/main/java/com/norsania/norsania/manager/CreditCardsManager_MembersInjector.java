/*
 * Fills the two injected fields of an existing CreditCardsManager. injectMembers takes a fresh
 * PaymentApi and a fresh Context from their providers on each call. The static setters let other
 * code assign either field with a value it already holds.
 */
package com.norsania.norsania.manager;

import android.content.Context;

import com.norsania.norsania.ws.retrofit.api.PaymentApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditCardsManager_MembersInjector implements MembersInjector<CreditCardsManager> {
  private final Provider<PaymentApi> paymentApiProvider;

  private final Provider<Context> contextProvider;

  public CreditCardsManager_MembersInjector(Provider<PaymentApi> paymentApiProvider,
      Provider<Context> contextProvider) {
    this.paymentApiProvider = paymentApiProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<CreditCardsManager> create(Provider<PaymentApi> paymentApiProvider,
      Provider<Context> contextProvider) {
    return new CreditCardsManager_MembersInjector(paymentApiProvider, contextProvider);
  }

  @Override
  public void injectMembers(CreditCardsManager instance) {
    injectPaymentApi(instance, paymentApiProvider.get());
    // The API is set before the context, though neither setter reads the other field.
    injectContext(instance, contextProvider.get());
  }

  public static void injectPaymentApi(CreditCardsManager instance, PaymentApi paymentApi) {
    instance.paymentApi = paymentApi;
  }

  public static void injectContext(CreditCardsManager instance, Context context) {
    instance.context = context;
  }
}
