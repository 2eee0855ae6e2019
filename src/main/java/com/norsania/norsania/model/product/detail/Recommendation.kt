/*
 * Holds an optional size (null means none) and an add-to-cart flag.
 */
package com.norsania.norsania.model.product.detail

data class Recommendation(
        val size: String?,
        val addToCart: Boolean
)
