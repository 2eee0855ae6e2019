/*
 * Assigns FitAnalyticsManager's recommenderApi and context fields from two providers.
 * injectMembers assigns the api first and then the context, calling each provider's get() on every
 * injection. The static setters let a caller assign either field directly. FitAnalyticsManager
 * reads context in its constructor right after appComponent.inject, so the context provider must
 * yield a usable Context.
 */
package com.norsania.norsania.manager;

import android.content.Context;

import com.norsania.norsania.ws.retrofit.api.RecommenderApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FitAnalyticsManager_MembersInjector implements MembersInjector<FitAnalyticsManager> {
  private final Provider<RecommenderApi> recommenderApiProvider;

  private final Provider<Context> contextProvider;

  public FitAnalyticsManager_MembersInjector(Provider<RecommenderApi> recommenderApiProvider,
      Provider<Context> contextProvider) {
    this.recommenderApiProvider = recommenderApiProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<FitAnalyticsManager> create(
      Provider<RecommenderApi> recommenderApiProvider, Provider<Context> contextProvider) {
    return new FitAnalyticsManager_MembersInjector(recommenderApiProvider, contextProvider);
  }

  @Override
  public void injectMembers(FitAnalyticsManager instance) {
    // Both values are stored as they come, so a null from either provider is stored unchanged.
    injectRecommenderApi(instance, recommenderApiProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectRecommenderApi(FitAnalyticsManager instance,
      RecommenderApi recommenderApi) {
    instance.recommenderApi = recommenderApi;
  }

  public static void injectContext(FitAnalyticsManager instance, Context context) {
    instance.context = context;
  }
}
