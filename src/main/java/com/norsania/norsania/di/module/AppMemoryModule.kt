/*
 * Dagger module supplying app-wide singletons for in-memory data: it binds the memory data source
 * to its contract, builds the country and time providers as anonymous objects, and hands out one
 * shared search-items cache.
 */
package com.norsania.norsania.di.module

import com.norsania.data.datasources.memory.AppMemoryDataSource
import com.norsania.data.datasources.memory.contracts.AppMemoryDataSourceContract
import com.norsania.data.providers.CountryProvider
import com.norsania.norsania.data.TimeProvider
import com.norsania.norsania.data.cache.MapCache
import com.norsania.norsania.data.cache.search.CacheSeltaRiaSearchItemsDataSource
import com.norsania.norsania.data.cache.search.CacheSuggestions
import com.norsania.norsania.data.cache.search.ItemsFilter
import com.norsania.norsania.model.domain.DomainData
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppMemoryModule {

    @Provides
    @Singleton
    fun provideAppMemoryDataSource(appMemoryDataSource: AppMemoryDataSource): AppMemoryDataSourceContract {
        return appMemoryDataSource
    }

    @Provides
    @Singleton
    fun provideCountryProvider(): CountryProvider {
        // Each getter reads DomainData.Instance on every call instead of keeping a copy, so a
        // later change to the current country shows up without rebuilding the provider.
        return object : CountryProvider {
            override fun getCountryCode(): String = DomainData.Instance.country.code
            override fun getCountryUrlPrefix(): String = DomainData.Instance.country.urlPrefix
        }
    }

    @Provides
    @Singleton
    fun provideTimeProvider(): TimeProvider {
        return object : TimeProvider {
            /**
             * Wall-clock milliseconds since the epoch; wrapping it behind TimeProvider lets other
             * code take time through injection rather than calling the system clock directly.
             */
            override fun now(): Long = System.currentTimeMillis()
        }
    }

    @Provides
    @Singleton
    fun provideSearchItemsDataSource(itemsFilter: ItemsFilter): CacheSeltaRiaSearchItemsDataSource {
        // Reuses the instance held in CacheSuggestions if one is set; otherwise builds one over an
        // empty MapCache and stores it there, so every later lookup, even from another graph,
        // shares the same cache.
        return CacheSuggestions.cacheSeltaRiaSearchItemsDataSource
                ?: CacheSeltaRiaSearchItemsDataSource(MapCache(mutableMapOf()), itemsFilter).also {
                    CacheSuggestions.cacheSeltaRiaSearchItemsDataSource = it
                }
    }

}
