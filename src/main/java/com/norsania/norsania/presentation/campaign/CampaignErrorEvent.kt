/*
 * Sealed base class for campaign error screen events; it declares no subtypes.
 */
package com.norsania.norsania.presentation.campaign

import com.norsania.norsania.ui.base.arch.Event

sealed class CampaignErrorEvent : Event() {
}
