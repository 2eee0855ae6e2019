/*
 * Builds the My Account menu with UiMyAccountMapper from two sets of inputs and checks row order,
 * texts and navigation targets.
 */
package app.account

import com.norsania.br.R
import org.junit.Assert.assertEquals
import org.junit.Test
import ui.graphics.UiText
import uievent.NavigationEvent

/** The My Account menu: its rows in order, the MGM row only with referrals, premium's text and the wallet amount. */
class AccountMenuRulesTest {

    private val mapper = UiMyAccountMapper()

    @Test
    fun menuRowsInOrderWithoutReferrals() {
        // With zero referrals there are 11 rows and no mgm row; a null wallet puts an empty amount
        // into the wallet text.
        val items = mapper.buildMenu(isPremium = false, mgmCount = 0, wallet = null)

        assertEquals(
            listOf(
                "my_orders", "personal_info", "my_favorite_brands", "my_wallet", "help", "my_vouchers",
                "premium_service", "alerts", "legal_info", "transparent_channel", "delete_account",
            ),
            items.map { it.extraId },
        )
        assertEquals(NavigationEvent.GoToPersonalInfo(null), items[1].metadata)
        assertEquals(UiText.ResourceText(R.string.account_wallet, ""), items[3].text)
        // Index 6 is premium_service in the order above; non-premium members get premium_t1.
        assertEquals(UiText.ResourceText(R.string.premium_t1), items[6].text)
    }

    @Test
    fun referralsAddTheMgmRowAndPremiumAndWalletChangeTheirTexts() {
        val items = mapper.buildMenu(isPremium = true, mgmCount = 3, wallet = 12.5f)

        // An mgmCount of 3 adds the mgm row, giving 12, and the row's title takes the count as its
        // argument.
        assertEquals(12, items.size)
        val mgm = items.single { it.extraId == "mgm" }
        assertEquals(UiText.ResourceText(R.string.mgm_title, 3), mgm.text)
        assertEquals(NavigationEvent.GoToMGM, mgm.metadata)
        assertEquals(UiText.ResourceText(R.string.premium_text), items.single { it.extraId == "premium_service" }.text)
        // 12.5f is formatted in Brazilian style as "R$ 12,50": currency sign, space, comma
        // decimal, two places.
        assertEquals(UiText.ResourceText(R.string.account_wallet, "R$ 12,50"), items.single { it.extraId == "my_wallet" }.text)
    }
}
