/*
 * Navigation target that reopens the order dialog for a given pk and quantity.
 */
package com.norsania.norsania.ui.briteria

import com.norsania.norsania.ui.base.arch.Route

sealed class BriteRiaRoute: Route() {
    data class ReopenOrderDialog(val pk: Int, val quantity: Int): BriteRiaRoute()
}
