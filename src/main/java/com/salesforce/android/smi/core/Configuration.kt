package com.salesforce.android.smi.core

import android.os.Parcelable

import java.net.URL

/**
 * Configuration used to determine how the MIA SDK interacts with the backend service.
 */
interface Configuration : Parcelable {
    /**
     * The Org ID for this MIA implementation.
     */
    val organizationId: String

    /**
     * The developer name for the MessagingChannel for this MIA implementation.
     */
    val developerName: String

    /**
     * The messaging channel service URL for this MIA implementation.
     */
    val serviceUrl: URL

    /**
     * Is Debug mode enabled for this MIA implementation.
     */
    val isDebugEnabled: Boolean

    /**
     * Optional attributes.
     */
    val attributes: Map<String, String>?
}
