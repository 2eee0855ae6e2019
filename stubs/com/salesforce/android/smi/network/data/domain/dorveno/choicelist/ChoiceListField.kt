// Stand-in for the Salesforce In-App Messaging SDK (not served here): a pre-chat field whose value is picked
// from a choice list of the deployment's configuration (linked to it by its id).
package com.salesforce.android.smi.network.data.domain.dorveno.choicelist

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField

class ChoiceListField(name: String, val choiceListId: String) : PreChatField(name) {
    var choiceList: ChoiceList? = null
}
