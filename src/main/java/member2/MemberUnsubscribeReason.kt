/*
 * Records why a member unsubscribes: one flag per fixed reason, plus free text in others for any
 * reason not covered.
 */
package member2

data class MemberUnsubscribeReason(
        val shipmentCost: Boolean,
        val deliveryTime: Boolean,
        val orderProblem: Boolean,
        val brandsSelection: Boolean,
        val productsSelection: Boolean,
        val price: Boolean,
        val customerService: Boolean,
        val userExperience: Boolean,
        val others: String
)
