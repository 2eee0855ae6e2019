/*
 * Holds two in-memory lists: promos through getItems and setItems, and vouchers through the
 * saved-item pair.
 */
package state.holder

import preferences.LocalListStore

class PromoVoucherState : LocalListStore {
    private var vouchers : List<Any?> = mutableListOf()
    private var promos : List<Any?> = mutableListOf()

    override fun getItems(): List<Any?> = promos

    override fun getSavedItems(): List<Any?> = vouchers

    /**
     * Keeps the caller's list reference without copying it, so later changes to a mutable argument
     * show through getItems.
     */
    override fun setItems(promos: List<Any?>) {
        this.promos = promos
    }

    override fun setSavedItems(vouchers: List<Any?>) {
        this.vouchers = vouchers
    }
}
