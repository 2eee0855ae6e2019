package com.norsania.remote.model.menu

import androidx.annotation.Keep
import nm.c_2

/**
 * Keep stops shrinking from renaming these fields, so the c_2 JSON keys still match.
 */
@Keep
data class MenuRemote(
    @c_2("id") val id: Int,
    @c_2("name") val name: String,
    @c_2("description") val description: String
)
