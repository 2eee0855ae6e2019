// Stand-in for the Salesforce In-App Messaging SDK (not served here): the labels of a pre-chat form field.
package com.salesforce.android.smi.network.data.domain.prechat

data class PreChatLabels(val display: String)
