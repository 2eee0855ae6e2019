package ui.checkout.confirmation

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.icons.drawIcon
import app.ui.theme.ColorPalette
import app.ui.theme.dimensions
import com.norsania.br.R
import f0.g_2
import f0.q2_2
import f0.u2_2
import f2.f_2
import i2.h1_2
import i2.p1_2
import k1.qh_2
import k1.u8_2
import o1.a3_2
import o1.m_2
import o1.w_2
import o1.z4_2
import p3.c0_2
import ui.graphics.IconSource
import y3.h_2

/**
 * Bit 1 of defaults marks modifier as omitted, so the default Modifier is substituted inside the
 * body rather than read from the argument.
 */
public fun PurchaseConfirmationBar(modifier: Modifier?, composer: m_2, changed: Int, defaults: Int) {
    var dirty = changed
    val restartComposer = composer.k(-161248394)
    val modifierDefaulted = defaults and 1
    var currentModifier: Modifier?
    if (modifierDefaulted != 0) {
        // An omitted modifier counts as unchanged, so both low bits are forced on.
        dirty = changed or 6
        currentModifier = modifier
    } else if ((changed and 6) == 0) {
        currentModifier = modifier
        // Bits 1 and 2 of changed are unset only when the caller did not report on modifier, so it
        // is compared against the slot here: 4 if it differs, 2 if equal.
        dirty = (if (restartComposer.X(modifier)) 4 else 2) or changed
    } else {
        currentModifier = modifier
    }
    // Skips the body when the arguments have not changed
    if (restartComposer.r((dirty and 3) != 2, dirty and 1)) {
        if (modifierDefaulted != 0) {
            currentModifier = Modifier
        }
        if (w_2.L()) {
            w_2.U(-161248394, dirty, -1, "com.norsania.norsania.ui.checkout.fragments.orderconfirmation.components.PurchaseConfirmationBar (PurchaseConfirmationBar.kt:30)")
        }
        val fullWidth = SizeKt.h(currentModifier, 0.0f, 1, null)
        val cornerRadius = 16f
        val bottomCorner = h_2.o(cornerRadius)
        // Rounded bottom corners with a horizontal gradient background
        val backgroundModifier = BackgroundKt.b(
            f_2.a(fullWidth, n0.h_2.e(0.0f, 0.0f, h_2.o(cornerRadius), bottomCorner, 3, null)),
            h1_2.a_2.d(h1_2.b, listOf(p1_2.k(ColorPalette.gradientStart), p1_2.k(ColorPalette.gradientEnd)), 0.0f, 0.0f, 0, 14, null),
            null, 0.0f, 6, null,
        )
        val theme = u8_2.a
        val paddedModifier = PaddingKt.p(PaddingKt.p(backgroundModifier, theme.dimensions.horizontalSpacing, 0.0f, 2, null), 0.0f, theme.dimensions.verticalSpacing, 1, null)
        // Children are spaced by horizontalSpacing, the same value used for the side padding, so
        // icon and text keep even gaps.
        val rowPolicy = q2_2.b(g_2.a.r(theme.dimensions.horizontalSpacing), b2.e_2.a.i(), restartComposer, 48)
        val compositeKeyHash = o1.h_2.b(restartComposer, 0).hashCode()
        val localMap = restartComposer.u()
        val materializedModifier = ComposedModifierKt.e(restartComposer, paddedModifier)
        // Row layout node: measure policy, composition locals, key hash and modifier
        val nodeCompanion = ComposeUiNode.Companion
        val constructor = nodeCompanion.a()
        // Emitting a layout node needs the node applier; this fails early when the composer has
        // none.
        if (restartComposer.m() == null) {
            o1.h_2.d()
        }
        restartComposer.J()
        // While inserting, the node is created with the constructor; on recomposition the existing
        // node is reused.
        if (restartComposer.i()) {
            restartComposer.p(constructor)
        } else {
            restartComposer.v()
        }
        val updater = z4_2.b(restartComposer)
        z4_2.e(updater, rowPolicy, nodeCompanion.e())
        z4_2.e(updater, localMap, nodeCompanion.g())
        val setKeyHash = nodeCompanion.b()
        // The key hash is written only on first insert or when it changed, avoiding a write on
        // every recomposition.
        if (updater.i() || updater.E() != compositeKeyHash) {
            updater.w(compositeKeyHash)
            updater.L(compositeKeyHash, setKeyHash)
        }
        z4_2.e(updater, materializedModifier, nodeCompanion.f())
        val rowScope = u2_2.a
        drawIcon(
            SizeKt.r(Modifier, theme.dimensions.iconSize),
            IconSource.Raw(rawRes = R.raw.ic_check_confirmation),
            0L, null, restartComposer, IconSource.Raw.`$stable` shl 3, 12,
        )
        val title = g3.g_2.a(R.string.order_confirmation_bar_title, restartComposer, 6)
        val titleStyle = theme.e(restartComposer, u8_2.b).c()
        val titleWeight = c0_2.e.c()
        qh_2.j(title, null, p1_2.b.i(), null, 0L, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, restartComposer,
            1573248, 0, 131002)
        // Closes the node opened by J above; the two calls stay paired or the slot table breaks.
        restartComposer.y()
        if (w_2.L()) {
            w_2.T()
        }
    } else {
        // Skipped body: the previous output of this group stays in place.
        restartComposer.N()
    }
    val scope = restartComposer.n()
    if (scope != null) {
        val restartModifier = currentModifier
        // Re-runs this bar when the scope is invalidated
        scope.a { nextComposer: m_2, _: Int ->
            PurchaseConfirmationBar(restartModifier, nextComposer, a3_2.a(changed or 1), defaults)
        }
    }
}
