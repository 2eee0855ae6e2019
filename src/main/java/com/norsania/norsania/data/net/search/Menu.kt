package com.norsania.norsania.data.net.search

import com.google.gson.annotations.SerializedName

/**
 * The menu response of the search suggestions service (SearchApi.getMenu): its "data" holds the
 * top-level menu items.
 */
data class Menu(
    @SerializedName("data")
    val data: MenuData
)
