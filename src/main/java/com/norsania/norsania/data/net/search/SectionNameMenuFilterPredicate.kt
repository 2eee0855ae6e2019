/*
 * Flags menu sections whose name, ignoring case, is categories or next, so MenuFilter removes
 * them.
 */
package com.norsania.norsania.data.net.search

import javax.inject.Inject

class SectionNameMenuFilterPredicate @Inject constructor() : MenuFilterPredicate {

    companion object {
        private val excluded = listOf("categories", "next")
    }

    /**
     * lowercase uses the root locale, so 'NEXT' matches.
     */
    override fun evaluate(it: MenuItemChildren): Boolean = it.section.lowercase() in excluded
}
