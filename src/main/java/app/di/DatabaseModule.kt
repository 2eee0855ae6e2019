package app.di

import android.content.Context
import androidx.room.Room
import com.norsania.local.database.room.NorsaniaRoomDataBase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
class DatabaseModule {

    /**
     * Scoped to the singleton component, so Dagger builds the database once and every dependent
     * that asks for it shares the same one.
     */
    @Provides
    @Singleton
    fun provideDatabase(
        @ApplicationContext appContext: Context
    ): NorsaniaRoomDataBase = Room.databaseBuilder(
        appContext,
        NorsaniaRoomDataBase::class.java,
        "norsania.db",
    ).fallbackToDestructiveMigration().build()
}
