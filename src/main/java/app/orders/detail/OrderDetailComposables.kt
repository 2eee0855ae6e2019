package app.orders.detail

import androidx.compose.foundation.layout.z_2
import androidx.compose.ui.Modifier
import app.icons.drawIcon
import c1.a_2
import com.norsania.br.R
import icons.b_2
import f0.v2_2
import h0.f_2
import o1.m_2
import o1.w_2
import p3.c0_2
import ui.graphics.Icon
import ui.graphics.UiText
import ui.section.SectionHeader
import w1.h_2

/**
 * Lambdas de conteúdo reutilizadas pelos itens da tela de detalhe do pedido:
 * títulos de seção, espaçadores de 2dp e ícones de seta.
 */
object OrderDetailComposables {

    /**
     * Both arrow lambdas draw the same vector icon with identical arguments, so changing the icon
     * or its flags in one leaves the other as it was.
     */
    val sectionDivider: (m_2, Int) -> Unit = h_2.c(584904168, false) { composer: m_2, changed: Int ->
        if (composer.r((changed and 3) != 2, changed and 1)) {
            // The U/T pair only runs while L() is true, and each U is matched by a T after the
            // content, so moving either call out of its guard would unbalance the pair.
            if (w_2.L()) {
                w_2.U(584904168, changed, -1, "com.norsania.norsania.ui.orders.detail.ComposableSingletons\$OrderDetailScreenKt.lambda\$584904168.<anonymous> (OrderDetailScreen.kt:161)")
            }
            // The flags argument is Icon.VectorIcon.stable4 shifted left by 3 bits. The last
            // argument, 13, travels with the nulls and zeros passed before it, so changing which
            // of those are given means changing both numbers together.
            drawIcon(null, Icon.VectorIcon(null, 0L, b_2.a(a_2.a_3.a_4.a), 3, null), 0L, null, composer, Icon.VectorIcon.stable4 shl 3, 13)
            if (w_2.L()) {
                w_2.T()
            }
        } else {
            composer.N()
        }
    }

    val themedDivider: (m_2, Int) -> Unit = h_2.c(1373102367, false) { composer: m_2, changed: Int ->
        if (composer.r((changed and 3) != 2, changed and 1)) {
            if (w_2.L()) {
                w_2.U(1373102367, changed, -1, "com.norsania.norsania.ui.orders.detail.ComposableSingletons\$OrderDetailScreenKt.lambda\$1373102367.<anonymous> (OrderDetailScreen.kt:181)")
            }
            drawIcon(null, Icon.VectorIcon(null, 0L, b_2.a(a_2.a_3.a_4.a), 3, null), 0L, null, composer, Icon.VectorIcon.stable4 shl 3, 13)
            if (w_2.L()) {
                w_2.T()
            }
        } else {
            composer.N()
        }
    }

    /**
     * These three-parameter lambdas ignore their f_2 argument and test changed against the mask
     * 0x11 instead of 3. For example, changed = 16 gives 16 and the content is not drawn, while
     * changed = 17 gives 17 and it is.
     */
    val actionBarTitle: (f_2, m_2, Int) -> Unit = h_2.c(-1670449275, false) { _: f_2, composer: m_2, changed: Int ->
        if (composer.r((changed and 0x11) != 16, changed and 1)) {
            if (w_2.L()) {
                w_2.U(-1670449275, changed, -1, "com.norsania.norsania.ui.orders.detail.ComposableSingletons\$OrderDetailScreenKt.lambda\$-1670449275.<anonymous> (OrderDetailScreen.kt:128)")
            }
            // The flags combine ResourceText.stable with 0x6000 through a bitwise or, and 46 goes
            // with the defaulted arguments. The three section titles differ only in their string
            // resource.
            SectionHeader(UiText.ResourceText(R.string.order_detail_actionbar_title), null, 0L, 0L, c0_2.e.g(), null, composer, UiText.ResourceText.stable or 0x6000, 46)
            if (w_2.L()) {
                w_2.T()
            }
        } else {
            composer.N()
        }
    }

