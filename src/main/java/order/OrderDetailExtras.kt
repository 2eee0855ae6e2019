/*
 * Groups return extras with the return-button flag and a uuid; every value must be supplied.
 */
package order

import androidx.annotation.Keep

@Keep
data class OrderDetailExtras(
        val returnExtras: List<OrderReturnExtra>,
        val showReturnButton: Boolean,
        val uuid: String
)
