/*
 * Gson model for a named section of child menu entries.
 */
package com.norsania.norsania.data.net.search

import com.google.gson.annotations.SerializedName

data class MenuItemChildren(
    @SerializedName("section")
    val section: String,
    @SerializedName("children")
    val children: List<MenuDataItem>
)
