/*
 * Holds four composable lambdas, each built once with a fixed key and reused on every
 * recomposition because none captures outside values. The getters hand out these same instances.
 * Each one is written as lazy list item content: it takes a LazyItemScope, which it ignores, then
 * a Composer and a changed-flags int. Its content matches one of the fixed items of the refund
 * detail list: the success banner, the return status header, the return products header, or the
 * contact section. Every lambda uses the same guard: run the body or skip the group, with optional
 * tracing around the body.
 */
package refunddetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.norsania.br.R
import i2.p1_2
import app.refund.components.RefundSuccessBanner
import refundsummary.ContactSection
import ui.section.SectionHeader
import ui.graphics.UiText

internal object ComposableSingletons {
    /**
     * Despite its name, this lambda draws the refund success banner. The false argument to
     * composableLambdaInstance creates it as untracked.
     */
    private val placeholderLambda: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(1213974686, false) { _: LazyItemScope, composer: Composer, changed: Int ->
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                // Trace start and end are only called while tracing is active, and they use the
                // same key as the lambda, so the events pair up.
                if (isTraceInProgress()) {
                    traceEventStart(
                        1213974686,
                        changed,
                        -1,
                        "com.norsania.norsania.ui.orders.refund.detail.ComposableSingletons\$OrderRefundDetailScreenKt.lambda\$1213974686.<anonymous> (OrderRefundDetailScreen.kt:75)",
                    )
                }
                // mask0 = 1 sets default bit 0, so the banner uses its default for its first
                // parameter.
                RefundSuccessBanner(composer = composer, changed = 0, mask0 = 1)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // When the group is skipped, the composer keeps the output from the last run.
                composer.skipToGroupEnd()
            }
        }
    /**
     * Draws the return status section header.
     */
    private val returnStatusLambda: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(-1537068413, false) { _: LazyItemScope, composer: Composer, changed: Int ->
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1537068413,
                        changed,
                        -1,
                        "com.norsania.norsania.ui.orders.refund.detail.ComposableSingletons\$OrderRefundDetailScreenKt.lambda\$-1537068413.<anonymous> (OrderRefundDetailScreen.kt:78)",
                    )
                }
                // mask0 = 54 (binary 110110) sets default bits 1, 2, 4 and 5, so the parameters at
                // those positions use their own defaults. The changed value combines
                // ResourceText's stability flag with 0xc00.
                SectionHeader(
                    title = UiText.ResourceText(R.string.return_status_title),
                    actionText = null,
                    style = 0L,
                    color = p1_2.b.a(),
                    onActionClick = null,
                    onHeaderClick = null,
                    composer = composer,
                    changed = UiText.ResourceText.`$stable` or 0xc00,
                    mask0 = 54,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    /**
     * This is the same header call as the status lambda, with only the title resource changed.
     */
    private val returnProductsLambda: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(389029242, false) { _: LazyItemScope, composer: Composer, changed: Int ->
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        389029242,
                        changed,
                        -1,
                        "com.norsania.norsania.ui.orders.refund.detail.ComposableSingletons\$OrderRefundDetailScreenKt.lambda\$389029242.<anonymous> (OrderRefundDetailScreen.kt:88)",
                    )
                }
                SectionHeader(
                    title = UiText.ResourceText(R.string.return_products_title),
                    actionText = null,
                    style = 0L,
                    color = p1_2.b.a(),
                    onActionClick = null,
                    onHeaderClick = null,
                    composer = composer,
                    changed = UiText.ResourceText.`$stable` or 0xc00,
                    mask0 = 54,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    /**
     * Draws the contact section, taking its default for its first parameter.
     */
    private val contactLambda: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(565357499, false) { _: LazyItemScope, composer: Composer, changed: Int ->
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        565357499,
                        changed,
                        -1,
                        "com.norsania.norsania.ui.orders.refund.detail.ComposableSingletons\$OrderRefundDetailScreenKt.lambda\$565357499.<anonymous> (OrderRefundDetailScreen.kt:94)",
                    )
                }
                ContactSection(composer = composer, changed = 0, mask0 = 1)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }

    /**
     * Each getter returns the single stored instance, never a new lambda.
     */
    fun getReturnStatusLambda(): Function3<LazyItemScope, Composer, Int, Any?> =
        returnStatusLambda

    fun getPlaceholderLambda(): Function3<LazyItemScope, Composer, Int, Any?> =
        placeholderLambda

    fun getReturnProductsLambda(): Function3<LazyItemScope, Composer, Int, Any?> =
        returnProductsLambda

    fun getContactLambda(): Function3<LazyItemScope, Composer, Int, Any?> =
        contactLambda
}
