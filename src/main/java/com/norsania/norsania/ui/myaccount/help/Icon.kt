/*
 * Icon choice for a help row: none, or a drawable resource.
 */
package com.norsania.norsania.ui.myaccount.help

import androidx.annotation.DrawableRes

sealed class Icon {
    object NoIcon : Icon()
    data class Drawable(@DrawableRes val id: Int) : Icon()
}
