/*
 * Forwards analytics events to the Salesforce Marketing Cloud SDK. visitItem dispatches by event
 * type. Registration, member, profile, account and session events set the SDK profile id to the
 * member id and register a push token. User-information events send the email as a profile
 * attribute. Each path reaches the SDK only through SFMCSdk.requestSdk and does its work in the
 * matching InSdk method inside that callback. The appSession label supplies the push token.
 */
package app.solbelix

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import app.analytics2.AnalyticsEvent
import app.analytics2.EmailRegistration
import app.analytics2.FacebookRegistration
import app.analytics2.GoogleRegistration
import app.analytics2.MemberEvent
import app.analytics2.MemberSessionEvent
import app.analytics2.MemberAccountEvent
import app.analytics2.MemberProfileEvent
import app.analytics2.UserInformation
import app.cardform.FieldState
import logging.Logger2
import app.tracking4.AnalyticsListener
import app.visitor.ItemVisitor

class SalesforceIdentitySync(private val appSession: FieldState) : AnalyticsListener,
    ItemVisitor {

    private fun identifyMember(event: AnalyticsEvent) {
        // A missing or zero id logs a warning and skips identification.
        if (event.id == null || event.id == 0L) {
            Logger2.warn("Member ID is null. Cannot identify member in Salesforce Marketing Cloud.")
            return
        }

        // The SDK instance is reachable only inside this callback, so the profile id is set there
        // rather than in this method.
        SFMCSdk.requestSdk { sfmc ->
            identifyMemberInSdk(event, this, sfmc)
        }
    }

    private fun identifyMemberInSdk(
        event: AnalyticsEvent,
        syncListener: SalesforceIdentitySync,
        sfmc: SFMCSdk,
    ) {
        Logger2.debug("Identifying member. Event:${event}, memberId: ${event.id}")
        // A null id would become the string "null" here; identifyMember skips such events.
        sfmc.identity.setProfileId(event.id.toString())
        Logger2.debug("Salesforce registrationId: ${sfmc.identity.registrationId}")
        // Inside the MobilePush block, the push token is set only when the session label is
        // non-null. The contact key logged afterwards is the profile id set just above.
        sfmc.mp {
            syncListener.appSession.label?.let { token ->
                Logger2.debug("Setting push token for MobilePush Module")
                it.pushMessageManager.setPushToken(token)
            }
            Logger2.debug("Registered contactKey for MobilePush Module: ${it.moduleIdentity.profileId}")
        }
    }

    private fun updateContactAttributes(event: UserInformation) {
        Logger2.debug("Updating Contact Attributes. Event:${event}, memberId: ${event.id}")

        SFMCSdk.requestSdk { sfmc ->
            updateContactAttributesInSdk(event, sfmc)
        }
    }

    private fun updateContactAttributesInSdk(event: UserInformation, sfmc: SFMCSdk) {
        // Only the email is sent, under the attribute key "email".
        sfmc.identity.setProfileAttributes(mapOf("email" to event.email))
    }

    /**
     * The first matching branch wins, so order only matters if one listed type extends another.
     * Any type not listed falls to Unit and is ignored.
     */
    override fun visitItem(event: AnalyticsEvent) {
        when (event) {
            is EmailRegistration -> identifyMember(event)
            is FacebookRegistration -> identifyMember(event)
            is GoogleRegistration -> identifyMember(event)
            is MemberProfileEvent -> identifyMember(event)
            is MemberAccountEvent -> identifyMember(event)
            is MemberEvent -> identifyMember(event)
            is MemberSessionEvent -> identifyMember(event)
            is UserInformation -> updateContactAttributes(event)
            else -> Unit
        }
    }
}
