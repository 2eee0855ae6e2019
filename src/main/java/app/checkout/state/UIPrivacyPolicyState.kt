/*
 * Tracks whether the privacy-policy consent is shown and ticked; both start false.
 */
package app.checkout.state

data class UIPrivacyPolicyState(
    val visible: Boolean = false,
    val checked: Boolean = false,
)
