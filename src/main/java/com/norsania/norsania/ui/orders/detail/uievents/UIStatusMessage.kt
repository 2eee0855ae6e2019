/*
 * Parcelable status for a return. Both fields have defaults, so UIStatusMessage() carries no text
 * and points at the tracking_returns_infonotavailable string.
 */
package com.norsania.norsania.ui.orders.detail.uievents

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.norsania.br.R
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class UIStatusMessage(
    val statusText: String? = null,
    @StringRes val statusRes: Int = R.string.tracking_returns_infonotavailable
) : Parcelable
