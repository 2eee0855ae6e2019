/*
 * Produces an OkHttpClient.Builder for Dagger by resolving a Context, a Cache and a CookieJar from
 * their providers and passing all three to NetModule.providesOkHttpClientBuilder. Because a
 * builder is returned rather than a built client, consumers can still add settings before calling
 * build.
 */
package com.norsania.norsania.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

public final class NetModule_ProvidesOkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<CookieJar> cookieJarProvider;

  public NetModule_ProvidesOkHttpClientBuilderFactory(NetModule module,
      Provider<Context> contextProvider, Provider<Cache> cacheProvider,
      Provider<CookieJar> cookieJarProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cacheProvider = cacheProvider;
    this.cookieJarProvider = cookieJarProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // The three providers are queried left to right on every call. Each request therefore gets its
    // own builder unless the module method itself returns a shared one.
    return providesOkHttpClientBuilder(module, contextProvider.get(), cacheProvider.get(), cookieJarProvider.get());
  }

  public static NetModule_ProvidesOkHttpClientBuilderFactory create(NetModule module,
      Provider<Context> contextProvider, Provider<Cache> cacheProvider,
      Provider<CookieJar> cookieJarProvider) {
    return new NetModule_ProvidesOkHttpClientBuilderFactory(module, contextProvider, cacheProvider, cookieJarProvider);
  }

  public static OkHttpClient.Builder providesOkHttpClientBuilder(NetModule instance,
      Context context, Cache cache, CookieJar cookieJar) {
    return Preconditions.checkNotNull(instance.providesOkHttpClientBuilder(context, cache, cookieJar), "Cannot return null from a non-@Nullable @Provides method");
  }
}
