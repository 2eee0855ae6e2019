/*
 * Immutable product record keyed by pk, holding name, pvp, pvs, quantity and url.
 */
package com.norsania.norsania.domain.product

data class ProductPreOpen(
    val pk: Int,
    val name: String,
    val pvp: String,
    val pvs: String,
    val quantity: Int,
    val url: String
)
