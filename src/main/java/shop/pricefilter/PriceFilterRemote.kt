package shop.pricefilter

import nm.c_2

/**
 * Every field is nullable with a null default, so each may be missing.
 */
data class PriceFilterRemote(
    @c_2("label")
    val label: String? = null,

    @c_2("from")
    val from: Int? = null,

    @c_2("to")
    val to: Int? = null,

    @c_2("count")
    private val count: Int? = null,

    @c_2("selected")
    val selected: Boolean? = null
)
