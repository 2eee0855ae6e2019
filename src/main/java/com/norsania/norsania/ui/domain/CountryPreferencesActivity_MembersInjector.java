package com.norsania.norsania.ui.domain;

import com.norsania.norsania.track.adjust.AdjustConfiguration;

/** Sets the @Inject fields of CountryPreferencesActivity (the older Dagger graph's components call these). */
public final class CountryPreferencesActivity_MembersInjector {
  private CountryPreferencesActivity_MembersInjector() {
  }

  public static void injectAdjustConfig(CountryPreferencesActivity instance, AdjustConfiguration adjustConfig) {
    instance.adjustConfig = adjustConfig;
  }
}
