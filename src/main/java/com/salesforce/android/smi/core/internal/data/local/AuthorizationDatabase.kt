/*
 * Room database exposing the authorization DAO, created by its DatabaseFactory companion, which
 * receives "auth" and a builder using the caller's open-helper factory.
 */
package com.salesforce.android.smi.core.internal.data.local

import androidx.room.Room
import androidx.room.RoomDatabase

import dao.AuthorizationDao

import factory.DatabaseFactory

internal abstract class AuthorizationDatabase : RoomDatabase() {

    abstract fun getAuthorizationDao(): AuthorizationDao

    /**
     * No migrations are registered, so every schema version change wipes the stored data.
     */
    companion object AuthorizationDatabaseCompanion : DatabaseFactory<AuthorizationDatabase>(
        "auth",
        { context, name, supportFactory ->
            Room.databaseBuilder(context.applicationContext, AuthorizationDatabase::class.java, name)
                .openHelperFactory(supportFactory)
                .fallbackToDestructiveMigration()
                .build()
        }
    )
}
