/*
 * Turns a NetModule and a provider of the Application into an OkHttp Cache. The constructor and
 * create() only store the two inputs. Each get() then asks the provider for the Application and
 * passes it, with the module, to the static provideOkHttpCache, which makes the module build the
 * cache.
 */
package com.norsania.norsania.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * Dagger factory for NetModule#provideOkHttpCache (the older graph's DaggerAppComponent uses it).
 */
public final class NetModule_ProvideOkHttpCacheFactory implements Factory<Cache> {
  private final NetModule module;

  private final Provider<Application> applicationProvider;

  public NetModule_ProvideOkHttpCacheFactory(
      NetModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    // The factory keeps no built instance, so each get() calls the module anew. Any sharing of one
    // Cache depends on how the graph wraps this factory.
    return provideOkHttpCache(module, applicationProvider.get());
  }

  public static NetModule_ProvideOkHttpCacheFactory create(
      NetModule module, Provider<Application> applicationProvider) {
    return new NetModule_ProvideOkHttpCacheFactory(module, applicationProvider);
  }

  public static Cache provideOkHttpCache(NetModule instance, Application application) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, because
    // the binding is not marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpCache(application));
  }
}
