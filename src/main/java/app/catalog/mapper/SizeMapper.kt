package app.catalog.mapper

import com.norsania.remote.model.products.ProductSizeRemote
import com.norsania.remote.model.products.ProductStockRemote
import com.norsania.remote.model.products.detail.ProductSizeDetailRemote
import flashsale.FlashsaleProductVariation

class SizeMapper internal constructor() {
    fun toSize(from: ProductSizeRemote) = FlashsaleProductVariation(
        id = from.id.orEmpty(),
        name = from.name.orEmpty(),
        availableQuantity = from.quantity
    )
    /**
     * Only the size's first stock id is used. Returns null when the size lists no stocks or that
     * id is missing from stocks, so mapNotNull callers drop the size. Also returns null when
     * stock.quantity is not numeric.
     */
    fun toSizeDetail(from: ProductSizeDetailRemote, stocks: List<ProductStockRemote>): FlashsaleProductVariation? {
        return from.stocks.firstOrNull()?.let { id ->
            stocks.find { it.id == id.toLong() }?.let { stock ->
                FlashsaleProductVariation(
                    id = stock.id.toString(),
                    name = from.name.orEmpty(),
                    availableQuantity = stock.quantity.toIntOrNull() ?: return null
                )
            }
        }
    }

}
