/*
 * Lets callers read a size's name and quantity; either getter may return null.
 */
package com.norsania.norsania.model.v2.product

interface SizeDataInterface {

    fun getSizeName(): String?

    fun getSizeQuantity(): Int?
}
