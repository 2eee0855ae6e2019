/*
 * Lists the personal-info sections that can be shown, as a Parcelable sealed type so one can
 * travel in a Bundle; editing carries the address id.
 */
package com.norsania.norsania.ui.myaccount.personal.fragment.uievents

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
sealed class UIPersonalInfoSection : Parcelable {
    @Parcelize
    data object UserInfo : UIPersonalInfoSection()

    @Parcelize
    data object AddAddress : UIPersonalInfoSection()

    @Parcelize
    data class EditAddress(val addressId: String) : UIPersonalInfoSection()
}
