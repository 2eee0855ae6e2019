/*
 * Tells Hilt, in the app-wide singleton component, how to build an ErrorBottomSheetDelegate that
 * wraps the injected ErrorMapper.
 */
package app.di4

import errorsheet.ErrorBottomSheetDelegate
import errorsheet.ErrorBottomSheetDelegateImpl
import app.errors.ErrorMapper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class MapperModule {
    /**
     * Has no scope annotation, so each injection point gets a new delegate.
     */
    @Provides
    fun provideMapper(
        mapper: ErrorMapper
    ): ErrorBottomSheetDelegate = ErrorBottomSheetDelegateImpl(mapper)
}
