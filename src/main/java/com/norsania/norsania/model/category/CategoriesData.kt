/*
 * Models a Gson-parsed category tree where each node may carry nested child categories, an icon
 * and a URL. Callers read children as a never-null list, and the reserved key zero marks a built
 * all-products category.
 */
package com.norsania.norsania.model.category

import com.google.gson.annotations.SerializedName
import com.norsania.norsania.utils.Utils

class CategoriesData (
        @SerializedName("wcategory_parent_name")
        val parentName : String,
        @SerializedName("wcategory_PK")
        val PK : Int,
        @SerializedName("wcategory_name")
        val name : String

)
{
    /**
     * Null when the JSON omits the field; children turns that into an empty list.
     */
    @SerializedName("wcategory_childs")
    private var childList: List<CategoriesData>? = null

    @SerializedName("icon")
    var icon: String? = null
        private set

    @SerializedName("wcategory_url")
    var url: String? = null
        private set

    val children: List<CategoriesData>
        get() = Utils.emptyIfNull(childList)

    fun hasChildren(): Boolean
    {
        return childList != null && !childList!!.isEmpty()
    }

    enum class IconType(val iconName: String)
    {
        HeartRed("heart_red")
    }

    /**
     * True only when icon equals heart_red exactly; a null icon gives false.
     */
    fun isMostWanted(): Boolean
    {
        return IconType.HeartRed.iconName == icon
    }

    companion object
    {
        private val
                ALL_PRODUCTS_CATEGORY_PK = 0

        @JvmStatic
        fun createCategoryAllProducts(parentName: String, name: String):CategoriesData
        {
                // Key zero makes isCategoryAllProducts return true for this category.
                return CategoriesData(parentName,ALL_PRODUCTS_CATEGORY_PK,name)
        }

        @JvmStatic
        fun isCategoryAllProducts(pkCategory: Int): Boolean
        {
                return ALL_PRODUCTS_CATEGORY_PK == pkCategory
        }
    }

}
