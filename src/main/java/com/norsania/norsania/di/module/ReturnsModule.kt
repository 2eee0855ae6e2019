/*
 * Maps the returns data source and repository implementations to their contract interfaces.
 * Anything that injects a contract receives the concrete type.
 */
package com.norsania.norsania.di.module

import com.norsania.data.datasources.api.ReturnsApiDataSource
import com.norsania.data.datasources.api.contracts.ReturnsApiDataSourceContract
import com.norsania.data.repositories.ReturnsRepository
import com.norsania.domain.repositories.ReturnsRepositoryContract

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class ReturnsModule {

    /**
     * Singleton means one instance per scoped component, shared by every consumer of the contract.
     */
    @Binds
    @Singleton
    abstract fun provideReturnsApiDataSource(returnsApiDataSource: ReturnsApiDataSource):
            ReturnsApiDataSourceContract

    @Binds
    @Singleton
    abstract fun provideReturnsRepository(returnsRepository: ReturnsRepository):
            ReturnsRepositoryContract

}
