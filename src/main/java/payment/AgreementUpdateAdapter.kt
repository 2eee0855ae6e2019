/*
 * Room update adapter that rewrites every column of a payment_agreements row from a
 * PaymentAgreementEntity, with the same bindings as the insert adapter plus a twelfth placeholder
 * for the WHERE id.
 */
package payment

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import converter.CardBrandCodec
import payment3.PaymentAgreementEntity

internal class AgreementUpdateAdapter :
    EntityDeleteOrUpdateAdapter<PaymentAgreementEntity>() {
    override fun createQuery(): String = "UPDATE OR REPLACE `payment_agreements` SET `id` = ?,`holder` = ?,`bin` = ?,`last` = ?,`cseKey` = ?,`pspName` = ?,`cseDate` = ?,`expiredDate` = ?,`isCVVVisible` = ?,`type` = ?,`isSelected` = ? WHERE `id` = ?"

    override fun bind(
        statement: SQLiteStatement,
        entity: PaymentAgreementEntity,
    ) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.holder)
        statement.bindText(3, entity.bin)
        statement.bindText(4, entity.last)
        statement.bindText(5, entity.cseKey)
        statement.bindText(6, entity.pspName)
        statement.bindText(7, entity.cseDate)
        statement.bindText(8, entity.expiredDate)
        statement.bindLong(9, entity.isCVVVisible.toLong())
        statement.bindText(10, CardBrandCodec.encode(entity.type))
        statement.bindLong(11, entity.isSelected.toLong())
        // The WHERE placeholder also takes entity.id, so the row is found by the id it already has
        // and id is written back unchanged; an entity whose id is in no row updates nothing.
        statement.bindText(12, entity.id)
    }
}
