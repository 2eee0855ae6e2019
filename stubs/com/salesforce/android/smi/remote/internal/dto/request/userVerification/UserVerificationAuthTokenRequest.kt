// Stand-in for the Salesforce In-App Messaging SDK (not served here): the request that trades a verified
// user's token for an access token.
package com.salesforce.android.smi.remote.internal.dto.request.userVerification

import com.salesforce.android.smi.network.api.auth.UserVerificationToken.UserVerificationType

data class UserVerificationAuthTokenRequest(
    val orgId: String,
    val developerName: String,
    val deviceId: String,
    val capabilitiesVersion: String,
    val userVerificationType: UserVerificationType,
    val customerIdentityToken: String
)
