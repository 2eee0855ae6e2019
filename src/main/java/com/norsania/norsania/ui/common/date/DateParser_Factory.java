/*
 * Supplies DateParser instances: each get() reads the current Locale from the injected provider
 * and constructs a new parser with it. A locale change that the provider reports therefore reaches
 * only parsers created after it.
 */
package com.norsania.norsania.ui.common.date;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class DateParser_Factory implements Factory<DateParser> {
  private final Provider<Locale> localeProvider;

  public DateParser_Factory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public DateParser get() {
    return newInstance(localeProvider.get());
  }

  public static DateParser_Factory create(Provider<Locale> localeProvider) {
    return new DateParser_Factory(localeProvider);
  }

  /** Proxies {@link DateParser#DateParser(Locale)}. */
  public static DateParser newInstance(Locale locale) {
    return new DateParser(locale);
  }
}
