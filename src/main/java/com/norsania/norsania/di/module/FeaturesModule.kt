/*
 * Binds the features data source and repository implementations to their contract interfaces, so
 * anything that injects a contract receives the concrete class.
 */
package com.norsania.norsania.di.module

import com.norsania.data.datasources.api.FeaturesApiDataSource
import com.norsania.data.datasources.api.contracts.FeaturesApiDataSourceContract
import com.norsania.data.repositories.FeaturesRepository
import com.norsania.domain.repositories.FeaturesRepositoryContract

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class FeaturesModule {

    /**
     * Singleton keeps one instance per component that carries that scope, so all consumers share
     * it.
     */
    @Binds
    @Singleton
    abstract fun provideFeaturesApiDataSource(featuresApiDataSource: FeaturesApiDataSource): FeaturesApiDataSourceContract

    @Binds
    @Singleton
    abstract fun provideFeaturesRepository(featuresRepository: FeaturesRepository): FeaturesRepositoryContract

}
