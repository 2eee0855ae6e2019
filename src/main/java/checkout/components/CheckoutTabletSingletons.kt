package checkout.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.e3_2

import dh0.n0_2

import f0.v2_2

import h0.f_2

import o1.m_2
import o1.w_2

import th0.q_2

import w1.h_2

// Cached composable lambdas for the items of the checkout tablet screen.
object CheckoutTabletSingletons {
    /**
     * Each lambda is built once with a fixed key so every recomposition reuses the same instance
     * instead of allocating a new one.
     */
    private var spacer91Lambda: q_2 = h_2.c(
        239184444,
        false
    ) { _: f_2, composer: m_2, changed: Int ->
        if (composer.r((changed and 0x11) != 16, changed and 1)) {
            // Trace calls run only when tracing is on, and every start is paired with the end call
            // below.
            if (w_2.L()) {
                w_2.U(
                    239184444,
                    changed,
                    -1,
                    "com.norsania.norsania.ui.checkout.fragments.checkout.components.ComposableSingletons\$CheckoutTabletScreenKt.lambda\$239184444.<anonymous> (CheckoutTabletScreen.kt:91)"
                )
            }
            // The 6 passed here marks the Modifier argument as static, so it is never compared.
            v2_2.a(Modifier, composer, 6)
            if (w_2.L()) {
                w_2.T()
            }
        } else {
            // The skip path still has to run so the composer moves past this group.
            composer.N()
        }
        n0_2.a
    }

    private var spacer98Lambda: q_2 = h_2.c(
        -389309723,
        false
    ) { _: f_2, composer: m_2, changed: Int ->
        if (composer.r((changed and 0x11) != 16, changed and 1)) {
            if (w_2.L()) {
                w_2.U(
                    -389309723,
                    changed,
                    -1,
                    "com.norsania.norsania.ui.checkout.fragments.checkout.components.ComposableSingletons\$CheckoutTabletScreenKt.lambda\$-389309723.<anonymous> (CheckoutTabletScreen.kt:98)"
                )
            }
            v2_2.a(Modifier, composer, 6)
            if (w_2.L()) {
                w_2.T()
            }
        } else {
            composer.N()
        }
        n0_2.a
    }

    private var spacer108Lambda: q_2 = h_2.c(
        -53044474,
        false
    ) { _: f_2, composer: m_2, changed: Int ->
        if (composer.r((changed and 0x11) != 16, changed and 1)) {
            if (w_2.L()) {
                w_2.U(
                    -53044474,
                    changed,
                    -1,
                    "com.norsania.norsania.ui.checkout.fragments.checkout.components.ComposableSingletons\$CheckoutTabletScreenKt.lambda\$-53044474.<anonymous> (CheckoutTabletScreen.kt:108)"
                )
            }
            v2_2.a(Modifier, composer, 6)
            if (w_2.L()) {
                w_2.T()
            }
        } else {
            composer.N()
        }
        n0_2.a
    }

    val getSpacer98Lambda: q_2
        get() = spacer98Lambda

    val getSpacer108Lambda: q_2
        get() = spacer108Lambda

    val getSpacer91Lambda: q_2
        get() = spacer91Lambda

    /**
     * This spacer carries the "checkout_bottom_screen" tag, so it can be found by that name.
     */
    private var bottomScreenLambda: q_2 = h_2.c(
        315309580,
        false
    ) { _: f_2, composer: m_2, changed: Int ->
        if (composer.r((changed and 0x11) != 16, changed and 1)) {
            if (w_2.L()) {
                w_2.U(
                    315309580,
                    changed,
                    -1,
                    "com.norsania.norsania.ui.checkout.fragments.checkout.components.ComposableSingletons\$CheckoutTabletScreenKt.lambda\$315309580.<anonymous> (CheckoutTabletScreen.kt:144)"
                )
            }
            v2_2.a(
                e3_2.a(Modifier, "checkout_bottom_screen"),
                composer,
                6
            )
            if (w_2.L()) {
                w_2.T()
            }
        } else {
            composer.N()
        }
        n0_2.a
    }

    val getBottomScreenLambda: q_2
        get() = bottomScreenLambda
}
