/*
 * Binds the orders data source and repository implementations to their contracts. Consumers then
 * depend only on the interfaces.
 */
package com.norsania.norsania.di.module

import com.norsania.data.datasources.api.OrdersApiDataSource
import com.norsania.data.datasources.api.contracts.OrdersApiDataSourceContract
import com.norsania.data.repositories.OrdersRepository
import com.norsania.domain.repositories.OrdersRepositoryContract

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class OrdersModule {

    /**
     * Singleton keeps a single shared instance for each component with that scope.
     */
    @Binds
    @Singleton
    abstract fun provideOrdersApiDataSource(ordersApiDataSource: OrdersApiDataSource): OrdersApiDataSourceContract

    @Binds
    @Singleton
    abstract fun provideOrdersRepository(ordersRepository: OrdersRepository): OrdersRepositoryContract

}
