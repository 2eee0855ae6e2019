package com.norsania.norsania.marketplace.view.productListing

/**
 * Interface that defines, with what conditions should be shown this footer with a loading spinner
 * that indicates the user more items are being loaded to the list
 */
interface FooterBehavior {
    fun hideFooter()
    /**
     * Checked by the lazy loader on each downward scroll near the bottom; false hides the footer.
     */
    fun shouldShowFooter() : Boolean
    fun showFooter()
}
