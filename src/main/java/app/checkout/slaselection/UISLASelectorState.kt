/*
 * Holds the selector's campaign id, its selected entry and every entry.
 */
package app.checkout.slaselection

data class UISLASelectorState(val campaignId: String,
                              val selected: UISLASelectionState?,
                              val slaList: List<UISLASelectionState>)
