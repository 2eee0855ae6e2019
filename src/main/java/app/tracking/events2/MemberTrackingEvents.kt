package app.tracking.events2

import analytics.tracking.Analytics
import api.NotificationApi
import events.CouponSelectedEvent
import app.analytics2.LoginException
import events.OrderSelectedEvent
import app.analytics2.ScreenViewLogin
import app.analytics2.ScreenViewStartLogin
import app.analytics2.UserInformation
import app.tracking.MemberTracking
import parsing.toLongOrDefault
import com.norsania.core.model.enums.BusinessType
import io.DateTimeFormats
import member2.Member

/**
 * Sends member and navigation events to the analytics sink. Profile data goes through the header
 * channel, session events through the section channel and screen events through the action
 * channel.
 */
class MemberTrackingEvents(
    private val tracking: Analytics,
    private val notificationsRepository: NotificationApi
) {

    fun trackMemberCreated(
        member: Member,
        memberTracking: MemberTracking
    ) {
        // Builds the profile snapshot sent as the tracking header. A missing purchase date, Criteo
        // status or activation date becomes an empty string rather than null.
        val userInformation = UserInformation(
            clientId = member.memberId,
            firstName = member.name,
            lastName = member.lastName1 + " " + member.lastName2,
            birthDate = member.birthdate,
            memberId = member.email,
            phoneNumber = member.phone,
            country = "BR",
            memberNumberFanshop = "BR" + member.memberId,
            premium = member.hasPremium,
            fanshop = member.hasFanShop,
            gender = member.sex.code.uppercase(),
            firstPurchaseDate = memberTracking.firstPurchaseDate.orEmpty(),
            lastPurchaseDate = memberTracking.lastPurchaseDate.orEmpty(),
            activationDate = member.registeredDate?.let {
                // This runs only when a registration date exists. Otherwise activationDate stays
                // empty.
                DateTimeFormats.dateTimeFormatter().format(it)
            }.orEmpty(),
            channels = member.channels,
            criteoStatus = memberTracking.criteoStatus.orEmpty(),
            businessType = BusinessType.FLASH_SALES,
            communicationFrequency = member.communicationFrequency,
            cpf = member.cpf,
            pushNotifications = notificationsRepository.isEnabled()
        )

        tracking.trackEvent(userInformation)
    }

    fun trackSessionCleared() {
        tracking.trackException(LoginException())
    }

    fun trackCouponSelected(couponName: String?) {
        // A null coupon name becomes an empty string before conversion. -1 is the default handed
        // to toLongOrDefault.
        tracking.trackEvent(CouponSelectedEvent(couponName.orEmpty().toLongOrDefault(-1L)))
    }

    fun trackSessionEnded() {
        tracking.trackException(LoginException())
    }

    fun trackOrderSelected(orderId: String?) {
        // A null order id is handled the same way as a coupon name, with -1 as the default id.
        tracking.trackEvent(OrderSelectedEvent(orderId.orEmpty().toLongOrDefault(-1L)))
    }

    fun trackFlashSaleStarted() {
        tracking.trackScreenView(ScreenViewLogin(BusinessType.FLASH_SALES))
    }

    fun trackFlashSaleEnded() {
        tracking.trackScreenView(ScreenViewStartLogin(BusinessType.FLASH_SALES))
    }

}
