package app.checkout.state

/** The privacy-policy consent's state under the name the checkout screens give it. */
typealias PrivacyPolicyState = UIPrivacyPolicyState
