/*
 * Turns an ApiError into text the user can read. A non-empty error message is resolved through
 * ResourcesProvider.getErrorMessage. An empty message falls back to the generic msg0100500 string.
 */
package register.mappers

import app.errors.ApiError
import resources.ResourcesProvider
import com.norsania.br.R
import logging.Logger

class RegisterErrorMapper(
    private val resourcesProvider: ResourcesProvider,
) {

    fun map(norsaniaError: ApiError): String {
        try {
            return if (norsaniaError.message.isNotEmpty()) {
                resourcesProvider.getErrorMessage(
                    norsaniaError.message,
                )
            } else {
                resourcesProvider.getString(
                    R.string.msg0100500,
                )
            }
        } catch (exception: Exception) {
            Logger.e(exception, "Error getting localized message for RegisterErrorMapper.map(). ; NorsaniaError: $norsaniaError")
            return resourcesProvider.getString(
                R.string.msg0100500,
            )
        }
    }
}
