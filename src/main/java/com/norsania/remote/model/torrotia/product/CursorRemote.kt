package com.norsania.remote.model.torrotia.product

import androidx.annotation.Keep
import nm.c_2

/**
 * Paging cursor in which previous and next are null when the response leaves them out.
 */
@Keep
data class CursorRemote(
    @c_2("previous") val previous: Int? = null,
    @c_2("next") val next: Int? = null
)
