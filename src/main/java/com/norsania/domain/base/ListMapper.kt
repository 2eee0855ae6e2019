/*
 * Extends a single-item mapper to convert whole lists, keeping element order.
 */
package com.norsania.domain.base

interface ListMapper<FROM, TO> : Mapper<FROM, TO> {

    fun map(fromList: List<FROM>): List<TO> = fromList.map { map(it) }

}
