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
    val serviceAPI: URL

    /**
     * Whether the end user must be verified before a conversation starts.
     */
    val isUserVerificationRequired: Boolean

    /**
     * The app's locales mapped to the service's.
     */
    val remoteLocaleMap: Map<String, String>
}
