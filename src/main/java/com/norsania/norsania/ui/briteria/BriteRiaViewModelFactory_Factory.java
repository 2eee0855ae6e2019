/*
 * Supplies BriteRiaViewModelFactory to the Dagger graph from five providers: the product-info use
 * case, basket manager, account manager, mapper and tracker. create and the constructor only store
 * the providers. Nothing is resolved until get() runs, and then each provider is resolved once and
 * the values are forwarded to newInstance, which calls the constructor.
 */
package com.norsania.norsania.ui.briteria;

import com.norsania.norsania.domain.usecase.briteria.GetProductInfoUC;
import com.norsania.norsania.manager.BasketManager;
import com.norsania.norsania.manager.MyAccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BriteRiaViewModelFactory_Factory implements Factory<BriteRiaViewModelFactory> {
  /**
   * The providers are kept unresolved so that building this factory does not build its
   * dependencies; they are only obtained inside get().
   */
  private final Provider<GetProductInfoUC> getProductInfoUCProvider;

  private final Provider<BasketManager> basketManagerProvider;

  private final Provider<MyAccountManager> accountManagerProvider;

  private final Provider<BriteRiaMapper> mapperProvider;

  private final Provider<BriteRiaTracker> trackerProvider;

  public BriteRiaViewModelFactory_Factory(Provider<GetProductInfoUC> getProductInfoUCProvider,
      Provider<BasketManager> basketManagerProvider,
      Provider<MyAccountManager> accountManagerProvider, Provider<BriteRiaMapper> mapperProvider,
      Provider<BriteRiaTracker> trackerProvider) {
    this.getProductInfoUCProvider = getProductInfoUCProvider;
    this.basketManagerProvider = basketManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.mapperProvider = mapperProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public BriteRiaViewModelFactory get() {
    // The providers are resolved left to right. If one throws, the later ones are not queried and
    // no factory is returned.
    return newInstance(getProductInfoUCProvider.get(), basketManagerProvider.get(), accountManagerProvider.get(), mapperProvider.get(), trackerProvider.get());
  }

  public static BriteRiaViewModelFactory_Factory create(
      Provider<GetProductInfoUC> getProductInfoUCProvider,
      Provider<BasketManager> basketManagerProvider,
      Provider<MyAccountManager> accountManagerProvider, Provider<BriteRiaMapper> mapperProvider,
      Provider<BriteRiaTracker> trackerProvider) {
    // This performs no lookups, so create can run before any of the five dependencies can be
    // built.
    return new BriteRiaViewModelFactory_Factory(getProductInfoUCProvider, basketManagerProvider, accountManagerProvider, mapperProvider, trackerProvider);
  }

  /**
   * Argument order must match the BriteRiaViewModelFactory constructor: use case, basket, account,
   * mapper, tracker; swapping same-typed slots would not be caught if types ever coincide.
   */
  public static BriteRiaViewModelFactory newInstance(GetProductInfoUC getProductInfoUC,
      BasketManager basketManager, MyAccountManager accountManager, BriteRiaMapper mapper,
      BriteRiaTracker tracker) {
    return new BriteRiaViewModelFactory(getProductInfoUC, basketManager, accountManager, mapper, tracker);
  }
}
