/*
 * Builds a new HumanFormatter on each get() call from the HumanFormatterResources its provider
 * supplies. It is the middle link of the date chain: HumanFormatterResources feeds HumanFormatter,
 * which DateFormatter_Factory then consumes.
 */
package com.norsania.norsania.ui.common.date;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HumanFormatter_Factory implements Factory<HumanFormatter> {
  private final Provider<HumanFormatterResources> humanFormatterResourcesProvider;

  public HumanFormatter_Factory(
      Provider<HumanFormatterResources> humanFormatterResourcesProvider) {
    this.humanFormatterResourcesProvider = humanFormatterResourcesProvider;
  }

  @Override
  public HumanFormatter get() {
    // Every call constructs a fresh formatter; any reuse has to come from the provider passed to
    // the constructor.
    return newInstance(humanFormatterResourcesProvider.get());
  }

  public static HumanFormatter_Factory create(
      Provider<HumanFormatterResources> humanFormatterResourcesProvider) {
    return new HumanFormatter_Factory(humanFormatterResourcesProvider);
  }

  /** Proxies {@link HumanFormatter#HumanFormatter(HumanFormatterResources)}. */
  public static HumanFormatter newInstance(HumanFormatterResources humanFormatterResources) {
    return new HumanFormatter(humanFormatterResources);
  }
}
