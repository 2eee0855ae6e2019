/*
 * Drops the sections SectionNameMenuFilterPredicate matches and keeps the rest in their original
 * order.
 */
package com.norsania.norsania.data.net.search

import javax.inject.Inject

class MenuFilter @Inject constructor(
    private val predicate: SectionNameMenuFilterPredicate
) {
    fun filter(items: List<MenuItemChildren>) = items.filterNot { predicate.evaluate(it) }
}
