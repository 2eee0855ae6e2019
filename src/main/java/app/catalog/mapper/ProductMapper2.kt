/*
 * Builds FlashsaleProduct objects from remote product list items and from product detail
 * responses. Sizes go through SizeMapper, a detail's model through ModelMeasureMapper, and list
 * images through FlashsaleImageMapper. Detail images and videos become full URLs by prefixing
 * frontCommonUrl. Prices are parsed by PriceParser from the raw strings, and a missing list price
 * string is passed to it as empty text.
 */
package app.catalog.mapper

import app.price.PriceParser
import app.product.Brand
import app.product.ImageSize
import com.norsania.remote.model.products.ProductImageRemote
import com.norsania.remote.model.products.ProductRemote
import com.norsania.remote.model.products.ProductVideoRemote
import com.norsania.remote.model.products.detail.ProductDetailRemote
import flashsale.FlashsaleProduct
import mappers.FlashsaleImageMapper

/**
 * frontCommonUrl is joined directly to each media path with no separator added, so it must already
 * end the way the paths expect.
 */
class ProductMapper2(
    private val frontCommonUrl: String,
    private val sizeMapper: SizeMapper,
    private val modelMeasureMapper: ModelMeasureMapper,
    private val imageMapper: FlashsaleImageMapper,
) {
    /**
     * List variant: description and curateGuide are empty and luxuryProduct is always false.
     * outOfStock comes only from quantityAvailable, while availableQuantity is the sum of the
     * sizes' quantities, so the two fields are worked out separately.
     */
    fun toProduct(from: ProductRemote) = FlashsaleProduct(
        id = from.pk.toString(),
        name = from.name.orEmpty(),
        brandName = from.brandName.orEmpty(),
        price = PriceParser.parse(from.price.orEmpty()),
        oldPrice = PriceParser.parse(from.oldPrice.orEmpty()),
        description = "",
        campaignId = from.campaign.toString(),
        campaignName = from.campaignName.orEmpty(),
        images = imageMapper.map(from.getProductImages(false), from.imagePath),
        sizes = from.sizes.map { sizeMapper.toSize(it) },
        curateGuide = "",
        category = from.category.toString(),
        luxuryProduct = false,
        availableInstallments = from.availableInstallments ?: 0,
        priceWithInstallments = from.priceWithInstallments,
        discount = from.discount,
        outOfStock = from.quantityAvailable == 0,
        availableQuantity = from.sizes.sumOf { it.quantity },
        featuredPrice = PriceParser.parse(from.featuredPrice.orEmpty()),
        featuredLabel = from.featuredLabel.orEmpty()
    )
    /**
     * Detail variant. luxuryProduct is true only when brand is present and isLuxury is not 0.
     * A missing campaign or category gives the string "null" as its id. outOfStock is also
     * true when no stock quantity parses, because all() on an empty list is true.
     */
    fun toProductDetail(from: ProductDetailRemote) = FlashsaleProduct(
        id = from.id,
        name = from.name,
        brandName = from.brand?.name.orEmpty(),
        price = PriceParser.parse(from.price),
        oldPrice = PriceParser.parse(from.oldPrice),
        discount = from.discount,
        curateGuide = from.info,
        priceWithInstallments = from.priceWithInstallments,
        availableInstallments = from.campaign?.availableInstallments?.toIntOrNull() ?: 0,
        description = from.description,
        campaignId = from.campaign?.id.toString(),
        campaignName = from.campaign?.name.orEmpty(),
        category = from.category?.id.toString(),
        categoryName = from.category?.name.orEmpty(),
        luxuryProduct = (from.brand?.isLuxury ?: 0) != 0,
        modelOverview = from.model?.let { modelMeasureMapper.toModelMeasure(it) },
        images = mapImages(from), videos = mapVideos(from),
        sizes = from.sizes.mapNotNull { sizeMapper.toSizeDetail(it, from.stocks) },
        campaignTimeRemaining = from.campaign?.timeRemaining?.toIntOrNull(),
        outOfStock = from.stocks.mapNotNull { it.quantity.toIntOrNull() }.all { it == 0 },
        featuredPrice = PriceParser.parse(from.featuredPrice),
        featuredLabel = from.featuredLabel
    )
    /**
     * Images whose path is null or empty are dropped. For the rest, a base of "A/" and a path of
     * "b.jpg" give "A/b.jpg".
     */
    private fun mapImages(from: ProductDetailRemote) = from.images.filter { it.hasPath() }.map { Brand(frontCommonUrl + it.path, ImageSize.fromKey(it.context)) }
    private fun ProductImageRemote.hasPath() = path.orEmpty().isNotEmpty()
    /**
     * Only entries whose path starts with the VIDEO key are kept. They are wrapped in Brand the
     * same way images are.
     */
    private fun mapVideos(from: ProductDetailRemote) = from.videos.filter { it.isVideo() }.map { Brand(frontCommonUrl + it.path, ImageSize.fromKey(it.context)) }
    /**
     * Unlike images, the video path is read without orEmpty.
     */
    private fun ProductVideoRemote.isVideo() = path.startsWith(ImageSize.VIDEO.key)
}
