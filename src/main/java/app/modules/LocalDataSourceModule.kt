/*
 * Supplies the ResourceProvider dependency as an AndroidResourceProvider built from the given
 * Context.
 */
package app.modules

import android.content.Context
import app.platform.AndroidResourceProvider
import resources.ResourceProvider

class LocalDataSourceModule {

    fun provideLocalDataSource(
        context: Context
    ): ResourceProvider{
        return AndroidResourceProvider(context)
    }

}
