/*
 * Screen operations for a showcase category: show its sections, open search, campaigns or
 * previews, and ask for adult consent, with the user's choice reported through a Boolean callback.
 */
package com.norsania.norsania.presentation.showcase

import com.norsania.norsania.model.campaign.SectionsList
import com.norsania.norsania.presentation.BaseView

interface ShowcaseCategoryView : BaseView {
    fun goToAdultCampaignDisclaimer(campaignPk: Int, decisionCallback: (Boolean) -> Unit)
    fun goToPreviewCampaign(campaignPk: Int)
    fun goToCampaign(campaignPk: Int, showCasePk: Int, showCaseName: String, campaignName: String)
    fun goToSearch()
    fun showShowcaseData(sectionsList: SectionsList)
}
