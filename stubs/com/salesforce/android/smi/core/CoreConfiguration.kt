// Stand-in for the Salesforce In-App Messaging SDK (not served here): the deployment the chat talks
// to (service URL, organization, deployment name), whether the user must be verified, and the
// app's locale map.
package com.salesforce.android.smi.core

import java.net.URL

data class CoreConfiguration(
    val serviceAPI: URL,
    val organizationId: String,
    val developerName: String,
    val isUserVerificationRequired: Boolean = false,
    val remoteLocaleMap: Map<String, String> = emptyMap()
)
