/*
 * Binds a BasketCampaignProductEntity to an UPDATE OR ABORT on basket_campaign_product that
 * rewrites all 17 columns of the row matched by variationId. Room prepares the SQL from
 * createQuery and calls bind for each entity. The first 17 bindings feed the SET list in column
 * order, and the 18th feeds the WHERE clause. If no row has that variationId, nothing changes, and
 * a constraint failure aborts the statement.
 */
package app.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import basket2.BasketCampaignProductEntity

class BasketCampaignProductUpdateAdapter : EntityDeleteOrUpdateAdapter<BasketCampaignProductEntity>() {

    /**
     * Nullable columns get bindNull when the value is absent, so an update can clear a stored
     * value, for example setting a product's color back to NULL.
     */
    override fun bind(statement: SQLiteStatement, entity: BasketCampaignProductEntity) {
        statement.bindText(1, entity.variationId)
        statement.bindText(2, entity.variationName)
        statement.bindText(3, entity.campaignId)
        val categoryId = entity.categoryId
        if (categoryId == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, categoryId)
        }
        val categoryName = entity.categoryName
        if (categoryName == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, categoryName)
        }
        val size = entity.size
        if (size == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, size)
        }
        val color = entity.color
        if (color == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, color)
        }
        statement.bindLong(8, entity.quantity.toLong())
        statement.bindLong(9, entity.maxQuantity.toLong())
        val productId = entity.productId
        if (productId == null) {
            statement.bindNull(10)
        } else {
            statement.bindText(10, productId)
        }
        val productName = entity.productName
        if (productName == null) {
            statement.bindNull(11)
        } else {
            statement.bindText(11, productName)
        }
        val pricePvp = entity.pricePvp
        if (pricePvp == null) {
            statement.bindNull(12)
        } else {
            statement.bindDouble(12, pricePvp)
        }
        statement.bindDouble(13, entity.price)
        val imageUrl = entity.imageUrl
        if (imageUrl == null) {
            statement.bindNull(14)
        } else {
            statement.bindText(14, imageUrl)
        }
        statement.bindText(15, entity.sellerId)
        statement.bindText(16, entity.sellerName)
        statement.bindText(17, entity.status)
        // The WHERE key is the entity's own variationId, the same value bound to the SET at index
        // 1. The key column is therefore rewritten with its current value, and the row is found by
        // it.
        statement.bindText(18, entity.variationId)
    }

    override fun createQuery(): String =
        "UPDATE OR ABORT `basket_campaign_product` SET `variationId` = ?,`variationName` = ?,`campaignId` = ?,`categoryId` = ?,`categoryName` = ?,`size` = ?,`color` = ?,`quantity` = ?,`maxQuantity` = ?,`productId` = ?,`productName` = ?,`pricePvp` = ?,`price` = ?,`imageUrl` = ?,`sellerId` = ?,`sellerName` = ?,`status` = ? WHERE `variationId` = ?"
}
