package app.di

import android.content.Context
import androidx.room.Room
import com.norsania.local.database.room.NorsaniaRoomDataBase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
class DatabaseModule {

    /**
     * Unscoped, so Dagger calls this for every dependent that asks for the database, and each call
     * builds a new one.
     */
    @Provides
    fun provideDatabase(
        @ApplicationContext appContext: Context
    ): NorsaniaRoomDataBase = Room.databaseBuilder(
        appContext,
        NorsaniaRoomDataBase::class.java,
        "norsania.db",
    ).fallbackToDestructiveMigration().build()
}
