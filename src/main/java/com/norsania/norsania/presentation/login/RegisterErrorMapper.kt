/*
 * Turns a registration failure into text. The message of an ErrorCodeException is looked up
 * through the resources provider; any other throwable, or a null message, gets a fixed fallback
 * string.
 */
package com.norsania.norsania.presentation.login

import com.norsania.norsania.R
import com.norsania.norsania.ui.common.ResourcesProvider
import com.norsania.norsania.ws.errors.ErrorCodeException
import javax.inject.Inject

class RegisterErrorMapper @Inject constructor(
    private val resourcesProvider: ResourcesProvider
) {

    fun map(t: Throwable): String {
        return (t as? ErrorCodeException)?.message
            ?.let { resourcesProvider.getString(it) }
            ?: resourcesProvider.getString(R.string.msg0100500)
    }
}
