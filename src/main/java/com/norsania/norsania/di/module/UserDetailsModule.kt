/*
 * Binds the user details data source and repository implementations to their contract interfaces.
 * Consumers inject the interfaces and receive these concrete classes.
 */
package com.norsania.norsania.di.module

import com.norsania.data.datasources.api.UserDetailsApiDataSource
import com.norsania.data.datasources.api.contracts.UserDetailsApiDataSourceContract
import com.norsania.data.repositories.UserDetailsRepository
import com.norsania.domain.repositories.UserDetailsRepositoryContract

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class UserDetailsModule {

    /**
     * Singleton gives one instance per scoped component, shared by all injections.
     */
    @Binds
    @Singleton
    abstract fun provideUserDetailsApiDataSource(userDetailsApiDataSource: UserDetailsApiDataSource): UserDetailsApiDataSourceContract

    @Binds
    @Singleton
    abstract fun provideUserDetailsRepository(userDetailsRepository: UserDetailsRepository): UserDetailsRepositoryContract
}
