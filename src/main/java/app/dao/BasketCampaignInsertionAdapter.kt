/*
 * Binds a BasketCampaignEntity to Room's INSERT OR REPLACE statement for the basket_campaign
 * table, so inserting a campaign whose key already exists overwrites that row.
 */
package app.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import basket2.BasketCampaignEntity

class BasketCampaignInsertionAdapter : EntityInsertAdapter<BasketCampaignEntity>() {

    /**
     * Indexes start at 1 and follow the column order in createQuery; when a delivery field is
     * absent it is bound as SQL NULL.
     */
    override fun bind(statement: SQLiteStatement, entity: BasketCampaignEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.basketId)
        statement.bindText(3, entity.name)
        val deliveryDate = entity.deliveryDate
        if (deliveryDate == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, deliveryDate)
        }
        val deliveryAmount = entity.deliveryAmount
        if (deliveryAmount == null) {
            statement.bindNull(5)
        } else {
            statement.bindDouble(5, deliveryAmount)
        }
    }

    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `basket_campaign` (`id`,`basketId`,`name`,`deliveryDate`,`deliveryAmount`) VALUES (?,?,?,?,?)"
}
