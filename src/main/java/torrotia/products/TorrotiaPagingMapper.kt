package torrotia.products

import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import app.torrotia.product.TorrotiaProduct
import app.product.Product
import app.product.mapper.ProductMapper

class TorrotiaPagingMapper(
    private val productItemMapper: ProductMapper,
) {
    fun mapPagingData(pagingData: PagingData<Product>) =
        pagingData
            .filter { it is TorrotiaProduct }
            .map {
                // The filter above drops every non-TorrotiaProduct, so this cast cannot fail
                // for items reaching the map step.
                productItemMapper.mapProduct(it as TorrotiaProduct)
            }
}
