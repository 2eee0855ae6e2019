/*
 * Checks how UtmExtractor.parseUtm reads a link's campaign source, medium and name, running under
 * Robolectric, which supplies android.net.Uri.
 */
package tracking2

import android.net.Uri
import marketing.utm.Utm
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UtmExtractorTest {

    @Test
    fun linkWithAllUtmKeysGivesItsValues() {
        val uri = Uri.parse("https://norsania.example/c/1?utm_source=mail&utm_medium=crm&utm_campaign=verao")
        assertEquals(Utm("mail", "crm", "verao"), UtmExtractor.parseUtm(uri))
    }

    @Test
    fun withoutUtmKeysGoogleIsOrganicAndOtherHostsAreReferrers() {
        val google = Uri.parse("https://www.google.com/search?q=norsania&utm_source=x")
        assertEquals(Utm("google.com", "organic", google.toString()), UtmExtractor.parseUtm(google))
        assertEquals(Utm("blog.example", "referrer", "(not set)"), UtmExtractor.parseUtm(Uri.parse("https://blog.example/post")))
        assertEquals(Utm(), UtmExtractor.parseUtm(null))
    }
}
