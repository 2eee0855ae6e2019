/*
 * Tests one menu section; implementations return true for sections to exclude.
 */
package com.norsania.norsania.data.net.search

interface MenuFilterPredicate {
    fun evaluate(it: MenuItemChildren): Boolean
}