    val deliveryDataTitle: (f_2, m_2, Int) -> Unit = h_2.c(1470126595, false) { _: f_2, composer: m_2, changed: Int ->
        if (composer.r((changed and 0x11) != 16, changed and 1)) {
            if (w_2.L()) {
                w_2.U(1470126595, changed, -1, "com.norsania.norsania.ui.orders.detail.ComposableSingletons\$OrderDetailScreenKt.lambda\$1470126595.<anonymous> (OrderDetailScreen.kt:121)")
            }
            SectionHeader(UiText.ResourceText(R.string.order_detail_deliverydata), null, 0L, 0L, c0_2.e.g(), null, composer, UiText.ResourceText.stable or 0x6000, 46)
            if (w_2.L()) {
                w_2.T()
            }
        } else {
            composer.N()
        }
    }

    val paymentDataTitle: (f_2, m_2, Int) -> Unit = h_2.c(61137864, false) { _: f_2, composer: m_2, changed: Int ->
        if (composer.r((changed and 0x11) != 16, changed and 1)) {
            if (w_2.L()) {
                w_2.U(61137864, changed, -1, "com.norsania.norsania.ui.orders.detail.ComposableSingletons\$OrderDetailScreenKt.lambda\$61137864.<anonymous> (OrderDetailScreen.kt:137)")
            }
            SectionHeader(UiText.ResourceText(R.string.order_detail_paymentdata), null, 0L, 0L, c0_2.e.g(), null, composer, UiText.ResourceText.stable or 0x6000, 46)
            if (w_2.L()) {
                w_2.T()
            }
        } else {
            composer.N()
        }
    }

    val leadingSpacer: (f_2, m_2, Int) -> Unit = h_2.c(-516057849, false) { _: f_2, composer: m_2, changed: Int ->
        if (composer.r((changed and 0x11) != 16, changed and 1)) {
            if (w_2.L()) {
                w_2.U(-516057849, changed, -1, "com.norsania.norsania.ui.orders.detail.ComposableSingletons\$OrderDetailScreenKt.lambda\$-516057849.<anonymous> (OrderDetailScreen.kt:135)")
            }
            // All four spacer lambdas are identical: a Modifier with a value of 2 passed through
            // y3.h_2.o, drawn by v2_2.a with the flag 6. Changing the height means editing each
            // copy.
            v2_2.a(z_2.n(Modifier.Companion, y3.h_2.o(2)), composer, 6)
            if (w_2.L()) {
                w_2.T()
            }
        } else {
            composer.N()
        }
    }

    val trailingSpacer: (f_2, m_2, Int) -> Unit = h_2.c(1585635348, false) { _: f_2, composer: m_2, changed: Int ->
        if (composer.r((changed and 0x11) != 16, changed and 1)) {
            if (w_2.L()) {
                w_2.U(1585635348, changed, -1, "com.norsania.norsania.ui.orders.detail.ComposableSingletons\$OrderDetailScreenKt.lambda\$1585635348.<anonymous> (OrderDetailScreen.kt:187)")
            }
            v2_2.a(z_2.n(Modifier.Companion, y3.h_2.o(2)), composer, 6)
            if (w_2.L()) {
                w_2.T()
            }
        } else {
            composer.N()
        }
    }

    val spacerItem: (f_2, m_2, Int) -> Unit = h_2.c(-810007349, false) { _: f_2, composer: m_2, changed: Int ->
        if (composer.r((changed and 0x11) != 16, changed and 1)) {
            if (w_2.L()) {
                w_2.U(-810007349, changed, -1, "com.norsania.norsania.ui.orders.detail.ComposableSingletons\$OrderDetailScreenKt.lambda\$-810007349.<anonymous> (OrderDetailScreen.kt:118)")
            }
            v2_2.a(z_2.n(Modifier.Companion, y3.h_2.o(2)), composer, 6)
            if (w_2.L()) {
                w_2.T()
            }
        } else {
            composer.N()
        }
    }

    val secondSpacer: (f_2, m_2, Int) -> Unit = h_2.c(1152722461, false) { _: f_2, composer: m_2, changed: Int ->
        if (composer.r((changed and 0x11) != 16, changed and 1)) {
            if (w_2.L()) {
                w_2.U(1152722461, changed, -1, "com.norsania.norsania.ui.orders.detail.ComposableSingletons\$OrderDetailScreenKt.lambda\$1152722461.<anonymous> (OrderDetailScreen.kt:167)")
            }
            v2_2.a(z_2.n(Modifier.Companion, y3.h_2.o(2)), composer, 6)
            if (w_2.L()) {
                w_2.T()
            }
        } else {
            composer.N()
        }
    }
}
