/*
 * Converts the remote refund-methods response into the order model, copying message as the title
 * and the bonus and CPF flags unchanged.
 */
package wallet.mapper

import com.norsania.remote.model.wallet.response.OrderRefundMethodsRemote
import order.OrderRefundMethodModel
import order.OrderRefundMethodsModel

class OrderRefundMethodsMapper {

    fun map(from: OrderRefundMethodsRemote): OrderRefundMethodsModel {
        return with(from) {
            OrderRefundMethodsModel(
                title = message,
                bonusable = bonusable,
                requiredCPF = requiredCPF,
                refundMethods = if (enabled) {
                    options.map { option ->
                        OrderRefundMethodModel(
                            id = option.id.toInt(),
                            label = option.label
                        )
                    }
                } else {
                    listOf()
                }
            )
        }
    }
}
