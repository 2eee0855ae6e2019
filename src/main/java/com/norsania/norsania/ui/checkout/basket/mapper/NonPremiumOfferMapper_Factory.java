/*
 * Builds NonPremiumOfferMapper objects for Dagger from two providers kept in final fields.
 * create() wraps the DateFormatter and ResourcesProvider providers in a new factory. Each get()
 * asks both providers for a value and hands them to newInstance, which calls the mapper's
 * constructor.
 */
package com.norsania.norsania.ui.checkout.basket.mapper;

import com.norsania.norsania.ui.common.ResourcesProvider;
import com.norsania.norsania.ui.common.date.DateFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NonPremiumOfferMapper_Factory implements Factory<NonPremiumOfferMapper> {
  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<ResourcesProvider> resourceProvider;

  public NonPremiumOfferMapper_Factory(
      Provider<DateFormatter> dateFormatterProvider,
      Provider<ResourcesProvider> resourceProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public NonPremiumOfferMapper get() {
    // Nothing is cached here, so every get() call makes a fresh request to each provider and
    // returns a new mapper.
    return newInstance(dateFormatterProvider.get(), resourceProvider.get());
  }

  public static NonPremiumOfferMapper_Factory create(
      Provider<DateFormatter> dateFormatterProvider,
      Provider<ResourcesProvider> resourceProvider) {
    return new NonPremiumOfferMapper_Factory(dateFormatterProvider, resourceProvider);
  }

  public static NonPremiumOfferMapper newInstance(DateFormatter dateFormatter,
      ResourcesProvider resourceProvider) {
    return new NonPremiumOfferMapper(dateFormatter, resourceProvider);
  }
}
