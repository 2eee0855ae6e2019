package legal

import android.net.Uri
import app.ui.mvvm.BaseMvvmViewModel
import com.norsania.br.R
import item.link.ItemLinkState
import legalevents.LegalEvent
import ui.graphics.UiText

/**
 * View model of the legal screen (LegalFragment); the component builds it with no arguments. It lists
 * the legal documents (terms of use, privacy and cookies policy) and opens the one tapped.
 */
class LegalViewModel : BaseMvvmViewModel() {

    val links: List<ItemLinkState> = listOf(
        ItemLinkState(text = UiText.ResourceText(R.string.myaccount_legal_termsuse), metadata = TERMS_OF_USE_URL, extraId = "legal_terms"),
        ItemLinkState(text = UiText.ResourceText(R.string.myaccount_legal_privacy), metadata = PRIVACY_URL, extraId = "legal_privacy"),
    )

    fun onClickLink(link: ItemLinkState) {
        dispatchEvent(LegalEvent.OpenPdf(Uri.parse(link.metadata as String)))
    }

    private companion object {
        const val TERMS_OF_USE_URL = "https://shop.example/front/get/doc/condicoes-de-uso.pdf"
        const val PRIVACY_URL = "https://shop.example/front/get/doc/privacidade-e-cookies.pdf"
    }
}
