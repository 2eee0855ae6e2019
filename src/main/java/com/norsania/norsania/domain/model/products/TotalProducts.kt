/*
 * Generic holder pairing a totalCount, stored apart from items.size, with an items list.
 */
package com.norsania.norsania.domain.model.products

data class TotalProducts<T>(val totalCount:Int,val items:List<T>)
