/*
 * Builds a ProductDetail from a response in which the product record refers by id to brand,
 * category, campaign, image, size, model and service entries. Those entries sit in keyed sections
 * of the same JSON object. A subclass supplies deserializeProduct, and deserializeProductDetail
 * then uses the ids on that product to pick entries out of each section. The sizes it finds in
 * turn choose the stock entries. Sections and ids that fail isValidJsonObject are skipped, so list
 * results come back empty rather than throwing.
 */
package com.norsania.norsania.ws.retrofit.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonObject
import com.norsania.norsania.model.homedecor.ServiceData
import com.norsania.norsania.model.product.detail.ProductDetail
import com.norsania.norsania.model.v2.product.Brand
import com.norsania.norsania.model.v2.product.CampaignBean
import com.norsania.norsania.model.v2.product.CategoryBean
import com.norsania.norsania.model.v2.product.ImageBean
import com.norsania.norsania.model.v2.product.ModelBean
import com.norsania.norsania.model.v2.product.ProductBean
import com.norsania.norsania.model.v2.product.SizeData
import com.norsania.norsania.model.v2.product.StockBean
import com.norsania.norsania.utils.isValidJsonObject

abstract class ProductBaseDeserializer {

    protected abstract fun deserializeProduct(jsonObject: JsonObject, context: JsonDeserializationContext, productId: String): ProductBean

    fun deserializeProductDetail(jsonObject: JsonObject, context: JsonDeserializationContext, productId: String): ProductDetail {

        val productDetail = ProductDetail()
        // The product must be read first, because every later lookup reads its id fields.
        val product: ProductBean = deserializeProduct(jsonObject, context, productId)


        val brand = deserializeBrand(jsonObject, context, product.brandPk)

        val category = deserializeCategory(jsonObject, context, product.categoryPk)

        val campaigns = deserializeCampaigns(jsonObject, context, product.campaign)

        val images = deserializeImages(jsonObject, context, product.image)

        val sizes = deserializeSizes(jsonObject, context, product.size)

        // Stocks depend on the sizes rather than on the product, so this step must come after
        // deserializeSizes.
        val stocks = deserializeStocks(jsonObject, context, sizes)

        val models = deserializeModels(jsonObject, context, product.model)

        val services = deserializeServices(jsonObject, context, product.service)

        productDetail.setProduct(product)
        productDetail.setBrand(brand)
        productDetail.setCategory(category)
        productDetail.setCampaigns(campaigns)
        productDetail.setImages(images)
        productDetail.setSizes(sizes)
        productDetail.setStocks(stocks)
        productDetail.setModels(models)
        productDetail.setServices(services)

        return productDetail
    }

    private fun deserializeServices(jsonObject: JsonObject, context: JsonDeserializationContext, serviceIdList: List<String>): List<ServiceData> {
        return deserializeArray(ServiceData::class.java, jsonObject, context, "service", serviceIdList)
    }

    /**
     * Model and campaign ids arrive as numbers, but the section keys are strings, so they are
     * converted first; id 42 looks up key "42".
     */
    private fun deserializeModels(jsonObject: JsonObject, context: JsonDeserializationContext, modelIdList: List<Long>): List<ModelBean> {
        val modelIdS = modelIdList.map { it.toString() }
        return deserializeArray(ModelBean::class.java, jsonObject, context, "model", modelIdS)
    }

    /**
     * Stock ids are collected from each size's stocks list in size order. For example, sizes A
     * with [1, 2] and B with [2] give stocks 1, 2, 2 when both keys exist, so a shared id is
     * repeated.
     */
    private fun deserializeStocks(jsonObject: JsonObject, context: JsonDeserializationContext, sizesList: List<SizeData>): List<StockBean> {

        var stockList = emptyList<StockBean>()

        if (isValidJsonObject(jsonObject["stock"])) {
            val listJson = jsonObject["stock"].asJsonObject

            val stockIdList = mutableListOf<Int>()
            for (sizeData in sizesList) {

                // Ids whose stock entry is missing or invalid are dropped here.
                stockIdList.addAll(sizeData.stocks.filter { isValidJsonObject(listJson[it.toString()]) })
            }

            val mainList= mutableListOf<StockBean>()
            for (stockId in stockIdList) {

                mainList.add(deserialize(context, listJson, stockId.toString(), StockBean::class.java))

            }
            stockList = mainList
        }

        return stockList
    }

    private fun deserializeSizes(jsonObject: JsonObject, context: JsonDeserializationContext, sizesIdList: List<String>): List<SizeData> {
        return deserializeArray(SizeData::class.java, jsonObject, context, "size", sizesIdList)
    }

    private fun deserializeImages(jsonObject: JsonObject, context: JsonDeserializationContext, imagesIdList: List<String>): List<ImageBean> {
        return deserializeArray(ImageBean::class.java, jsonObject, context, "image", imagesIdList)
    }

    private fun deserializeCampaigns(jsonObject: JsonObject, context: JsonDeserializationContext, campaignIdList: List<Long>): List<CampaignBean> {
        val campaignIdS = campaignIdList.map { it.toString() }
        return deserializeArray(CampaignBean::class.java, jsonObject, context, "campaign", campaignIdS)
    }

    private fun deserializeBrand(jsonObject: JsonObject, context: JsonDeserializationContext, brandPk: Int): Brand? {
        return deserializeObject(Brand::class.java, jsonObject, context, "brand", brandPk.toString())
    }

    private fun deserializeCategory(jsonObject: JsonObject, context: JsonDeserializationContext, categoryPk: String): CategoryBean? {
        return deserializeObject(CategoryBean::class.java, jsonObject, context, "category", categoryPk)
    }

    /**
     * When the section or the id entry is missing, an empty JSON object is deserialized instead.
     * The result is then whatever Gson builds from {} for that class, rather than a skipped value.
     */
    private fun <T> deserializeObject(clazz: Class<T>, jsonObject: JsonObject, context: JsonDeserializationContext, objectKey: String, id: String): T? {

        var stringObjectKey = JsonObject()

        if (isValidJsonObject(jsonObject[objectKey])) {

            if (isValidJsonObject(jsonObject[objectKey].asJsonObject[id]))
                stringObjectKey = jsonObject[objectKey].asJsonObject[id].asJsonObject

        }
        return context.deserialize(stringObjectKey, clazz)
    }

    /**
     * Results follow the order of idList, not the JSON order, and ids without a valid entry are
     * left out. For example, ids ["7", "9"] with only "9" present give one item.
     */
    private fun <T> deserializeArray(clazz: Class<T>, jsonObject: JsonObject, context: JsonDeserializationContext, objectKey: String, idList: List<String>): List<T> {

        var list = emptyList<T>()

        if (isValidJsonObject(jsonObject[objectKey])) {
            val listJson = jsonObject[objectKey].asJsonObject

            val validIds = idList.filter { isValidJsonObject(listJson[it]) }

            val mainList = mutableListOf<T>()
            for (validId in validIds) {

                mainList.add(deserialize(context, listJson, validId, clazz))

            }
            list = mainList
        }

        return list
    }

    /**
     * Callers must first check that the id entry is a valid object, because asJsonObject is called
     * here without a guard.
     */
    private fun <T> deserialize(context: JsonDeserializationContext, listJson: JsonObject, id: String, clazz: Class<T>): T {
        return context.deserialize(listJson[id].asJsonObject, clazz)
    }

    /**
     * Returns the first key of the object in insertion order. It throws NoSuchElementException
     * when the object is empty.
     */
    fun getFirstValue(jsonObject: JsonObject): String {
        return jsonObject.entrySet().iterator().next().key
    }
}
