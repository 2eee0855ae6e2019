/*
 * Pairs each checkout navigation case with the NavigationCommand it leads to. The command is built
 * from CheckoutDirections when the case is created, so a consumer reads destination without
 * mapping cases itself. Cases without arguments are singletons, and the others pass their fields
 * into the direction call.
 */
package app.checkout.state

import app.checkout.CheckoutDirections
import navigation.NavigationCommand
import com.norsania.core.model.enums.BusinessType
import com.norsania.norsania.ui.checkout.fragments.solneno.uievents.SolnenoPaymentData

sealed class CheckoutNavigation(
    val destination: NavigationCommand,
) {

    data object GoToInstallmentSelection : CheckoutNavigation(
        destination = CheckoutDirections.toInstallmentList(),
    )

    /**
     * Since destination is declared in the sealed parent, equals and hashCode here compare only
     * paymentData.
     */
    data class GoToSolnenoWaiting(val paymentData: SolnenoPaymentData) : CheckoutNavigation(
        destination = CheckoutDirections.toSolnenoFragment(paymentData),
    )

    data object GoToMyAddresses : CheckoutNavigation(
        destination = CheckoutDirections.toCheckoutAddresses(),
    )

    data object GoToAddAddress : CheckoutNavigation(
        destination = CheckoutDirections.toEditAddressFragment(),
    )

    /**
     * The fields reach toCheckoutSummary in a different order than they are declared, with
     * numSellers before businessType, and businessType is passed as its enum name string.
     */
    data class GoToOrderSummary(
        val isFTB: Boolean,
        val orderGroup: String?,
        val businessType: BusinessType,
        val numSellers: Int,
    ) : CheckoutNavigation(
        destination = CheckoutDirections.toCheckoutSummary(
            isFTB,
            orderGroup,
            numSellers,
            businessType.name,
        ),
    )
}
