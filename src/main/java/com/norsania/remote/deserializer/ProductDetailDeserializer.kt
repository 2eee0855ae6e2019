/*
 * Builds a ProductDetailRemote from a response split into sections ("product", "brand",
 * "category", "campaign", "image", "video", "size", "stock", "model"), each an object keyed by id.
 * deserializeProduct takes the first product entry and reads the ids it lists. It then resolves
 * each id in its section through the helpers, and each helper hands the entries to the
 * deserialization context. A missing section or id gives an empty list or an object built from {},
 * so the parse goes on.
 */
package com.norsania.remote.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.norsania.remote.model.products.ProductImageRemote
import com.norsania.remote.model.products.ProductStockRemote
import com.norsania.remote.model.products.ProductVideoRemote
import com.norsania.remote.model.products.detail.ProductBrandDetailRemoteV2
import com.norsania.remote.model.products.detail.ProductCampaignDetailRemote
import com.norsania.remote.model.products.detail.ProductCategoryDetailRemote
import com.norsania.remote.model.products.detail.ProductDetailDeserializerModel
import com.norsania.remote.model.products.detail.ProductDetailRemote
import com.norsania.remote.model.products.detail.ProductModelDetailRemote
import com.norsania.remote.model.products.detail.ProductSizeDetailRemote

import app.network.error.isJsonTrue

import java.lang.reflect.Type

/**
 * Builds a [ProductDetailRemote] from a response whose parts (product, brand, sizes, stock...) are keyed by id.
 */
class ProductDetailDeserializer : JsonDeserializer<ProductDetailRemote> {

    //Helpers
    private fun <T : Any> deserializeList(
        type: Class<T>,
        json: JsonObject,
        context: JsonDeserializationContext,
        field: String,
        list: List<String>
    ): List<T> =
        if (json[field].isJsonTrue()) {
            // Keys come from the product's own id list, and each is kept only if its entry passes
            // isJsonTrue. The result therefore follows the product's order. Example: ids ["3","7"]
            // with only "7" in the section give one item.
            json[field].asJsonObject.run {
                list.filter { key ->
                    get(key).isJsonTrue()
                }.map { key ->
                    deserializeItem(context, this, key, type)
                }
            }
        } else {
            // A section that fails isJsonTrue yields an empty list, whatever ids the product
            // lists.
            listOf()
        }

    /**
     * The entry is converted with asJsonObject, so callers filter keys with isJsonTrue before
     * calling this.
     */
    private fun <T : Any> deserializeItem(
        context: JsonDeserializationContext,
        json: JsonObject,
        key: String,
        type: Class<T>
    ): T =
        context.deserialize(json[key].asJsonObject, type)

    private fun <T : Any> deserializeObject(
        type: Class<T>,
        json: JsonObject,
        context: JsonDeserializationContext,
        field: String,
        pk: String
    ): T {
        // When the section or the pk is absent, an empty JsonObject is deserialized instead. The
        // result is whatever the type builds from {}, never null.
        val productJson =
            if (json[field].isJsonTrue() && json[field].asJsonObject[pk].isJsonTrue()) {
                json[field].asJsonObject[pk].asJsonObject
            } else {
                JsonObject()
            }

        return context.deserialize(productJson, type)
    }

    private fun deserializeBrand(
        json: JsonObject,
        context: JsonDeserializationContext,
        brandPk: Int
    ): ProductBrandDetailRemoteV2 =
        deserializeObject(
            ProductBrandDetailRemoteV2::class.java,
            json,
            context,
            "brand",
            brandPk.toString()
        )

    /**
     * Pks are numbers, so each goes through toLong before becoming a key. A value such as 12.0
     * matches the key "12".
     */
    private fun deserializeCampaigns(
        json: JsonObject,
        context: JsonDeserializationContext,
        campaigns: List<Number>
    ): List<ProductCampaignDetailRemote> =
        deserializeList(
            ProductCampaignDetailRemote::class.java,
            json,
            context,
            "campaign",
            campaigns.map { campaignPk ->
                campaignPk.toLong().toString()
            }
        )

    private fun deserializeCategory(
        json: JsonObject,
        context: JsonDeserializationContext,
        categoryPk: String
    ): ProductCategoryDetailRemote =
        deserializeObject(
            ProductCategoryDetailRemote::class.java,
            json,
            context,
            "category",
            categoryPk
        )

    /**
     * A null image list is treated as empty, so the result is an empty list.
     */
    private fun deserializeImages(
        json: JsonObject,
        context: JsonDeserializationContext,
        images: List<String>?
    ): List<ProductImageRemote> =
        deserializeList(
            ProductImageRemote::class.java,
            json,
            context,
            "image",
            images.orEmpty()
        )

    /**
     * Model pks are normalized to whole-number keys the same way campaigns are.
     */
    private fun deserializeModels(
        json: JsonObject,
        context: JsonDeserializationContext,
        models: List<Number>?
    ): List<ProductModelDetailRemote> =
        deserializeList(
            ProductModelDetailRemote::class.java,
            json,
            context,
            "model",
            models.orEmpty().map { modelPk ->
                modelPk.toLong().toString()
            }
        )

