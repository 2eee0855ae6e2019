/*
 * Same no-input factory shape for UrlDataSource: create() returns a single shared factory, and
 * each get() returns a new UrlDataSource.
 */
package com.norsania.norsania.data.url;

import dagger.internal.Factory;

public final class UrlDataSource_Factory implements Factory<UrlDataSource> {
  @Override
  public UrlDataSource get() {
    return newInstance();
  }

  public static UrlDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UrlDataSource newInstance() {
    return new UrlDataSource();
  }

  private static final class InstanceHolder {
    private static final UrlDataSource_Factory INSTANCE = new UrlDataSource_Factory();
  }
}
