// Stand-in for the Salesforce In-App Messaging SDK (not served here): the fields every token request
// carries.
package com.salesforce.android.smi.remote.internal.dto.request.unauthenticated

interface AuthorizationTokensRequest {
    val orgId: String
    val developerName: String
    val deviceId: String
    val capabilitiesVersion: String
}
