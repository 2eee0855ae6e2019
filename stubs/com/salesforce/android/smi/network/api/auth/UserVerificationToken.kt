// Stand-in for the Salesforce In-App Messaging SDK (not served here): a token that proves who the user is.
package com.salesforce.android.smi.network.api.auth

data class UserVerificationToken(
    val type: UserVerificationType,
    val token: String
) {
    enum class UserVerificationType { JWT }
}
