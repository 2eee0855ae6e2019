/*
 * Builds a user profile event from a Member and its MemberTracking data and sends it to Analytics,
 * and also reports session, coupon, order and flash-sale screen steps. The profile mixes stored
 * member data, fixed country and business-type values, and the notification setting read from
 * NotificationApi when the event is built.
 */
package app.tracking.events2

import analytics.tracking.Analytics
import api.NotificationApi
import app.analytics2.MemberSessionEvent
import app.analytics2.LoginException
import app.analytics2.MemberAccountEvent
import app.analytics2.ScreenViewLogin
import app.analytics2.ScreenViewStartLogin
import app.analytics2.UserInformation
import app.tracking.MemberTracking
import parsing.toLongOrDefault
import com.norsania.core.model.enums.BusinessType
import io.DateTimeFormats
import member2.Member

class MemberTrackingEvents(
    private val tracking: Analytics,
    private val notificationsRepository: NotificationApi
) {

    fun trackMemberCreated(
        member: Member,
        memberTracking: MemberTracking
    ) {
        val userInformation = UserInformation(
            id = member.id,
            name = member.name,
            surname = member.lastName1 + " " + member.lastName2,
            birthDate = member.birthdate,
            email = member.email,
            phone = member.phone,
            country = "BR",
            matchingID = "BR" + member.id,
            premium = member.hasPremium(),
            fanShop = member.hasFanShop(),
            gender = member.sex.code.uppercase(),
            firstPurchaseDate = memberTracking.firstPurchaseDate.orEmpty(),
            lastPurchaseDate = memberTracking.lastPurchaseDate.orEmpty(),
            leadDate = member.registeredDate?.let {
                // A null registration date is sent as an empty string rather than a formatted
                // date.
                DateTimeFormats.dateTimeFormatter().format(it)
            }.orEmpty(),
            channels = member.channels,
            criteoStatus = memberTracking.criteoStatus.orEmpty(),
            type = BusinessType.FLASH_SALES,
            communicationFrequency = member.communicationFrequency,
            cpfNumber = member.cpf,
            systemNotificationEnabled = notificationsRepository.isEnabled()
        )

        tracking.trackEvent(userInformation)
    }

    fun trackSessionCleared() {
        // Sends the same LoginException as trackSessionEnded, so the two calls look identical in
        // the analytics data.
        tracking.trackException(LoginException())
    }

    fun trackCouponSelected(couponName: String?) {
        // A null coupon name becomes an empty string before conversion, with -1L passed as the
        // fallback.
        tracking.trackEvent(MemberSessionEvent(couponName.orEmpty().toLongOrDefault(-1L)))
    }

    fun trackSessionEnded() {
        tracking.trackException(LoginException())
    }

    fun trackOrderSelected(orderId: String?) {
        tracking.trackEvent(MemberAccountEvent(orderId.orEmpty().toLongOrDefault(-1L)))
    }

    fun trackFlashSaleStarted() {
        tracking.trackScreenView(ScreenViewLogin(BusinessType.FLASH_SALES))
    }

    fun trackFlashSaleEnded() {
        tracking.trackScreenView(ScreenViewStartLogin(BusinessType.FLASH_SALES))
    }

}
