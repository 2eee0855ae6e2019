/*
 * Binds the transactions data source and repository implementations to their contracts. Consumers
 * that inject the interfaces receive these concrete classes.
 */
package com.norsania.norsania.di.module

import com.norsania.data.datasources.api.TransactionsApiDataSource
import com.norsania.data.datasources.api.contracts.TransactionsApiDataSourceContract
import com.norsania.data.repositories.TransactionsRepository
import com.norsania.domain.repositories.TransactionsRepositoryContract

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class TransactionsModule {

    /**
     * Singleton keeps one instance per component with that scope, so all consumers share it.
     */
    @Binds
    @Singleton
    abstract fun provideTransactionsApiDataSource(transactionsApiDataSource: TransactionsApiDataSource): TransactionsApiDataSourceContract

    @Binds
    @Singleton
    abstract fun provideTransactionsRepository(transactionsRepository: TransactionsRepository): TransactionsRepositoryContract

}
