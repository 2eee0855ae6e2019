/*
 * Delivery details: address defaults to empty, while phone and date default to null.
 */
package orderdetail

data class UIOrderDetailDelivery(
    val address: String = "",
    val phone: String? = null,
    val deliveryDate: String? = null,
)
