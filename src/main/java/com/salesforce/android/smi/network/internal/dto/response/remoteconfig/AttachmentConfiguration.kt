/*
 * Pairs the endUserToAgent flag, true by default, with the allowed file types. Parcelable, as is
 * its nested AllowedFileTypes.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class AttachmentConfiguration(
    val endUserToAgent: Boolean = true,
    val allowedFileTypes: AllowedFileTypes = AllowedFileTypes()
) : Parcelable
