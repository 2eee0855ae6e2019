/*
 * Names the screen that showed the dialog; each object's pageName goes with the consent, and
 * Parcelable lets it travel in fragment arguments.
 */
package com.norsania.norsania.ui.cards

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class ConsentPage(val pageName: String) : Parcelable {
    @Parcelize object Showcase : ConsentPage("home")
    @Parcelize object Checkout : ConsentPage("checkout")
    @Parcelize object MyAccount : ConsentPage("myaccount")
}
