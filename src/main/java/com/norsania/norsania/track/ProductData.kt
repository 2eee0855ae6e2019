/*
 * Product snapshot for tracking, built from a catalogue bean plus a quantity.
 */
package com.norsania.norsania.track

import com.norsania.norsania.model.v2.product.ProductBean
import com.norsania.norsania.utils.CString
import com.norsania.norsania.utils.Utils

data class ProductData(
	val productPk: Int,
	val name: String?,
	val quantity: Int,
	val price: Double,
	val brand: String?,
	val categoryId: Int?,
	val basketId: String?,
	val eventId: String?
){
	companion object Factory {
		/**
		 * Entities in the price string are replaced before it is parsed to a double. The category
		 * id stays null when the bean has none. The basket id starts as an empty string and the
		 * event id as null.
		 */
		fun createFromProductBean(product: ProductBean, quantity: Int): ProductData = ProductData(
			productPk = product.id.toInt(),
			name = product.name,
			quantity = quantity,
			price = Utils.doubleFromPriceString(CString.stringByReplacingHTMLEntities(product.pvs)),
			brand = product.brandName,
			categoryId = product.categoryPk?.toInt(),
			basketId = "",
			eventId = null
		)
	}
}
