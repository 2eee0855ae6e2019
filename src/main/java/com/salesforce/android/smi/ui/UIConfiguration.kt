/*
 * Combines the connection settings of a Configuration with per-conversation UI options:
 * conversation id, submit behaviour, link display mode, and attachment and transcript settings.
 * Instances can be written to and restored from a Parcel. The secondary constructor builds one
 * from any Configuration and fills in defaults. writeToParcel and
 * UIConfigurationCreator.createFromParcel must handle the same fields in the same order. Equality
 * and hashing cover all ten constructor values.
 */
package com.salesforce.android.smi.ui

import app.resources2.BrowserMode as UrlDisplayMode
import android.os.Parcel
import android.os.Parcelable
import com.salesforce.android.smi.core.Configuration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.TranscriptConfiguration
import java.net.URL
import java.util.UUID

internal class UIConfiguration(
    override val serviceAPI: URL,
    override val organizationId: String,
    override val developerName: String,
    val conversationId: UUID,
    private val createConversationOnSubmit: Boolean,
    override val isUserVerificationRequired: Boolean,
    val urlDisplayMode: UrlDisplayMode,
    override val remoteLocaleMap: Map<String, String>,
    val attachmentConfiguration: AttachmentConfiguration,
    val transcriptConfiguration: TranscriptConfiguration
) : Configuration, Parcelable {

    val isCreateConversationOnSubmit get() = createConversationOnSubmit

    /**
     * Copies serviceAPI, organizationId, developerName, isUserVerificationRequired and
     * remoteLocaleMap from the given Configuration. Options that are left out default to creating
     * the conversation on submit, the inline browser, and default attachment and transcript
     * settings.
     */
    constructor(
        configuration: Configuration,
        conversationId: UUID,
        createConversationOnSubmit: Boolean = true,
        urlDisplayMode: UrlDisplayMode = UrlDisplayMode.InlineBrowser,
        attachmentConfiguration: AttachmentConfiguration = AttachmentConfiguration(),
        transcriptConfiguration: TranscriptConfiguration = TranscriptConfiguration(),
    ) : this(
        configuration.serviceAPI,
        configuration.organizationId,
        configuration.developerName,
        conversationId,
        createConversationOnSubmit,
        configuration.isUserVerificationRequired,
        urlDisplayMode,
        configuration.remoteLocaleMap,
        attachmentConfiguration,
        transcriptConfiguration
    )

    /**
     * Value equality over all ten constructor values, including the private flag. Null and any
     * other type are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other is UIConfiguration) {
            return serviceAPI == other.serviceAPI &&
                organizationId == other.organizationId &&
                developerName == other.developerName &&
                conversationId == other.conversationId &&
                createConversationOnSubmit == other.createConversationOnSubmit &&
                isUserVerificationRequired == other.isUserVerificationRequired &&
                urlDisplayMode == other.urlDisplayMode &&
                remoteLocaleMap == other.remoteLocaleMap &&
                attachmentConfiguration == other.attachmentConfiguration &&
                transcriptConfiguration == other.transcriptConfiguration
        }

        return false
    }

    /**
     * Combines the same ten fields as equals with the 31 * result + next pattern, so equal objects
     * hash alike. For example, a running result of 1 followed by a hash of 2 gives 31 * 1 + 2 =
     * 33.
     */
    override fun hashCode(): Int {
        var result = serviceAPI.hashCode()
        result = 31 * result + organizationId.hashCode()
        result = 31 * result + developerName.hashCode()
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + createConversationOnSubmit.hashCode()
        result = 31 * result + isUserVerificationRequired.hashCode()
        result = 31 * result + urlDisplayMode.hashCode()
        result = 31 * result + remoteLocaleMap.hashCode()
        result = 31 * result + attachmentConfiguration.hashCode()
        result = 31 * result + transcriptConfiguration.hashCode()
        return result
    }

    /**
     * Prints only endUserToAgent from the attachment settings and allowTranscriptDownload from the
     * transcript settings, not the whole objects.
     */
    override fun toString(): String {
        return """
            UIConfiguration:
            serviceAPI: $serviceAPI
            organizationId: $organizationId
            developerName: $developerName
            conversationId: $conversationId
            createConversationOnSubmit: $createConversationOnSubmit
            urlDisplayMode: ${urlDisplayMode.name}
            isUserVerificationRequired: $isUserVerificationRequired
            remoteLocaleMap: $remoteLocaleMap
            attachmentConfiguration: ${attachmentConfiguration.endUserToAgent},
            transcriptConfiguration: ${transcriptConfiguration.allowTranscriptDownload}
    """.trimIndent()
    }

    override fun describeContents(): Int = 0

    /**
     * createFromParcel reads these values by position. Adding, removing or reordering a write
     * without the matching read shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(serviceAPI)
        parcel.writeString(organizationId)
        parcel.writeString(developerName)
        parcel.writeSerializable(conversationId)
        // Booleans are stored as 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (createConversationOnSubmit) 1 else 0)
        parcel.writeInt(if (isUserVerificationRequired) 1 else 0)
        // The enum is stored by its name and restored with valueOf, so renaming a constant stops
        // older parcels from restoring.
        parcel.writeString(urlDisplayMode.name)

        // The size comes first so the reader knows how many key and value string pairs follow. An
        // empty map writes only 0.
        parcel.writeInt(remoteLocaleMap.size)
        remoteLocaleMap.entries.forEach {
            parcel.writeString(it.key)
            parcel.writeString(it.value)
        }
        parcel.writeParcelable(attachmentConfiguration, flags)
        parcel.writeParcelable(transcriptConfiguration, flags)
    }

    internal companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UIConfiguration> = UIConfigurationCreator()
    }

    class UIConfigurationCreator : Parcelable.Creator<UIConfiguration> {
        override fun createFromParcel(source: Parcel): UIConfiguration {
            val serviceApi = source.readSerializable() as URL
            val organizationId = source.readString()!!
            val developerName = source.readString()!!
            val conversationId = source.readSerializable() as UUID
            val createConversationOnSubmit = source.readInt() != 0
            val isUserVerificationRequired = source.readInt() != 0
            // valueOf throws IllegalArgumentException if the stored name matches no constant.
            val urlDisplayMode = UrlDisplayMode.valueOf(source.readString()!!)

            val remoteLocaleMapSize: Int = source.readInt()
            // Reads exactly remoteLocaleMapSize pairs, key before value. A size of 0 yields an
            // empty map.
            val remoteLocaleMap = (0 until remoteLocaleMapSize).associate {
                source.readString()!! to source.readString()!!
            }

            // Uses this class's class loader to resolve the nested Parcelable types. A null result
            // fails at the !! check.
            val attachmentConfiguration = source.readParcelable<AttachmentConfiguration>(UIConfiguration::class.java.classLoader)!!
            val transcriptConfiguration = source.readParcelable<TranscriptConfiguration>(UIConfiguration::class.java.classLoader)!!
            return UIConfiguration(
                serviceApi,
                organizationId,
                developerName,
                conversationId,
                createConversationOnSubmit,
                isUserVerificationRequired,
                urlDisplayMode,
                remoteLocaleMap,
                attachmentConfiguration,
                transcriptConfiguration
            )
        }

        override fun newArray(size: Int): Array<UIConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
