/*
 * Copies an OrderRefundMethodsModel into UISelectRefundMethods, passing bonusable, title and
 * requiredCPF through unchanged and reducing each refund method to its id and label.
 */
package orders.refund.mapper

import com.norsania.norsania.ui.orders.uimodels.UIOrderRefundMethod
import com.norsania.norsania.ui.orders.uimodels.UISelectRefundMethods
import order.OrderRefundMethodsModel

class RefundMethodsUIMapper {
    fun mapRefundMethods(from: OrderRefundMethodsModel): UISelectRefundMethods {
        return UISelectRefundMethods(
            bonusable = from.bonusable,
            title = from.title,
            requiredCPF = from.requiredCPF,
            refundMethods = from.refundMethods.map {
                UIOrderRefundMethod(id = it.id, label = it.label)
            },
        )
    }
}
