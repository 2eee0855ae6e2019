/*
 * Wraps the popup-agreement counts read from the response's data object.
 */
package com.norsania.data.datasources.api.models.consents

data class GetShownPopupAgreementsApiModel(
    val data: GetShownPopupAgreementsDataApiModel
)
