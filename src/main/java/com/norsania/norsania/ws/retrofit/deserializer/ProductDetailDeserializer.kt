/*
 * Builds a ProductDetail from a Gson JSON tree, returning an empty ProductDetail when the input is
 * not a JSON object. Object input goes to the inherited three-argument deserializeProductDetail
 * with an empty id. This class supplies the deserializeProduct override, which locates the product
 * under the "product" node without using that id.
 */
package com.norsania.norsania.ws.retrofit.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.norsania.norsania.model.product.detail.ProductDetail
import com.norsania.norsania.model.v2.product.ProductBean
import com.norsania.norsania.utils.isValidJsonObject
import java.lang.reflect.Type

class ProductDetailDeserializer : ProductBaseDeserializer(), JsonDeserializer<ProductDetail> {

    /**
     * Transforms a JsonObject into a product detail
     */
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ProductDetail {
        return if (json.isJsonObject) {
            deserializeProductDetail(json.asJsonObject, context)
        } else {
            ProductDetail()
        }
    }

    /**
     * Transforms the product detail
     * @param jsonObject the node which contains product detail information
     *
     * @return the deserialized product detail
     */
    private fun deserializeProductDetail(jsonObject: JsonObject, context: JsonDeserializationContext): ProductDetail {
        // The empty id is never read by this class's deserializeProduct, which picks the product
        // key from the JSON itself.
        return deserializeProductDetail(jsonObject, context, "")
    }

    /**
     * Takes the key that getFirstValue returns for the "product" object and deserializes the
     * object stored under it. If getFirstValue returns "123" for {"product":{"123":{...}}}, the
     * result is a ProductBean with id 123.
     */
    override fun deserializeProduct(jsonObject: JsonObject, context: JsonDeserializationContext, productId: String): ProductBean {
        val nodeProducts = jsonObject.get("product")
        var productBean: ProductBean
        if (isValidJsonObject(nodeProducts)) {
            val nodeProduct = nodeProducts
            val nodeId = getFirstValue(nodeProduct.asJsonObject)
            if (isValidJsonObject(nodeProducts.asJsonObject.get(nodeId))) {
                val nodeProductData = nodeProducts.asJsonObject.get(nodeId)
                productBean = context.deserialize(nodeProductData.asJsonObject, ProductBean::class.java)
                // parseLong throws NumberFormatException when the key is not a decimal number, and
                // nothing here catches it.
                productBean.id = java.lang.Long.parseLong(nodeId)
            } else {
                // The entry under the key is missing or not an object, so the result is an empty
                // ProductBean with no id set.
                productBean = ProductBean()
            }
        } else {
            productBean = ProductBean()
        }

        return productBean
    }
}
