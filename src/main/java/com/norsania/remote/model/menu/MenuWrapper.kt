package com.norsania.remote.model.menu

import androidx.annotation.Keep
import nm.c_2

/**
 * A missing "menu" key falls back to an empty list, never to null.
 */
@Keep
data class MenuWrapper(
  @c_2("menu") val menu: List<MenuRemote> = emptyList()
)
