// Stand-in for the Salesforce In-App Messaging SDK's pre-chat values provider (not served here; the
// app names it messaging.PreChatFieldsListener): fills the pre-chat form fields before they are sent.
package messaging

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField

interface PreChatFieldsListener {
    suspend fun dorveNoFieldsCheck(dorveNoFields: List<PreChatField>): List<PreChatField>
}
