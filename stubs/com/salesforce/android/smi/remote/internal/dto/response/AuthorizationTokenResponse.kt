// Stand-in for the Salesforce In-App Messaging SDK (not served here): the fields every token response
// carries.
package com.salesforce.android.smi.remote.internal.dto.response

interface AuthorizationTokenResponse {
    val accessToken: String
    val lastEventId: String
}
