/*
 * Gson-mapped text code object whose code may be null.
 */
package com.norsania.norsania.ws

import com.google.gson.annotations.SerializedName

data class TextCode(
        @SerializedName("code") val code: String?)
