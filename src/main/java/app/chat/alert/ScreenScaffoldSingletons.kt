/*
 * Holds Compose lambda instances built once as object properties, so every composition that reads
 * them gets the same instance. Each lambda runs its body only when the composer's shouldExecute
 * call, given the changed bits i, allows it; otherwise it calls skipToGroupEnd. While runtime
 * tracing is active, each body sits between traceEventStart and traceEventEnd under that lambda's
 * own key. titleTextContent passes lambda169Content and helloWorldContent to ScreenScaffold, so
 * those two are declared, and so initialized, above it.
 */
package app.chat.alert

import f0.t2_2
import k1.Text
import o1.Composer
import o1.isTraceInProgress
import o1.traceEventEnd
import o1.traceEventStart
import th0.l_2
import w1.composableLambdaInstance

object ScreenScaffoldSingletons {
    /**
     * The test masks i with 0x81 and runs the body unless 0x80 alone remains: i = 0x81 gives 0x81
     * and runs, while i = 0x80 gives 0x80 and lets the composer skip. The body emits nothing apart
     * from trace markers.
     */
    val lambda50Content = composableLambdaInstance(17271536, false) { scope: t2_2, it: l_2,
                                                                                composer: Composer, i: Int ->

        if (composer.shouldExecute(i and 0x81 != 0x80, i and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    17271536, i, -1,
                    "com.salesforce.android.smi.ui.internal.common.component" +
                            ".ComposableSingletons\$ScreenScaffoldKt.lambda$17271536.<anonymous> (ScreenScaffold.kt:50)"
                )
            }

            if (isTraceInProgress()) {
                // Tracing is checked again, so traceEventEnd is called only while tracing is
                // active, as with the guarded start.
                traceEventEnd()
            }
        } else {
            // Skipping keeps what this group composed last time instead of running the body again.
            composer.skipToGroupEnd()
        }
    }

    /**
     * Same shape as lambda50Content under its own key, with the same 0x81 against 0x80 test and a
     * body that emits nothing.
     */
    val lambda63Content=composableLambdaInstance(1670251840, false) { scope: t2_2, it: l_2, composer: Composer, i: Int ->
        if (composer.shouldExecute(i and 0x81 != 0x80, i and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(1670251840, i, -1, "com.salesforce.android.smi.ui.internal.common.component.ComposableSingletons\$ScreenScaffoldKt.lambda$1670251840.<anonymous> (ScreenScaffold.kt:63)")
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
    /**
     * Same shape again under its own key.
     */
    val lambda112Content=composableLambdaInstance(-1278648570, false) { scope: t2_2, it: l_2, composer: Composer, i: Int ->
        if (composer.shouldExecute(i and 0x81 != 0x80, i and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-1278648570, i, -1, "com.salesforce.android.smi.ui.internal.common.component.ComposableSingletons\$ScreenScaffoldKt.lambda$-1278648570.<anonymous> (ScreenScaffold.kt:112)")
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Private, and passed as the actions slot of the scaffold in titleTextContent.
     */
    private val lambda169Content=composableLambdaInstance(-1660639580, false) { scope: t2_2, it: l_2, composer: Composer, i: Int ->
        if (composer.shouldExecute(i and 0x81 != 0x80, i and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-1660639580, i, -1, "com.salesforce.android.smi.ui.internal.common.component.ComposableSingletons\$ScreenScaffoldKt.lambda$-1660639580.<anonymous> (ScreenScaffold.kt:169)")
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Takes one parameter fewer than the lambdas above, so its test masks i with 0x11 against
     * 0x10: i = 0x10 may be skipped, while i = 0x11 runs.
     */
    private val helloWorldContent = composableLambdaInstance(
        -1216759494,
        false,
    ) { it: l_2,
                                                             composer: Composer, i: Int ->
        if (composer.shouldExecute(i and 0x11 != 0x10, i and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1216759494, i, -1,
                    "com.salesforce.android.smi.ui.internal.common.component" +
                            ".ComposableSingletons\$ScreenScaffoldKt.lambda$-1216759494.<anonymous> (ScreenScaffold.kt:170)"
                )
            }
            // Draws the fixed string, with every other Text argument passed as null, zero or
            // false.
            Text(
                "Hello World", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 0x3FFFE,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    // Sample scaffold with a title, an empty actions slot and a text body.
    private val titleTextContent = composableLambdaInstance(
        -127253141,
        false,
    ) { composer: Composer, i: Int ->
        if (composer.shouldExecute(i and 0x03 != 0x02, i and 1)) {
            // Reached only when (i and 0x03) != 0x02: i = 2 may be skipped, while i = 3 or i = 0
            // runs.
            if (isTraceInProgress()) {
                traceEventStart(
                    -127253141, i, -1,
                    "com.salesforce.android.smi.ui.internal.common.component" +
                            ".ComposableSingletons\$ScreenScaffoldKt.lambda$-127253141.<anonymous> (ScreenScaffold.kt:169)"
                )
            }
            // Puts the two private lambdas above into the scaffold's actions and content slots.
            // onBackTap is an empty handler, so a back tap does nothing here.
            ScreenScaffold(
                title = "Title Text",
                onBackTap = { },
                actions = lambda169Content,
                content = helloWorldContent,
                composer = composer,
                changed = 0x30C36,
                mask0 = 0x14,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
