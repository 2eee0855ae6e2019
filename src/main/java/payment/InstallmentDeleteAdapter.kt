/*
 * Room delete adapter for payment installments that issues a DELETE keyed on id, binding the
 * entity's id to the single placeholder and ignoring every other field.
 */
package payment

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import payment3.PaymentInstallmentEntity

internal class InstallmentDeleteAdapter :
    EntityDeleteOrUpdateAdapter<PaymentInstallmentEntity>() {
    override fun createQuery(): String = "DELETE FROM `payment_installments` WHERE `id` = ?"

    override fun bind(
        statement: SQLiteStatement,
        entity: PaymentInstallmentEntity,
    ) {
        statement.bindText(1, entity.id)
    }
}
