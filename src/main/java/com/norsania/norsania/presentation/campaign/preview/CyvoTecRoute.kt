/*
 * Navigation targets of the preview screen: the premium route, or a campaign by id.
 */
package com.norsania.norsania.presentation.campaign.preview

import com.norsania.norsania.ui.base.arch.Route

sealed class CyvoTecRoute : Route() {

    object Premium : CyvoTecRoute()
    data class Campaign(val id: Int) : CyvoTecRoute()
}
