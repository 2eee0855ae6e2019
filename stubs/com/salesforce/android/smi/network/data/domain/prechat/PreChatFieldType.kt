// Stand-in for the Salesforce In-App Messaging SDK (not served here): the kind of a pre-chat form field.
package com.salesforce.android.smi.network.data.domain.prechat

enum class PreChatFieldType { Text, ChoiceList, Email, Number, Phone, Checkbox }
