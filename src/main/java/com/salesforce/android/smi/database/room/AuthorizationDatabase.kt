/*
 * Declares an encrypted Room database for authorization tokens with one DAO. Its companion hands
 * DatabaseSingleton the name "auth", version 1 and a builder function, and that builder opens the
 * file through the supplied SQLCipher factory.
 */
package com.salesforce.android.smi.database.room

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.chat.database.AuthorizationTokenDaoBase
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import app.database.migration.DatabaseSingleton

abstract class AuthorizationDatabase : RoomDatabase() {
    abstract fun getAuthorizationDao(): AuthorizationTokenDaoBase

    companion object : DatabaseSingleton<AuthorizationDatabase>(
        databaseName = "auth",
        builderFn = { context: Context, dbName: String, factory: SupportOpenHelperFactory ->
            AuthorizationDatabase.buildDatabase(context, dbName, factory)
        },
        version = 1,
    ) {
        private fun buildDatabase(
            context: Context,
            dbName: String,
            factory: SupportOpenHelperFactory
        ): AuthorizationDatabase {
            // The database is built on the application context so it never holds a shorter-lived
            // one. No migrations are added, so any version change makes the fallback drop and
            // recreate the tables, which discards stored tokens.
            return Room.databaseBuilder(
                context.applicationContext, AuthorizationDatabase::class.java, dbName
            )
                .openHelperFactory(factory)
                .fallbackToDestructiveMigration(true)
                .build()
        }
    }
}
