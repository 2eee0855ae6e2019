/*
 * Gson model of a subscription button. It holds optional text and description plus a private
 * action string, which is exposed only as a typed ButtonAction.
 */
package com.norsania.remote.model.premium

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PremiumSubscriptionButtonRemote(
    @SerializedName("button_text") val buttonText: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("action") private val action: String? = null
) {
    enum class ButtonAction(private val label: String) {
        CANCEL("cancel"),
        SUBSCRIBE("subscribe");

        companion object {
            private val byValue = ButtonAction.entries.associateBy(ButtonAction::label)
            fun fromValue(value: String): ButtonAction? = byValue[value]
        }
    }

    /**
     * Returns null when action is absent or matches no label exactly. The match is case-sensitive,
     * so "Cancel" yields null.
     */
    fun getButtonAction(): ButtonAction? = action?.let {
        ButtonAction.fromValue(it)
    }
}
