/*
 * Binds a BasketEntity to an INSERT OR REPLACE into the basket table, overwriting any row with the
 * same key.
 */
package app.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import basket2.BasketEntity
import converters.BusinessTypeCodec

class BasketInsertionAdapter : EntityInsertAdapter<BasketEntity>() {

    override fun bind(statement: SQLiteStatement, entity: BasketEntity) {
        statement.bindText(1, entity.id)
        // A null remainingTime is stored as NULL, not as 0.
        val remainingTime = entity.remainingTime
        if (remainingTime == null) {
            statement.bindNull(2)
        } else {
            statement.bindLong(2, remainingTime)
        }
        statement.bindLong(3, entity.numItems.toLong())
        // BusinessTypeCodec.encode turns businessType into the text that is stored in this column.
        statement.bindText(4, BusinessTypeCodec.encode(entity.businessType))
        val warningError = entity.warningError
        if (warningError == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, warningError)
        }
    }

    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `basket` (`id`,`remainingTime`,`numItems`,`businessType`,`warningError`) VALUES (?,?,?,?,?)"
}
