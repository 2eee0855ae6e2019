/*
 * Decides whether a product size filter string counts as a real choice.
 */
package com.norsania.norsania.manager

import android.content.Context

import com.norsania.norsania.R

import javax.inject.Inject

class ProductFiltersValidator
@Inject constructor(
        private val context: Context
) {

    // Null or empty input gives false. Any other text is valid unless it equals the localized
    // product_filter_size_all string.
    fun isSizeValid(filter: String?) = filter
            ?.let { if (it.isEmpty()) null else it }
            ?.let {
                it != context.getString(R.string.product_filter_size_all) }
            ?: false

}
