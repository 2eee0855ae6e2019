package legal

import android.net.Uri
import legalevents.LegalEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.eventsOf

/** Legal information: the terms of use and the privacy policy are listed, and a tap opens that document. */
@RunWith(RobolectricTestRunner::class)
class LegalViewModelTest {

    @Test
    fun aTappedDocumentOpensItsPdf() {
        val vm = LegalViewModel()
        assertEquals(listOf("legal_terms", "legal_privacy"), vm.links.map { it.extraId })

        val events = eventsOf(vm.eventFlow) { vm.onClickLink(vm.links[1]) }
        assertEquals(listOf(LegalEvent.OpenPdf(Uri.parse("https://shop.example/front/get/doc/privacidade-e-cookies.pdf"))), events)
    }
}
