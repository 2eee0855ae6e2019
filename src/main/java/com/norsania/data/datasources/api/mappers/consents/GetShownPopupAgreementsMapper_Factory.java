/*
 * Builds GetShownPopupAgreementsMapper, which needs no dependencies, so one stateless factory
 * object serves all callers.
 */
package com.norsania.data.datasources.api.mappers.consents;

import dagger.internal.Factory;

public final class GetShownPopupAgreementsMapper_Factory implements Factory<GetShownPopupAgreementsMapper> {
  @Override
  public GetShownPopupAgreementsMapper get() {
    return newInstance();
  }

  public static GetShownPopupAgreementsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetShownPopupAgreementsMapper newInstance() {
    return new GetShownPopupAgreementsMapper();
  }

  /**
   * The JVM initializes this holder once, on first access from create, so every create call
   * returns the same factory.
   */
  private static final class InstanceHolder {
    private static final GetShownPopupAgreementsMapper_Factory INSTANCE = new GetShownPopupAgreementsMapper_Factory();
  }
}
