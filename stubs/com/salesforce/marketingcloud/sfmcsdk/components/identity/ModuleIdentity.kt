// Stand-in for the Marketing Cloud push module's identity (not served here).
package com.salesforce.marketingcloud.sfmcsdk.components.identity

class ModuleIdentity(val profileId: String?)
