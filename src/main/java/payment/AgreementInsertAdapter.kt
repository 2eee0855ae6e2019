/*
 * Room insert adapter that writes a PaymentAgreementEntity into payment_agreements, binding each
 * field to its numbered placeholder in the column order of the INSERT OR REPLACE statement.
 */
package payment

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import converter.CardBrandCodec
import payment3.PaymentAgreementEntity

internal class AgreementInsertAdapter :
    EntityInsertAdapter<PaymentAgreementEntity>() {
    /**
     * OR REPLACE deletes any row that clashes on a unique constraint before the new one is
     * written, so inserting an agreement that already exists overwrites it instead of failing.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `payment_agreements` (`id`,`holder`,`bin`,`last`,`cseKey`,`pspName`,`cseDate`,`expiredDate`,`isCVVVisible`,`type`,`isSelected`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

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
        // type is stored as text through CardBrandCodec, so reading it back has to decode with
        // the same codec.
        statement.bindText(10, CardBrandCodec.encode(entity.type))
        statement.bindLong(11, entity.isSelected.toLong())
    }
}
