/*
 * Wraps the list of top campaign entries held under included.
 */
package com.norsania.norsania.model.campaign

data class TopCampaignsDTO(val included: List<TopCampaignDTO>)
