package orderconfirmation

import androidx.compose.foundation.layout.e0_2
import androidx.compose.foundation.layout.z_2
import androidx.compose.ui.e_2
import androidx.compose.ui.platform.e3_2

import app.basket.pricing.BasketPricingList
import app.buttons.AppButton
import app.buttons.AppButtonState
import app.buttons.ButtonOptions
import app.icons.drawIcon as ImageIcon
import app.ui.theme.ColorPalette
import app.ui.theme.Spacing

import com.norsania.br.R

import f0.g_2
import f0.o_2
import f0.q2_2
import f0.t2_2
import f0.u2_2

import k1.qh_2
import k1.s6_2
import k1.u8_2

import o1.a3_2
import o1.m_2
import o1.w_2
import o1.z4_2

import p3.c0_2

import ui.graphics.Icon
import ui.graphics.UiText

import y3.h_2

import z.j_2

public fun OrderConfirmationResume(
    modifier: e_2?,
    state: OrderConfirmationResumeState,
    onMyOrders: (() -> Unit)?,
    composer: m_2,
    changed: Int,
    changedDefault: Int
) {
    var dirty = changed
    val restartComposer = composer.k(1523882698)
    // Default mask: bit 0 stands for modifier, bit 2 for onMyOrders
    val modifierDefaulted = (changedDefault and 1) != 0
    var currentModifier = modifier
    if (modifierDefaulted) {
        // When modifier is defaulted, the state of bits 1 and 2 (6) is unknown, so they are forced
        // on. The body then does not skip on the caller's value.
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        // Each parameter takes two bits. 4 means the argument changed and 2 means it is the same.
        dirty = (if (restartComposer.X(modifier)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        // The state uses bits 0x30: 32 for changed and 16 for same.
        dirty = dirty or (if (restartComposer.G(state)) 32 else 16)
    }
    val onMyOrdersDefaulted = (changedDefault and 4) != 0
    var currentOnMyOrders = onMyOrders
    if (onMyOrdersDefaulted) {
        // onMyOrders uses bits 0x180. Forcing both on treats the defaulted lambda as unknown.
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.G(onMyOrders)) 256 else 128)
    }
    // The mask 0x93 covers bit 0 and the low "same" bits of modifier, state and onMyOrders (2 + 16
    // + 128 = 146). If all three are the same and bit 0 is clear, the body is skipped.
    if (restartComposer.r((dirty and 0x93) != 146, dirty and 1)) {
        if (modifierDefaulted) {
            currentModifier = e_2.a_5
        }
        if (onMyOrdersDefaulted) {
            // A default no-op lambda is stored once in the slot table. Later recompositions then
            // get the same instance, and the button does not see a new argument each time.
            var remembered: Any? = restartComposer.E()
            if (remembered == m_2.a.a()) {
                remembered = {}
                restartComposer.w(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            currentOnMyOrders = remembered as () -> Unit
        }
        if (w_2.L()) {
            w_2.U(1523882698, dirty, -1, "com.norsania.norsania.ui.checkout.fragments.orderconfirmation.components.resume.OrderConfirmationResume (OrderConfirmationResume.kt:43)")
        }
        val borderWidth = 1f
        val cardModifier = j_2.h(currentModifier, h_2.o(borderWidth), ColorPalette.borderColor(), n0.h_2.c(h_2.o(16f)))
        val theme = u8_2.a
        // The test tag "order_confirmation_pricing" marks the whole card column for UI tests.
        val columnModifier = e3_2.a(e0_2.h(z_2.n(cardModifier, Spacing.of(theme).contentPadding()), 0.0f, 1, null), "order_confirmation_pricing")
        val arrangement = g_2.a
        val columnArrangement = arrangement.r(Spacing.of(theme).itemSpacing())
        val alignment = b2.e_2.a
        val columnPolicy = o_2.a(columnArrangement, alignment.k(), restartComposer, 0)
        val columnKeyHash = o1.h_2.b(restartComposer, 0).hashCode()
        val columnLocals = restartComposer.u()
        val columnMaterialized = androidx.compose.ui.c_2.e(restartComposer, columnModifier)
        val node = androidx.compose.ui.node.c_2.k0
        val columnFactory = node.a()
        // This requires the composer to have an applier before it emits a layout node.
        if (restartComposer.m() == null) {
            o1.h_2.d()
        }
        restartComposer.J()
        // When inserting, a new node is created. Otherwise the existing node is reused in place.
        if (restartComposer.i()) {
            restartComposer.p(columnFactory)
        } else {
            restartComposer.v()
        }
        val columnUpdater = z4_2.b(restartComposer)
        z4_2.e(columnUpdater, columnPolicy, node.e())
        z4_2.e(columnUpdater, columnLocals, node.g())
        val columnSetKeyHash = node.b()
        // The key hash is only written when the node is new or the hash differs. This avoids a
        // needless update on every recomposition.
        if (columnUpdater.i() || columnUpdater.E() != columnKeyHash) {
            columnUpdater.w(columnKeyHash)
            columnUpdater.L(columnKeyHash, columnSetKeyHash)
        }
        z4_2.e(columnUpdater, columnMaterialized, node.f())
        val fullWidth = e_2.a_5
        val titleModifier = e0_2.h(fullWidth, 0.0f, 1, null)
        val themeStable = u8_2.b
        val titleStyle = theme.e(restartComposer, themeStable).A()
        val textAlign = x3.j_2.b
        val titleAlign = textAlign.a()
        val fontWeight = c0_2.e
        val titleWeight = fontWeight.b()
        qh_2.j(g3.g_2.a(R.string.order_confirmation_purchase_resume_title, restartComposer, 6), titleModifier, 0L, null, 0L, null, titleWeight, null, 0L, null, x3.j_2.h(titleAlign), 0L, 0, false, 0, 0, null, titleStyle, restartComposer, 1572912, 0, 129980)
        // Saving banner, only when there is a saving
        val savingPrice = state.savingPrice
        if (savingPrice == null) {
            // The two branches use group keys that differ by one, so the composer can tell the
            // banner-present layout from the banner-absent one.
            restartComposer.Y(-2140447353)
        } else {
            restartComposer.Y(-2140447352)
            val savingModifier = e0_2.h(z_2.n(j_2.h(fullWidth, h_2.o(borderWidth), ColorPalette.accentColor(), n0.h_2.c(h_2.o(8f))), Spacing.of(theme).itemSpacing()), 0.0f, 1, null)
            // The saving text fills the string resource with the formatted saving price.
            val savingText = g3.g_2.b(R.string.order_confirmation_saving_price, arrayOf<Any?>(savingPrice.price().asString(restartComposer, UiText.stable)), restartComposer, 6)
            val savingAlign = textAlign.a()
            val savingColor = ColorPalette.accentColor()
            val savingWeight = fontWeight.b()
            val savingStyle = theme.e(restartComposer, themeStable).u()
            qh_2.j(savingText, savingModifier, savingColor, null, 0L, null, savingWeight, null, 0L, null, x3.j_2.h(savingAlign), 0L, 0, false, 0, 0, null, savingStyle, restartComposer, 1572864, 0, 129976)
        }
        restartComposer.S()
        BasketPricingList(e0_2.h(fullWidth, 0.0f, 1, null), state.pricing, restartComposer, 6, 0)
        // Transaction row followed by a divider, only when there is a transaction id
        val transactionId = state.transactionId
        if (transactionId == null) {
            // The empty branch still opens and closes its own group, keeping slot positions
            // matched with the present branch.
            restartComposer.Y(-2139889787)
            restartComposer.S()
        } else {
            restartComposer.Y(-2139889786)
            val transactionRowModifier = e0_2.h(fullWidth, 0.0f, 1, null)
            val transactionAlignment = alignment.i()
            val transactionPolicy = q2_2.b(arrangement.r(Spacing.of(theme).itemSpacing()), transactionAlignment, restartComposer, 48)
            val transactionKeyHash = o1.h_2.b(restartComposer, 0).hashCode()
            val transactionLocals = restartComposer.u()
            val transactionMaterialized = androidx.compose.ui.c_2.e(restartComposer, transactionRowModifier)
            val transactionFactory = node.a()
            if (restartComposer.m() == null) {
                o1.h_2.d()
            }
            restartComposer.J()
            if (restartComposer.i()) {
                restartComposer.p(transactionFactory)
            } else {
                restartComposer.v()
            }
            val transactionUpdater = z4_2.b(restartComposer)
            z4_2.e(transactionUpdater, transactionPolicy, node.e())
            z4_2.e(transactionUpdater, transactionLocals, node.g())
            val transactionSetKeyHash = node.b()
            if (transactionUpdater.i() || transactionUpdater.E() != transactionKeyHash) {
                transactionUpdater.w(transactionKeyHash)
                transactionUpdater.L(transactionKeyHash, transactionSetKeyHash)
            }
            z4_2.e(transactionUpdater, transactionMaterialized, node.f())
            val transactionScope = u2_2.a
            ImageIcon(null, Icon.Resource(0L, null, R.drawable.ic_transaction, 3, null), 0L, null, restartComposer, Icon.Resource.stable shl 3, 13)
            // A weight of 1.0 lets the id take the space left beside the icon.
            qh_2.j(transactionId, t2_2.e(transactionScope, fullWidth, 1.0f, false, 2, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.e(restartComposer, themeStable).e(), restartComposer, 0, 0, 131068)
            // This closes the transaction row node before the divider, so the divider sits under
            // the row and not inside it.
            restartComposer.y()
            s6_2.e(null, 0.0f, ColorPalette.borderColor(), restartComposer, 0, 3)
            restartComposer.S()
        }
        // Delivery address row
        val addressRowModifier = e0_2.h(fullWidth, 0.0f, 1, null)
        val addressAlignment = alignment.i()
        val addressPolicy = q2_2.b(arrangement.r(Spacing.of(theme).itemSpacing()), addressAlignment, restartComposer, 48)
        val addressKeyHash = o1.h_2.b(restartComposer, 0).hashCode()
        val addressLocals = restartComposer.u()
        val addressMaterialized = androidx.compose.ui.c_2.e(restartComposer, addressRowModifier)
        val addressFactory = node.a()
        if (restartComposer.m() == null) {
            o1.h_2.d()
        }
        restartComposer.J()
        if (restartComposer.i()) {
            restartComposer.p(addressFactory)
        } else {
            restartComposer.v()
        }
        val addressUpdater = z4_2.b(restartComposer)
        z4_2.e(addressUpdater, addressPolicy, node.e())
        z4_2.e(addressUpdater, addressLocals, node.g())
        val addressSetKeyHash = node.b()
        if (addressUpdater.i() || addressUpdater.E() != addressKeyHash) {
            addressUpdater.w(addressKeyHash)
            addressUpdater.L(addressKeyHash, addressSetKeyHash)
        }
        z4_2.e(addressUpdater, addressMaterialized, node.f())
        val addressScope = u2_2.a
        ImageIcon(null, Icon.Resource(0L, null, R.drawable.ic_house, 3, null), 0L, null, restartComposer, Icon.Resource.stable shl 3, 13)
        val addressTextModifier = t2_2.e(addressScope, fullWidth, 1.0f, false, 2, null)
        qh_2.j(state.deliveryAddress, addressTextModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.e(restartComposer, themeStable).e(), restartComposer, 0, 0, 131068)
        restartComposer.y()
        val buttonModifier = e0_2.h(fullWidth, 0.0f, 1, null)
        val buttonColor = theme.e(restartComposer, themeStable).u().l()
        val buttonHeight = h_2.o(38f)
        val buttonText = UiText.ResourceText(R.string.account_orders)
        val buttonOptions = ButtonOptions.Secondary
        // Shifting dirty left by 6 moves the two onMyOrders bits (0x180) into 0xe000. That is the
        // button's lambda slot, so its skip check reuses the same changed state.
        AppButton(AppButtonState(buttonText, "button_my_orders", false, false, null, null, buttonOptions, false, 188, null), buttonModifier, buttonHeight, buttonColor, currentOnMyOrders, restartComposer, AppButtonState.stable or 0x1b0 or (0xe000 and (dirty shl 6)), 0)
        restartComposer.y()
        if (w_2.L()) {
            w_2.T()
        }
    } else {
        // The whole body is skipped because every input is unchanged.
        restartComposer.N()
    }
    val scope = restartComposer.n()
    if (scope != null) {
        val finalModifier = currentModifier
        val finalOnMyOrders = currentOnMyOrders
        // The restart lambda captures the resolved modifier and lambda. It forces bit 0 so the
        // rerun recomposes instead of skipping.
        scope.a { nextComposer, _ ->
            OrderConfirmationResume(finalModifier, state, finalOnMyOrders, nextComposer as m_2, a3_2.a(changed or 1), changedDefault)
        }
    }
}
