/*
 * Joins street parts into one line, adding the staircase and floor after commas only when they are
 * neither null nor blank.
 */
package com.norsania.norsania.ui.presentation.myaccount.personal

import javax.inject.Inject

class UserAddressStreetNameFormatter @Inject constructor() {

    fun formatStreetName(
        streetType: String,
        streetName: String,
        streetNumber: String,
        staircase: String?,
        floor: String?
    ): String {

        val staircaseStr = staircase
            ?.takeIf { it.isNotBlank() }
            ?.let { ", $it" }
            .orEmpty()

        val floorStr = floor
            ?.takeIf { it.isNotBlank() }
            ?.let { ", $it" }
            .orEmpty()

        // Example: Calle, Mayor, 3, null, "2A" gives "Calle Mayor 3, 2A".
        return "$streetType $streetName $streetNumber$staircaseStr$floorStr"
    }
}
