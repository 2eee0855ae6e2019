/*
 * Gson target for a JSON object whose "menu" array holds MenuRemote entries.
 */
package com.norsania.remote.model.menu

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MenuWrapper(
  @SerializedName("menu") val menu: List<MenuRemote> = emptyList()
)
