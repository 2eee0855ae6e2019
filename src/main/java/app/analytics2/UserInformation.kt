/*
 * Carries a user profile as an analytics event with an empty category and the given business type.
 * Every constructor value except id, matchingID and systemNotificationEnabled is copied into a
 * property declared in the body, and systemNotificationEnabled is set in the init block at the
 * end. equals and hashCode go through all twenty values in the same order. toString prints all
 * twenty, including the contact details.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType
import java.time.LocalDate

/**
 * id overrides the base id, which stays at its null default, so reading id through an
 * AnalyticsEvent reference still returns this value.
 */
class UserInformation(
    override val id: Long?,
    name: String,
    surname: String,
    birthDate: LocalDate?,
    email: String,
    phone: String,
    country: String,
    private val matchingID: String,
    premium: Boolean,
    fanShop: Boolean,
    gender: String,
    firstPurchaseDate: String,
    lastPurchaseDate: String,
    leadDate: String,
    channels: List<String>,
    criteoStatus: String,
    type: BusinessType,
    communicationFrequency: String,
    cpfNumber: String,
    systemNotificationEnabled: Boolean,
) : AnalyticsEvent(category = "", businessType = type) {

    /**
     * Body properties like this one turn plain constructor values into private fields. That lets
     * equals, hashCode and toString read them, including on the other instance.
     */
    private val name: String = name

    private val surname: String = surname

    private val gender: String = gender

    private val birthDate: LocalDate? = birthDate

    val email: String = email

    private val phone: String = phone

    private val country: String = country

    private val premium: Boolean = premium

    /**
     * Gives public read-only access to the private premium flag.
     */
    val isPremium: Boolean
        get() = premium

    private val firstPurchaseDate: String = firstPurchaseDate

    private val lastPurchaseDate: String = lastPurchaseDate

    /**
     * The list is stored as passed, not copied. If the caller later mutates it, this object's
     * equals and hashCode results change with it.
     */
    val channels: List<String> = channels

    private val criteoStatus: String = criteoStatus

    private val leadDate: String = leadDate

    private val type: BusinessType = type

    private val fanShop: Boolean = fanShop

    private val communicationFrequency: String = communicationFrequency

    private val cpfNumber: String = cpfNumber

    /**
     * This property is declared without an initializer, so the init block below must assign it
     * before construction completes.
     */
    private val systemNotificationEnabled: Boolean

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserInformation) return false

        // id and birthDate are nullable, and != compares them null-safely, so two users with null
        // ids match on that field.
        if (id != other.id) return false
        if (name != other.name) return false
        if (surname != other.surname) return false
        if (birthDate != other.birthDate) return false
        if (email != other.email) return false
        if (phone != other.phone) return false
        if (country != other.country) return false
        if (matchingID != other.matchingID) return false
        if (premium != other.premium) return false
        if (fanShop != other.fanShop) return false
        if (gender != other.gender) return false
        if (firstPurchaseDate != other.firstPurchaseDate) return false
        if (lastPurchaseDate != other.lastPurchaseDate) return false
        if (leadDate != other.leadDate) return false
        // List equality compares elements in order, so the same channels listed in a different
        // order make two users unequal.
        if (channels != other.channels) return false
        if (criteoStatus != other.criteoStatus) return false
        if (type != other.type) return false
        if (communicationFrequency != other.communicationFrequency) return false
        if (cpfNumber != other.cpfNumber) return false
        if (systemNotificationEnabled != other.systemNotificationEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        // hashCode on a nullable receiver returns 0 for null, so a null id or birthDate still
        // hashes. The repeated multiply-by-31 steps wrap on Int overflow and never throw.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + surname.hashCode()
        result = 31 * result + birthDate.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + matchingID.hashCode()
        result = 31 * result + premium.hashCode()
        result = 31 * result + fanShop.hashCode()
        result = 31 * result + gender.hashCode()
        result = 31 * result + firstPurchaseDate.hashCode()
        result = 31 * result + lastPurchaseDate.hashCode()
        result = 31 * result + leadDate.hashCode()
        result = 31 * result + channels.hashCode()
        result = 31 * result + criteoStatus.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + communicationFrequency.hashCode()
        result = 31 * result + cpfNumber.hashCode()
        result = 31 * result + systemNotificationEnabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserInformation(" +
                "memberId=$id, " +
                "name=$name, " +
                "surname=$surname, " +
                "birthDate=$birthDate, " +
                "email=$email, " +
                "phone=$phone, " +
                "country=$country, " +
                "matchingID=$matchingID, " +
                "premium=$premium, " +
                "fanShop=$fanShop, " +
                "gender=$gender, " +
                "firstPurchaseDate=$firstPurchaseDate, " +
                "lastPurchaseDate=$lastPurchaseDate, " +
                "leadDate=$leadDate, " +
                "channels=$channels, " +
                "criteoStatus=$criteoStatus, " +
                "type=$type, " +
                "communicationFrequency=$communicationFrequency, " +
                "cpfNumber=$cpfNumber, " +
                "isSystemNotificationEnabled=$systemNotificationEnabled)"
    }

    /**
     * Property initializers and init blocks run in textual order, so this runs last. On the left,
     * this names the property; on the right, the bare name is the constructor parameter.
     */
    init {
        this.systemNotificationEnabled = systemNotificationEnabled
    }
}
