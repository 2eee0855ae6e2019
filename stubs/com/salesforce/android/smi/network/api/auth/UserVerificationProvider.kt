// Stand-in for the Salesforce In-App Messaging SDK (not served here): the app's answer to a challenge for
// the user's token.
package com.salesforce.android.smi.network.api.auth

interface UserVerificationProvider {
    suspend fun userVerificationChallenge(challengeReason: ChallengeReason): UserVerificationToken

    enum class ChallengeReason { INITIAL, REFRESH, RENEW, EXPIRED, MALFORMED }
}
