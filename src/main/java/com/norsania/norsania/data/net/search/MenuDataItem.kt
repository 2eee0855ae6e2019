/*
 * Gson model for one menu entry. Its children group nested entries by section, which forms a
 * recursive tree through MenuItemChildren.
 */
package com.norsania.norsania.data.net.search

import com.google.gson.annotations.SerializedName

data class MenuDataItem(
    @SerializedName("id")
    val id: Int,
    @SerializedName("url")
    val url: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("channel")
    val channel: Int,
    @SerializedName("show_adult_modal")
    val adultModal: Boolean,
    @SerializedName("adult")
    val adult: Int,
    @SerializedName("children")
    val children: List<MenuItemChildren>
)
