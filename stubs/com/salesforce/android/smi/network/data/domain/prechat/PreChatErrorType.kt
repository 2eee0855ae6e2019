// Stand-in for the Salesforce In-App Messaging SDK (not served here): the validation result of a
// pre-chat form field.
package com.salesforce.android.smi.network.data.domain.prechat

enum class PreChatErrorType { None, RequiredField }
