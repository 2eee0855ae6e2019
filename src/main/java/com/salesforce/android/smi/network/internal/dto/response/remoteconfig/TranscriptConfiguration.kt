package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Whether the conversation screen offers the end user a download of the conversation's transcript.
 */
@Parcelize
internal data class TranscriptConfiguration(
    val allowTranscriptDownload: Boolean = false
) : Parcelable
