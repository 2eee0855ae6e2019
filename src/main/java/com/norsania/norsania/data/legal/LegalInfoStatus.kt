/*
 * Reports whether the PLP legal footer should show; the result is false for every country.
 */
package com.norsania.norsania.data.legal

import com.norsania.data.providers.CountryProvider
import javax.inject.Inject

class LegalInfoStatus
@Inject constructor(private val country: CountryProvider) {
    fun shouldShowPLPLegalFooter(): Boolean {
        return false
    }
}
