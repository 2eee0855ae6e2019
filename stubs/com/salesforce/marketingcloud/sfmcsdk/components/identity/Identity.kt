// Stand-in for the Marketing Cloud SDK's identity (not served here): keeps the profile id it is given.
package com.salesforce.marketingcloud.sfmcsdk.components.identity

class Identity {
    var profileId: String? = null
        private set
    val registrationId: String? get() = profileId

    fun setProfileId(profileId: String) {
        this.profileId = profileId
    }

    fun setProfileAttributes(attributes: Map<String, String>) {
    }
}
