/*
 * Dagger factory for SearchViewModelFactory, which needs nine dependencies: suggestion use cases,
 * a query clearer, a keyword suggestion use case, a mapper, a query validator, search config and a
 * tracker. The constructor and create store one Provider per dependency. get asks every provider
 * for a value and passes the results to newInstance, which calls the constructor directly. Nothing
 * is cached, so each get call yields a new SearchViewModelFactory holding whatever the providers
 * return at that moment.
 */
package com.norsania.norsania.marketplace.view.search;

import com.norsania.norsania.domain.usecase.ClearQuery;
import com.norsania.norsania.domain.usecase.GetSeltaRiaDefaultSuggestionsUC;
import com.norsania.norsania.domain.usecase.GetSeltaRiaEmptySuggestionsUC;
import com.norsania.norsania.domain.usecase.GetSeltaRiaSuggestionsUC;
import com.norsania.norsania.domain.usecase.GetSearchQuerySuggestion;
import com.norsania.norsania.marketplace.view.search.campaign.SearchMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModelFactory_Factory implements Factory<SearchViewModelFactory> {
  /**
   * Each field holds a Provider rather than the dependency itself, so the value is resolved only
   * when get runs.
   */
  private final Provider<GetSeltaRiaDefaultSuggestionsUC> defaultSuggestionsSeltaRiaUCProvider;

  private final Provider<GetSeltaRiaEmptySuggestionsUC> getSeltaRiaEmptySuggestionsUCProvider;

  private final Provider<ClearQuery> clearQueryProvider;

  private final Provider<GetSeltaRiaSuggestionsUC> seltaRiaSuggestionsUCProvider;

  private final Provider<GetSearchQuerySuggestion> keywordUseCaseProvider;

  private final Provider<SearchMapper> flashMapperProvider;

  private final Provider<SearchQueryValidator> queryValidatorProvider;

  private final Provider<SearchConfig> searchConfigProvider;

  private final Provider<SearchTracker> trackerProvider;

  /**
   * Argument order matches create and newInstance; all nine types differ, so a reordering that
   * misaligns them fails to compile rather than swapping values.
   */
  public SearchViewModelFactory_Factory(
      Provider<GetSeltaRiaDefaultSuggestionsUC> defaultSuggestionsSeltaRiaUCProvider,
      Provider<GetSeltaRiaEmptySuggestionsUC> getSeltaRiaEmptySuggestionsUCProvider,
      Provider<ClearQuery> clearQueryProvider,
      Provider<GetSeltaRiaSuggestionsUC> seltaRiaSuggestionsUCProvider,
      Provider<GetSearchQuerySuggestion> keywordUseCaseProvider,
      Provider<SearchMapper> flashMapperProvider,
      Provider<SearchQueryValidator> queryValidatorProvider,
      Provider<SearchConfig> searchConfigProvider,
      Provider<SearchTracker> trackerProvider) {
    this.defaultSuggestionsSeltaRiaUCProvider = defaultSuggestionsSeltaRiaUCProvider;
    this.getSeltaRiaEmptySuggestionsUCProvider = getSeltaRiaEmptySuggestionsUCProvider;
    this.clearQueryProvider = clearQueryProvider;
    this.seltaRiaSuggestionsUCProvider = seltaRiaSuggestionsUCProvider;
    this.keywordUseCaseProvider = keywordUseCaseProvider;
    this.flashMapperProvider = flashMapperProvider;
    this.queryValidatorProvider = queryValidatorProvider;
    this.searchConfigProvider = searchConfigProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SearchViewModelFactory get() {
    // Providers are called in constructor argument order, each exactly once per get, so a provider
    // bound without a scope creates a new dependency for every view-model factory built.
    return newInstance(defaultSuggestionsSeltaRiaUCProvider.get(),
        getSeltaRiaEmptySuggestionsUCProvider.get(), clearQueryProvider.get(),
        seltaRiaSuggestionsUCProvider.get(), keywordUseCaseProvider.get(),
        flashMapperProvider.get(), queryValidatorProvider.get(), searchConfigProvider.get(),
        trackerProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike a dependency-free factory that can share one
   * instance.
   */
  public static SearchViewModelFactory_Factory create(
      Provider<GetSeltaRiaDefaultSuggestionsUC> defaultSuggestionsSeltaRiaUCProvider,
      Provider<GetSeltaRiaEmptySuggestionsUC> getSeltaRiaEmptySuggestionsUCProvider,
      Provider<ClearQuery> clearQueryProvider,
      Provider<GetSeltaRiaSuggestionsUC> seltaRiaSuggestionsUCProvider,
      Provider<GetSearchQuerySuggestion> keywordUseCaseProvider,
      Provider<SearchMapper> flashMapperProvider,
      Provider<SearchQueryValidator> queryValidatorProvider,
      Provider<SearchConfig> searchConfigProvider, Provider<SearchTracker> trackerProvider) {
    return new SearchViewModelFactory_Factory(defaultSuggestionsSeltaRiaUCProvider,
        getSeltaRiaEmptySuggestionsUCProvider, clearQueryProvider, seltaRiaSuggestionsUCProvider,
        keywordUseCaseProvider, flashMapperProvider, queryValidatorProvider, searchConfigProvider,
        trackerProvider);
  }

  /**
   * Lets callers build the view-model factory from already resolved instances, bypassing every
   * provider.
   */
  public static SearchViewModelFactory newInstance(
      GetSeltaRiaDefaultSuggestionsUC defaultSuggestionsSeltaRiaUC,
      GetSeltaRiaEmptySuggestionsUC getSeltaRiaEmptySuggestionsUC, ClearQuery clearQuery,
      GetSeltaRiaSuggestionsUC seltaRiaSuggestionsUC, GetSearchQuerySuggestion keywordUseCase,
      SearchMapper flashMapper, SearchQueryValidator queryValidator, SearchConfig searchConfig,
      SearchTracker tracker) {
    return new SearchViewModelFactory(defaultSuggestionsSeltaRiaUC,
        getSeltaRiaEmptySuggestionsUC, clearQuery, seltaRiaSuggestionsUC, keywordUseCase,
        flashMapper, queryValidator, searchConfig, tracker);
  }
}