    private fun deserializeSizes(
        json: JsonObject,
        context: JsonDeserializationContext,
        sizes: List<String>?
    ): List<ProductSizeDetailRemote> =
        deserializeList(
            ProductSizeDetailRemote::class.java,
            json,
            context,
            "size",
            sizes.orEmpty()
        )

    /**
     * Each stock id is converted with toInt and then turned into a key. Stocks are flattened in
     * size order, and within a size in the order of its stocks list. Example: stocks [5, 9] with
     * only "5" in the stock section give one stock.
     */
    private fun deserializeStocks(
        json: JsonObject,
        context: JsonDeserializationContext,
        sizes: List<ProductSizeDetailRemote>?
    ): List<ProductStockRemote> =
        if (json["stock"].isJsonTrue()) {
            // Stock ids are taken from the parsed sizes, so this runs only after sizes are built.
            json["stock"].asJsonObject.run {
                sizes.orEmpty().flatMap { size ->
                    size.stocks.filter {
                        get(it.toInt().toString()).isJsonTrue()
                    }.map {
                        deserializeItem(context, this, it.toInt().toString(), ProductStockRemote::class.java)
                    }
                }
            }
        } else {
            listOf()
        }

    private fun deserializeVideos(
        json: JsonObject,
        context: JsonDeserializationContext,
        videos: List<String>?
    ): List<ProductVideoRemote> =
        deserializeList(
            ProductVideoRemote::class.java,
            json,
            context,
            "video",
            videos.orEmpty()
        )

    private fun deserializeProduct(
        json: JsonObject,
        context: JsonDeserializationContext
    ): ProductDetailRemote =
        when {
            // Only the first entry of the product section is read. Its key becomes the product id,
            // and toLong throws on a non-numeric key.
            json["product"].isJsonTrue() -> json["product"].asJsonObject.let { productJson ->
                if (json["product"].asJsonObject[productJson.firstKey()].isJsonTrue()) {
                    val product = context.deserialize<ProductDetailDeserializerModel>(
                        json["product"].asJsonObject[productJson.firstKey()].asJsonObject,
                        ProductDetailDeserializerModel::class.java
                    ).apply {
                        // The id comes from the section key, not from the product body.
                        id = productJson.firstKey().toLong()
                    }

                    val brand = deserializeBrand(json, context, product.getBrandPk())
                    val category = deserializeCategory(json, context, product.getCategoryPk())
                    // Only the first campaign that resolves is kept. Later campaign ids are
                    // dropped.
                    val campaign = deserializeCampaigns(json, context, product.campaign).firstOrNull()
                    val images = deserializeImages(json, context, product.image)
                    val videos = deserializeVideos(json, context, product.video)
                    // Only size keys present in the size section are used, so indexes stay aligned
                    // with the parsed sizes.
                    val sizeKeys = if (json["size"].isJsonTrue()) {
                        product.size.filter { json["size"].asJsonObject[it].isJsonTrue() }
                    } else {
                        listOf()
                    }
                    // Example: product sizes ["a","b","c"] with only a and c in the size section
                    // give sizeKeys [a, c]. Parsed size 0 then gets "a" and size 1 gets "c" as the
                    // first copy argument.
                    val sizes = deserializeSizes(json, context, sizeKeys).mapIndexed { index, size ->
                        size.copy(sizeKeys[index])
                    }
                    // Stock lookup depends on the sizes built above, so it must stay after them.
                    val stocks = deserializeStocks(json, context, sizes)
                    // As with campaigns, only the first resolved model is kept.
                    val model = deserializeModels(json, context, product.model).firstOrNull()

                    // Null text fields become empty strings and a missing raw price becomes 0.0.
                    // pvs is mapped to the current price and pvp to the old price.
                    ProductDetailRemote(
                        id = product.id.toString(),
                        name = product.name.orEmpty(),
                        price = product.pvs.orEmpty(),
                        priceRaw = product.pvsRaw?.toDouble() ?: 0.0,
                        oldPrice = product.pvp.orEmpty(),
                        description = product.description.orEmpty(),
                        info = product.info.orEmpty(),
                        priceWithInstallments = product.priceWithInstallments.orEmpty(),
                        discount = product.productDiscount,
                        brand = brand,
                        campaign = campaign,
                        category = category,
                        images = images,
                        videos = videos,
                        model = model,
                        sizes = sizes,
                        stocks = stocks,
                        featuredPrice = product.featuredPrice.orEmpty(),
                        featuredLabel = product.featuredPriceText.orEmpty()
                    )
                } else {
                    // A first product entry that fails isJsonTrue gives an empty detail, and no
                    // other section is read.
                    ProductDetailRemote()
                }
            }
            else -> ProductDetailRemote()
        }

    /**
     * Requires at least one entry, because next() throws on an empty object.
     */
    private fun JsonObject.firstKey(): String = entrySet().iterator().next().key

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ProductDetailRemote = if (json.isJsonObject) {
        // Top-level input that is not an object skips all parsing and returns an empty detail.
        json.asJsonObject.run {
            deserializeProduct(this, context)
        }
    } else {
        ProductDetailRemote()
    }

    companion object

}
