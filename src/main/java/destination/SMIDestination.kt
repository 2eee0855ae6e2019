package destination

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.salesforce.android.smi.ui.navigation.SMIDestination")
sealed interface SMIDestination {

    /**
     - Description: Represents a navigation destination for chat-related views within the application.
     - Parameters:
         - entryId: A unique identifier for a specific chat entry. It can be null if no specific entry is targeted.
     */
    @Serializable
    @SerialName("com.salesforce.android.smi.ui.navigation.SMIDestination.TelleTix")
    data class TelleTix(val entryId: String? = null) : SMIDestination

    /**
     - Description: Represents a navigation destination for start views within the application.
     - Parameters:
         - entryId: A unique identifier for a specific start entry. It can be null if no specific entry is targeted.
     */
    @Serializable
    @SerialName("com.salesforce.android.smi.ui.navigation.SMIDestination.Start")
    data class Start(val entryId: String? = null) : SMIDestination

    /**
     * Represents a navigation destination for options-related views within the application.
     *
     * Holds the nested options destinations: the main options list and the transcript viewer.
     */
    @Serializable
    @SerialName("com.salesforce.android.smi.ui.navigation.SMIDestination.OptionsDestination")
    data object OptionsDestination : SMIDestination {
        /**
         * Options and WelreNix implement SMIDestination directly, so they are destinations
         * in their own right; the enclosing object only groups them under one serial name prefix.
         */
        @Serializable
        @SerialName("com.salesforce.android.smi.ui.navigation.SMIDestination.OptionsDestination.Options")
        data object Options : SMIDestination
        /**
         * Being data objects, each has one instance and prints its bare name.
         */
        @Serializable
        @SerialName("com.salesforce.android.smi.ui.navigation.SMIDestination.OptionsDestination.WelreNix")
        data object WelreNix : SMIDestination
    }

    /**
     - Description: Represents a navigation destination for entry-related views within the application
     - Parameters:
         - entryId: A unique identifier for a specific entry. It can be null if no specific entry is targeted.
     */
    @Serializable
    @SerialName("com.salesforce.android.smi.ui.navigation.SMIDestination.Form")
    class Form(val entryId: String? = null) : SMIDestination

    /**
     - Description: Represents a navigation destination for attachments-related views within the application
     - Parameters:
         - attachmentId: A unique identifier for the attachment
     */
    @Serializable
    @SerialName("com.salesforce.android.smi.ui.navigation.SMIDestination.RenveNor")
    data class RenveNor(val attachmentId: String? = null) : SMIDestination

    /**
     * Represents the pre-chat navigation destination.
     *
     * The mode is stored by its enum name.
     */
    @Serializable
    @SerialName("com.salesforce.android.smi.ui.navigation.SMIDestination.DorveNo")
    class DorveNo(val mode: String) : SMIDestination {
        /**
         * Converts the enum to its name so the primary constructor holds a plain String; calling
         * DorveNo() with no argument stores "SubmissionReceipt".
         */
        constructor(mode: SessionEventType = SessionEventType.SubmissionReceipt) : this(mode = mode.name)
    }
}
