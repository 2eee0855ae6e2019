package app.checkout.confirmation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import f0.v2_2
import f2.j_2
import h0.f_2
import ui.checkout.confirmation.PurchaseConfirmationBar

/**
 * Holds composable lambdas created once, so each keeps a stable identity across recompositions and
 * does not force callers to recompose.
 */
internal object OrderConfirmationSingletons {
    val `lambda$-1259852303` = composableLambdaInstance(
        -1259852303, false
    ) { scope: w.e_2, innerComposing: Composer, innerChanged: Int ->
        if (isTraceInProgress()) {
            traceEventStart(
                -1259852303,
                innerChanged,
                -1,
                "com.norsania.norsania.ui.checkout.fragments.orderconfirmation.ComposableSingletons\$OrderConfirmationScreenKt.lambda\$-1259852303.<anonymous> (OrderConfirmationScreen.kt:138)"
            )
        }
        // Only the top corners are rounded by 16dp; the mask 3 with null keeps the defaults for
        // the two leading zero arguments.
        val shape = n0.h_2.e(
            0.0f,
            0.0f,
            y3.h_2.o(16f),
            y3.h_2.o(16f),
            3,
            null
        )
        // The shadow configuration block is remembered across recompositions
        var dropShadowBlock = innerComposing.rememberedValue()
        // Composer.Empty marks a slot with nothing stored yet, so the block is built on first
        // composition only and reused afterwards.
        if (dropShadowBlock == Composer.Empty) {
            dropShadowBlock = { dropShadow: j_2 ->
                dropShadow.I0(20.0f)
                dropShadow.d(0.25f)
            }
            innerComposing.updateRememberedValue(dropShadowBlock)
        }
        // The remembered slot is typed as Any?, so the cast restores the function type that was
        // stored above.
        @Suppress("UNCHECKED_CAST")
        PurchaseConfirmationBar(
            f2.m_2.a(
                Modifier,
                shape,
                dropShadowBlock as (j_2) -> Unit
            ).testTag("order_confirmation_bar"),
            innerComposing,
            0,
            0
        )
        // Closes the trace section opened above; both checks must match or the trace is left
        // unbalanced.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    /**
     * Unlike the lambda above, this one may skip when its inputs are unchanged.
     */
    val `lambda$-622861969` = composableLambdaInstance(
        -622861969, false
    ) { item: f_2, innerComposing: Composer, innerChanged: Int ->
        if (innerComposing.shouldExecute(
                innerChanged and 17 != 16,
                innerChanged and 1
            )
        ) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -622861969,
                    innerChanged,
                    -1,
                    "com.norsania.norsania.ui.checkout.fragments.orderconfirmation.ComposableSingletons\$OrderConfirmationScreenKt.lambda\$-622861969.<anonymous> (OrderConfirmationScreen.kt:159)"
                )
            }
            v2_2.a(
                Modifier,
                innerComposing,
                6
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping still has to advance past this group so the slot table stays aligned with
            // the previous composition.
            innerComposing.skipToGroupEnd()
        }
    }
}
