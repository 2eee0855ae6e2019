package com.norsania.remote.model.vtex.remote

import androidx.annotation.Keep

import nm.c_2

/**
 * Error payload whose message defaults to an empty string.
 */
@Keep
data class VTEXErrorMessageRemote(
    @c_2("message")
    val message: String=""
)
