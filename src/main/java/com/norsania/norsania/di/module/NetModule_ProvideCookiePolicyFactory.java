/*
 * Supplies the cookie jar by calling NetModule.provideCookiePolicy on each get(). It needs no
 * other dependency, and checkNotNullFromProvides turns a null result into a NullPointerException.
 */
package com.norsania.norsania.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.CookieJar;

public final class NetModule_ProvideCookiePolicyFactory implements Factory<CookieJar> {
  private final NetModule module;

  public NetModule_ProvideCookiePolicyFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public CookieJar get() {
    return provideCookiePolicy(module);
  }

  public static NetModule_ProvideCookiePolicyFactory create(NetModule module) {
    return new NetModule_ProvideCookiePolicyFactory(module);
  }

  public static CookieJar provideCookiePolicy(NetModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCookiePolicy());
  }
}
