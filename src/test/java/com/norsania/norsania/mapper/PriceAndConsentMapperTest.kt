/*
 * Checks price formatting for the Brazilian real and the currency-based formatPrice extension, and
 * how ConsentMapper turns a consent response into a message type and a map of consent per type.
 */
package com.norsania.norsania.mapper

import com.norsania.data.providers.CountryProvider
import com.norsania.domain.extensions.formatPrice
import com.norsania.domain.myaccount.orders.models.features.enums.CurrencyModel
import com.norsania.norsania.model.myaccount.notifications.ConsentType
import com.norsania.norsania.ws.retrofit.model.ConsentElement
import com.norsania.norsania.ws.retrofit.model.ConsentResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

class PriceAndConsentMapperTest {

    /**
     * A CountryProvider fixed to "BR"; with it PriceMapper writes R$, dots between thousands and a
     * comma before two decimals.
     */
    private val brazil = object : CountryProvider {
        override fun getCountryCode() = "BR"
        override fun getCountryUrlPrefix() = "br"
    }

    @Test
    fun pricesGroupThousandsAndKeepTwoDecimals() {
        val mapper = PriceMapper(brazil)
        assertEquals("R$1.234,50", mapper.formatWithCurrency(1234.5))
        assertEquals("R$0,99", mapper.formatWithCurrency(0.99))

        val default = Locale.getDefault()
        // Under the German default locale, formatPrice still writes the peso as $1,234.50, so
        // there the currency sets the separators; finally restores the default for later tests.
        Locale.setDefault(Locale.GERMANY)
        try {
            assertEquals("R$1.234,50", 1234.5f.formatPrice(CurrencyModel.BRAZILIAN_REAL))
            assertEquals("1.234,50 €", 1234.5f.formatPrice(CurrencyModel.EURO))
            assertEquals("$1,234.50", 1234.5f.formatPrice(CurrencyModel.MEXICAN_PESO))
        } finally {
            Locale.setDefault(default)
        }
    }

    @Test
    fun consentMessageTypeMapsToItsDisplayModeAndLastConsentOfATypeWins() {
        val mapper = ConsentMapper()
        // TRACKING appears twice, true then false, and the map holds false: the later entry
        // replaces the earlier.
        val consents = listOf(
            ConsentElement(ConsentType.TRACKING, true),
            ConsentElement(ConsentType.PROFILING, false),
            ConsentElement(ConsentType.TRACKING, false)
        )
        val kept = mapper.mapResponse(ConsentResponse(consents, "keep"))
        assertEquals("keep", kept.messageType)
        assertEquals(mapOf(ConsentType.TRACKING to false, ConsentType.PROFILING to false), kept.consents)

        assertEquals("enable", mapper.mapResponse(ConsentResponse(consents, "enable")).messageType)
        // A null message type maps to not_show and an unknown one to an empty string.
        assertEquals("not_show", mapper.mapResponse(ConsentResponse(consents, null)).messageType)
        assertEquals("", mapper.mapResponse(ConsentResponse(consents, "other")).messageType)
    }
}
