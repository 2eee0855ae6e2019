/*
 * Dagger module that binds three concrete classes to their contracts as singletons: the cards
 * migration repository and the API and memory consent data sources. With @Binds, each concrete
 * class must be injectable on its own, and each contract resolves to one shared instance per
 * component.
 */
package com.norsania.norsania.di.module

import com.norsania.data.datasources.api.ConsentsApiDataSource
import com.norsania.data.datasources.api.contracts.ConsentsApiDataSourceContract
import com.norsania.data.datasources.memory.ConsentsMemoryDataSource
import com.norsania.data.datasources.memory.contracts.ConsentsMemoryDataSourceContract
import com.norsania.data.repositories.CardsMigrationRepository
import com.norsania.domain.repositories.CardsMigrationRepositoryContract
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class CardsMigrationModule {

    @Singleton
    @Binds
    abstract fun provideCardsMigrationRepository(cartsRepository: CardsMigrationRepository): CardsMigrationRepositoryContract

    @Singleton
    @Binds
    abstract fun provideConsentsApiDataSource(consentsApiDataSource: ConsentsApiDataSource): ConsentsApiDataSourceContract

    @Singleton
    @Binds
    abstract fun provideConsentsMemoryDataSource(consentsMemoryDataSource: ConsentsMemoryDataSource): ConsentsMemoryDataSourceContract

}
