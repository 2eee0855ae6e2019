/*
 * Builds RelatedProducts from a Gson JSON tree in two passes. The first pass reads the product ids
 * from the "_product" array inside the first entry of "productList". The second pass builds one
 * ProductDetail per id through the inherited deserializeProductDetail. This class's
 * deserializeProduct override looks up each id under the "product" node. When the input is not a
 * JSON object, the result is an empty RelatedProducts.
 */
package com.norsania.norsania.ws.retrofit.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.norsania.norsania.model.product.RelatedProducts
import com.norsania.norsania.model.product.detail.ProductDetail
import com.norsania.norsania.model.v2.product.ProductBean
import com.norsania.norsania.utils.isValidJsonObject
import java.lang.reflect.Type

/**
 * Deserialize the json response in the related product object
 */
class RelatedProductsDeserializer : ProductBaseDeserializer(), JsonDeserializer<RelatedProducts> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): RelatedProducts {
        return if (json.isJsonObject) {
            // The ids are read first because they decide which entries under "product" get
            // deserialized and in what order.
            val productsList = deserializeProductList(json.asJsonObject, context)
            val products = deserializeProducts(json.asJsonObject, context, productsList)

            val relatedProducts = RelatedProducts()
            relatedProducts.setProducts(products)

            relatedProducts
        } else {
            RelatedProducts()
        }

    }

    /**
     * The output keeps the order and count of the ids, so a duplicate id produces a duplicate
     * entry and an empty id list produces an empty list.
     */
    private fun deserializeProducts(jsonObject: JsonObject, context: JsonDeserializationContext, productsIds: List<String>): List<ProductDetail> {

        val products = ArrayList<ProductDetail>(productsIds.size)
        for (productsId in productsIds) {
            products.add(deserializeProductDetail(jsonObject, context, productsId))
        }
        return products
    }

    /**
     * Reads the object under productList at the key that getFirstValue returns, then that object's
     * "_product" value. If the key is "x" in {"productList":{"x":{"_product":["12","34"]}}}, the
     * result is ["12","34"].
     */
    private fun deserializeProductList(jsonObject: JsonObject, context: JsonDeserializationContext): List<String> {
        val nodeProductList = jsonObject.getAsJsonObject("productList")
        val firstValue = getFirstValue(nodeProductList)
        val nodeProductSale = nodeProductList.getAsJsonObject(firstValue)
        if (nodeProductSale["_product"].isJsonArray) {
            // The anonymous TypeToken subclass keeps the generic type ArrayList<String>, so Gson
            // knows the element type even though generics are erased at runtime.
            return context.deserialize(nodeProductSale.getAsJsonArray("_product"), object : TypeToken<ArrayList<String>>() {

            }.type)
        } else {
            // Only an array yields ids; any other "_product" value gives no related products.
            return ArrayList()
        }
    }

    /**
     * Looks up the given productId directly under "product", so id "12" reads product["12"] and
     * sets id 12. A missing or non-object entry gives an empty ProductBean.
     */
    override fun deserializeProduct(jsonObject: JsonObject, context: JsonDeserializationContext, productId: String): ProductBean {

        val nodeProducts = jsonObject.get("product")
        var productBean: ProductBean
        if (isValidJsonObject(nodeProducts) && isValidJsonObject(nodeProducts.asJsonObject.get(productId))) {
            val nodeProductDetail = nodeProducts.asJsonObject.get(productId)
            productBean = context.deserialize(nodeProductDetail.asJsonObject, ProductBean::class.java)
            productBean.id = java.lang.Long.parseLong(productId)
        } else {
            productBean = ProductBean()
        }

        return productBean
    }

}
