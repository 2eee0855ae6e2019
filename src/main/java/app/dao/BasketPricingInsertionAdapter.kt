/*
 * Binds a BasketPricingEntity to an INSERT OR REPLACE into basket_pricing, storing its type as the
 * text produced by ActionCodec.
 */
package app.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import basket2.BasketPricingEntity
import converters.ActionCodec

class BasketPricingInsertionAdapter : EntityInsertAdapter<BasketPricingEntity>() {

    override fun bind(statement: SQLiteStatement, entity: BasketPricingEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.basketId)
        statement.bindText(3, entity.description)
        statement.bindDouble(4, entity.amount)
        val promotionCode = entity.promotionCode
        if (promotionCode == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, promotionCode)
        }
        statement.bindText(6, ActionCodec.encode(entity.type))
    }

    /**
     * The id is widened to Long in bind. nullif(?, 0) then turns an id of 0 into NULL, while any
     * other id is inserted as given; for example, 7 is stored as 7.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `basket_pricing` (`id`,`basketId`,`description`,`amount`,`promotionCode`,`type`) VALUES (nullif(?, 0),?,?,?,?,?)"
}
