/*
 * Parcelable sealed type passed as an intent extra; its only variant carries the help section.
 */
package com.norsania.norsania.ui.sac.activity.uievents

import android.os.Parcelable
import androidx.annotation.Keep
import com.norsania.norsania.ui.sac.category.uievents.UIHelpSection
import kotlinx.parcelize.Parcelize

@Keep
sealed class HelpSACType : Parcelable {
    @Parcelize
    data class HelpCategory(val section: UIHelpSection) : HelpSACType()
}
