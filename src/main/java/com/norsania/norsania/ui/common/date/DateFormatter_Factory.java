/*
 * Builds a new DateFormatter on every get() call by taking a DateSplitter, DateParser and
 * HumanFormatter from the injected providers and handing them to the constructor through
 * newInstance.
 */
package com.norsania.norsania.ui.common.date;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DateFormatter_Factory implements Factory<DateFormatter> {
  private final Provider<DateSplitter> dateSplitterProvider;

  private final Provider<DateParser> dateParserProvider;

  private final Provider<HumanFormatter> humanFormatterProvider;

  public DateFormatter_Factory(Provider<DateSplitter> dateSplitterProvider,
      Provider<DateParser> dateParserProvider, Provider<HumanFormatter> humanFormatterProvider) {
    this.dateSplitterProvider = dateSplitterProvider;
    this.dateParserProvider = dateParserProvider;
    this.humanFormatterProvider = humanFormatterProvider;
  }

  @Override
  public DateFormatter get() {
    // Java evaluates the arguments left to right, so the providers are asked in constructor order:
    // splitter, then parser, then human formatter.
    return newInstance(
        dateSplitterProvider.get(), dateParserProvider.get(), humanFormatterProvider.get());
  }

  public static DateFormatter_Factory create(Provider<DateSplitter> dateSplitterProvider,
      Provider<DateParser> dateParserProvider, Provider<HumanFormatter> humanFormatterProvider) {
    return new DateFormatter_Factory(dateSplitterProvider, dateParserProvider, humanFormatterProvider);
  }

  /** Proxies {@link DateFormatter#DateFormatter(DateSplitter, DateParser, HumanFormatter)}. */
  public static DateFormatter newInstance(
      DateSplitter dateSplitter, DateParser dateParser, HumanFormatter humanFormatter) {
    // Lets callers that already hold the three dependencies build a DateFormatter directly,
    // without going through any provider.
    return new DateFormatter(dateSplitter, dateParser, humanFormatter);
  }
}
