/*
 * Builds OfferListMapper objects for Dagger by combining a NonPremiumOfferMapper and a
 * PremiumOfferMapper. create() stores the two providers. get() pulls one of each and passes them
 * to newInstance, which calls the constructor, so the list mapper receives its two item mappers
 * already built.
 */
package com.norsania.norsania.ui.checkout.basket.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfferListMapper_Factory implements Factory<OfferListMapper> {
  private final Provider<NonPremiumOfferMapper> nonPremiumOfferMapperProvider;

  private final Provider<PremiumOfferMapper> premiumOfferMapperProvider;

  public OfferListMapper_Factory(
      Provider<NonPremiumOfferMapper> nonPremiumOfferMapperProvider,
      Provider<PremiumOfferMapper> premiumOfferMapperProvider) {
    this.nonPremiumOfferMapperProvider = nonPremiumOfferMapperProvider;
    this.premiumOfferMapperProvider = premiumOfferMapperProvider;
  }

  @Override
  public OfferListMapper get() {
    // Each call asks both providers again, the non-premium one first, and returns a new
    // OfferListMapper.
    return newInstance(nonPremiumOfferMapperProvider.get(), premiumOfferMapperProvider.get());
  }

  public static OfferListMapper_Factory create(
      Provider<NonPremiumOfferMapper> nonPremiumOfferMapperProvider,
      Provider<PremiumOfferMapper> premiumOfferMapperProvider) {
    return new OfferListMapper_Factory(nonPremiumOfferMapperProvider, premiumOfferMapperProvider);
  }

  public static OfferListMapper newInstance(NonPremiumOfferMapper nonPremiumOfferMapper,
      PremiumOfferMapper premiumOfferMapper) {
    return new OfferListMapper(nonPremiumOfferMapper, premiumOfferMapper);
  }
}
