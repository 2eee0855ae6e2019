/*
 * Room delete adapter for payment agreements that builds a DELETE keyed on id and binds only the
 * entity's id, so no other field affects which row is removed.
 */
package payment

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import payment3.PaymentAgreementEntity

internal class AgreementDeleteAdapter :
    EntityDeleteOrUpdateAdapter<PaymentAgreementEntity>() {
    override fun createQuery(): String = "DELETE FROM `payment_agreements` WHERE `id` = ?"

    override fun bind(
        statement: SQLiteStatement,
        entity: PaymentAgreementEntity,
    ) {
        statement.bindText(1, entity.id)
    }
}
