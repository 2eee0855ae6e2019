/*
 * Gson model for the menu response root, holding its top-level entries.
 */
package com.norsania.norsania.data.net.search

import com.google.gson.annotations.SerializedName

data class MenuData(
    @SerializedName("menu")
    val menu: List<MenuDataItem>
)
