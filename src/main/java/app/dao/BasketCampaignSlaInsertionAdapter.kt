/*
 * Binds a BasketCampaignSLAEntity to an INSERT OR REPLACE into basket_campaign_sla, so a row whose
 * key already exists is overwritten.
 */
package app.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import basket2.BasketCampaignSLAEntity

class BasketCampaignSlaInsertionAdapter : EntityInsertAdapter<BasketCampaignSLAEntity>() {

    /**
     * All nine columns are bound without null checks, starting at index 1 in createQuery's column
     * order; itemIndex and isSelected are passed as integers through bindLong.
     */
    override fun bind(statement: SQLiteStatement, entity: BasketCampaignSLAEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.campaignId)
        statement.bindText(3, entity.slaId)
        statement.bindLong(4, entity.itemIndex.toLong())
        statement.bindText(5, entity.deliveryChannel)
        statement.bindText(6, entity.name)
        statement.bindText(7, entity.deliveryDate)
        statement.bindDouble(8, entity.price)
        statement.bindLong(9, entity.isSelected.toLong())
    }

    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `basket_campaign_sla` (`id`,`campaignId`,`slaId`,`itemIndex`,`deliveryChannel`,`name`,`deliveryDate`,`price`,`isSelected`) VALUES (?,?,?,?,?,?,?,?,?)"
}
