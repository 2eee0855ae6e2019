/*
 * Kinds of search term, each keyed by its string value.
 */
package com.norsania.domain.models.product.list

import androidx.annotation.Keep

@Keep
enum class TermType(val value: String) {
    QUERY("QUERY"),
    SELLER_NAME("SELLERNAME"),
    PRODUCT_CLUSTER_IDS("PRODUCTCLUSTERIDS");


    companion object {
        fun findByValue(value: String): TermType {
            // Unmatched values yield QUERY instead of failing.
            return TermType.entries.firstOrNull { it.value == value } ?: QUERY
        }
    }
}
