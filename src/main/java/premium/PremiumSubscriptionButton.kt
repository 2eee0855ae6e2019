/*
 * Holds a subscription button's optional text, description and cancel-or-subscribe action.
 */
package premium

data class PremiumSubscriptionButton(
    val buttonText: String?,
    val description: String?,
    val action: PremiumSubscriptionAction?
) {

    enum class PremiumSubscriptionAction {
        CANCEL,
        SUBSCRIBE
    }
}
