/*
 * Room insert adapter that writes a PaymentInstallmentEntity into payment_installments, binding
 * fields to the ten placeholders in column order, with subtype turned into text by
 * DefaultNameCodec.
 */
package payment

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import converters.DefaultNameCodec
import payment3.PaymentInstallmentEntity

internal class InstallmentInsertAdapter :
    EntityInsertAdapter<PaymentInstallmentEntity>() {
    /**
     * OR REPLACE deletes any row that clashes on a unique constraint before inserting, so a
     * repeated installment overwrites the old one instead of failing.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `payment_installments` (`id`,`index`,`name`,`subtype`,`rateInfo`,`totalFormatted`,`totalAmount`,`interestRate`,`isSelected`,`paymentSystemId`) VALUES (?,?,?,?,?,?,?,?,?,?)"

    override fun bind(
        statement: SQLiteStatement,
        entity: PaymentInstallmentEntity,
    ) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.index.toLong())
        statement.bindText(3, entity.name)
        // Stored as DefaultNameCodec text, so reads must decode with the same codec.
        statement.bindText(4, DefaultNameCodec.encode(entity.subtype))
        statement.bindText(5, entity.rateInfo)
        statement.bindText(6, entity.totalFormatted)
        statement.bindText(7, entity.totalAmount)
        statement.bindLong(8, entity.interestRate.toLong())
        statement.bindLong(9, entity.isSelected.toLong())
        statement.bindText(10, entity.paymentSystemId)
    }
}
