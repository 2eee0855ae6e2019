/*
 * Turns the API's integer popup flags into a CardsMigrationShown of booleans for showcase,
 * checkout and my account.
 */
package com.norsania.data.datasources.api.mappers.consents

import com.norsania.data.datasources.api.models.consents.GetShownPopupAgreementsApiModel
import com.norsania.domain.base.Mapper
import com.norsania.domain.cardsmigration.models.CardsMigrationShown
import javax.inject.Inject

class GetShownPopupAgreementsMapper @Inject constructor() :
    Mapper<GetShownPopupAgreementsApiModel, CardsMigrationShown> {

    override fun map(from: GetShownPopupAgreementsApiModel): CardsMigrationShown {
        // Arguments are positional, so this order must match the CardsMigrationShown constructor.
        return CardsMigrationShown(
            mapIntToBool(from.data.showcase),
            mapIntToBool(from.data.checkout),
            mapIntToBool(from.data.myAccount)
        )
    }

    private fun mapIntToBool(input: Int): Boolean {
        // Any nonzero value counts as shown, including 2 or -1.
        return input != 0
    }
}
