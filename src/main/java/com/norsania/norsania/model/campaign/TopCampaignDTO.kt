/*
 * Pairs a type string with an integer id for one top campaign entry.
 */
package com.norsania.norsania.model.campaign

data class TopCampaignDTO(val type: String, val id: Int)
