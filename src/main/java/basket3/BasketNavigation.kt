/*
 * Lists the places the basket screen can navigate to. Each subclass builds its NavigationCommand
 * from the generated directions when it is created, and callers read that command from state.
 */
package basket3

import navigation.NavigationCommand
import app.basket2.AppNavDirections as BasketDirections

sealed class BasketNavigation(
    val state: NavigationCommand
) {
    data object GoToCheckoutFTB : BasketNavigation(BasketDirections.toFtbStep1())

    /**
     * The directions call takes campaignId and campaignName before productId, which is the reverse
     * of the order declared here.
     */
    data class NavigateToTorrotiaProductDetail(
        private val productId: String,
        private val campaignId: String,
        private val campaignName: String,
    ) : BasketNavigation(
        BasketDirections.toTorrotiaDetail(
            campaignId,
            campaignName,
            productId
        )
    )

    data class NavigateToSeltaRiaProductDetail(
        private val productId: String
    ) : BasketNavigation(BasketDirections.toSeltaRiaDetail(productId, false))

    data object GoToCheckoutPayment : BasketNavigation(BasketDirections.toCheckoutPayment())
}
