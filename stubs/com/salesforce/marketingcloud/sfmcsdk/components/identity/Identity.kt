// Stand-in for the Marketing Cloud SDK's identity (not served here): records the profile id and
// attributes it is given.
package com.salesforce.marketingcloud.sfmcsdk.components.identity

class Identity {
    var profileId: String? = null
        private set
    val profileAttributes = mutableMapOf<String, String>()
    val registrationId: String? get() = profileId

    fun setProfileId(profileId: String) {
        this.profileId = profileId
    }

    fun setProfileAttributes(attributes: Map<String, String>) {
        profileAttributes += attributes
    }
}
