package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

/**
 * End users may send attachments by default, limited to the default file types.
 */
internal data class AttachmentConfiguration(
    val endUserToAgent: Boolean = true,
    val allowedFileTypes: AllowedFileTypes = AllowedFileTypes()
)
