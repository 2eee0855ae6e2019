/*
 * Room update adapter that overwrites all ten columns of a payment_installments row from a
 * PaymentInstallmentEntity, using the same bindings and DefaultNameCodec encoding as the insert
 * adapter.
 */
package payment

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import converters.DefaultNameCodec
import payment3.PaymentInstallmentEntity

internal class InstallmentUpdateAdapter :
    EntityDeleteOrUpdateAdapter<PaymentInstallmentEntity>() {
    override fun createQuery(): String = "UPDATE OR REPLACE `payment_installments` SET `id` = ?,`index` = ?,`name` = ?,`subtype` = ?,`rateInfo` = ?,`totalFormatted` = ?,`totalAmount` = ?,`interestRate` = ?,`isSelected` = ?,`paymentSystemId` = ? WHERE `id` = ?"

    override fun bind(
        statement: SQLiteStatement,
        entity: PaymentInstallmentEntity,
    ) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.index.toLong())
        statement.bindText(3, entity.name)
        statement.bindText(4, DefaultNameCodec.encode(entity.subtype))
        statement.bindText(5, entity.rateInfo)
        statement.bindText(6, entity.totalFormatted)
        statement.bindText(7, entity.totalAmount)
        statement.bindLong(8, entity.interestRate.toLong())
        statement.bindLong(9, entity.isSelected.toLong())
        statement.bindText(10, entity.paymentSystemId)
        // The eleventh placeholder is the WHERE id and also takes entity.id, so the row is matched
        // on its current id and id is rewritten to itself; an entity whose id is in no row updates
        // nothing.
        statement.bindText(11, entity.id)
    }
}
