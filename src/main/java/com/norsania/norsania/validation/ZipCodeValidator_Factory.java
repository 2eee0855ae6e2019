/*
 * Dagger factory for ZipCodeValidator that injects an Iterable of ValidationRule<String,
 * InputErrorType> instead of a ResourcesProvider, so the rule set comes from whatever binding
 * supplies that Iterable.
 */
package com.norsania.norsania.validation;

import com.norsania.norsania.marketplace.view.checkout.InputErrorType;
import com.norsania.norsania.rules.validation.ValidationRule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZipCodeValidator_Factory implements Factory<ZipCodeValidator> {
  /**
   * The wildcard accepts an Iterable of any ValidationRule subtype; it is resolved on each get()
   * call, so every validator receives the rules the provider yields at that time.
   */
  private final Provider<Iterable<? extends ValidationRule<String, InputErrorType>>> rulesProvider;

  public ZipCodeValidator_Factory(
      Provider<Iterable<? extends ValidationRule<String, InputErrorType>>> rulesProvider) {
    this.rulesProvider = rulesProvider;
  }

  @Override
  public ZipCodeValidator get() {
    return newInstance(rulesProvider.get());
  }

  public static ZipCodeValidator_Factory create(
      Provider<Iterable<? extends ValidationRule<String, InputErrorType>>> rulesProvider) {
    return new ZipCodeValidator_Factory(rulesProvider);
  }

  public static ZipCodeValidator newInstance(
      Iterable<? extends ValidationRule<String, InputErrorType>> rules) {
    return new ZipCodeValidator(rules);
  }
}
