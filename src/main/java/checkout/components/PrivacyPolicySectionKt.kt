package checkout.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.e3_2

import app.checkout.state.PrivacyPolicyState

import com.norsania.br.R

import designsystem.CheckboxComponent

import dh0.n0_2

import f0.g_2
import f0.q2_2
import f0.u2_2

import i2.p1_2

import k1.qh_2
import k1.u8_2

import l3.o2_2
import l3.q_2

import o1.a3_2
import o1.h_2
import o1.i0_2
import o1.m_2
import o1.v3_2
import o1.w_2
import o1.z4_2

import p3.c0_2

import th0.a_2
import th0.l_2

import theme.AppTheme

import z2.b0_2

fun PrivacyPolicySection(
        modifier: Modifier?,
        state: PrivacyPolicyState,
        onCheckedChanged: l_2,
        onClickPrivacyConditions: a_2,
        onClickPrivacyPolicy: a_2,
        composer: m_2,
        changed: Int,
        defaults: Int
        ) {
    // Per-argument change flags, three bits for each parameter
    var dirty = changed
    // Group start key; the matching end is the composer.y() call at the end of the body.
    val sectionComposer = composer.k(2049829419)
    val modifierDefaulted = defaults and 1
    var sectionModifier: Modifier?
    if (modifierDefaulted != 0) {
        // A defaulted modifier is flagged as static (6), so it is never compared to its previous
        // value.
        dirty = changed or 6
        sectionModifier = modifier
    } else if ((changed and 6) == 0) {
        sectionModifier = modifier
        // 4 means changed and 2 means unchanged for the first parameter; the other parameters use
        // the same pattern shifted by three bits.
        dirty = (if (sectionComposer.X(modifier)) 4 else 2) or changed
    } else {
        sectionModifier = modifier
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (sectionComposer.X(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (sectionComposer.G(onCheckedChanged)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (sectionComposer.G(onClickPrivacyConditions)) 2048 else 1024)
    }
    val dirtyAll = if ((changed and 0x6000) == 0) dirty or (if (sectionComposer.G(onClickPrivacyPolicy)) 16384 else 8192) else dirty
    // With all five slots flagged unchanged (0x2493 masked to 9362), the body is skipped unless
    // the composer forces it.
    if (sectionComposer.r((dirtyAll and 0x2493) != 9362, dirtyAll and 1)) {
        if (modifierDefaulted != 0) {
            // The default is applied only inside the executed branch, so the restart lambda gets
            // the modifier it was called with.
            sectionModifier = Modifier
        }
        if (w_2.L()) {
            w_2.U(
                    2049829419,
                    dirtyAll,
                    -1,
                    "com.norsania.norsania.ui.checkout.fragments.checkout.components.PrivacyPolicySection (PrivacyPolicySection.kt:31)"
                 )
        }
        val rowModifier: Modifier = e3_2.a(sectionModifier, "checkout_privacy_policy_section")
        val verticalAlignment: b2.e_2.c_2 = b2.e_2.a.i()
        val arrangement = g_2.a
        val materialTheme = u8_2.a
        val measurePolicy: b0_2 = q2_2.b(
                arrangement.r(AppTheme.dimens(materialTheme).itemSpacing()),
                verticalAlignment,
                sectionComposer,
                48
                                        )
        val compositeKeyHash = h_2.b(sectionComposer, 0).hashCode()
        val localMap: i0_2 = sectionComposer.u()
        val materialized: Modifier = androidx.compose.ui.c_2.e(sectionComposer, rowModifier)
        val nodeCompanion: androidx.compose.ui.node.c_2.a_2 = androidx.compose.ui.node.c_2.k0
        val nodeFactory: a_2 = nodeCompanion.a()
        // A missing applier cannot host a layout node, so the h_2.d() call happens first.
        if (sectionComposer.m() == null) {
            h_2.d()
        }
        sectionComposer.J()
        // A new node is created while inserting; otherwise the existing node is reused.
        if (sectionComposer.i()) {
            sectionComposer.p(nodeFactory)
        } else {
            sectionComposer.v()
        }
        val updater: m_2 = z4_2.b(sectionComposer)
        z4_2.e(updater, measurePolicy, nodeCompanion.e())
        z4_2.e(updater, localMap, nodeCompanion.g())
        val setCompositeKeyHash: th0.p_2 = nodeCompanion.b()
        // The key hash is written only on insert or when it differs, which avoids needless node
        // updates.
        if (updater.i() || updater.E() != compositeKeyHash) {
            updater.w(compositeKeyHash)
            updater.L(compositeKeyHash, setCompositeKeyHash)
        }
        z4_2.e(updater, materialized, nodeCompanion.f())
        val rowScope = u2_2.a
        CheckboxComponent.Checkbox(
                e3_2.a(Modifier, "checkout_privacy_policy_checkbox"),
                state.isChecked(),
                onCheckedChanged,
                sectionComposer,
                (dirtyAll and 0x380) or 6,
                0
                                  )
        sectionComposer.Y(-440383807)
        val builder = l3.e_2.b_2(0, 1, null)
        builder.i(g3.g_2.a(R.string.checkout_paymen_accept_privacy_1, sectionComposer, 6))
        sectionComposer.Y(-440380879)
        // A listener is rebuilt only when onClickPrivacyConditions changed (2048 in its slot) or
        // nothing is cached yet.
        val conditionsChanged = (dirtyAll and 0x1c00) == 2048
        var conditionsListener = sectionComposer.E()
        if (conditionsChanged || conditionsListener === m_2.a.a()) {
            conditionsListener = q_2 { onClickPrivacyConditions.invoke() }
            sectionComposer.w(conditionsListener)
        }
        val conditionsClick = conditionsListener as q_2
        // The pushed annotation makes the conditions text clickable; each push must be popped in
        // the same order, so try/finally is used even if a string lookup throws.
        val conditionsIndex = builder.q(l3.p_2.a_2("conditions", null, conditionsClick, 2, null))
        try {
            sectionComposer.Y(-440374846)
            // The 65531 mask keeps only the text decoration set here; every other style field
            // stays at its default.
            val conditionsStyleIndex = builder.t(
                    o2_2(0L, 0L, c0_2.e.a(), null, null, null, null, 0L, null, null, null, 0L, null,
                            null, null, null, 65531, null)
                                                )
            try {
                builder.i(g3.g_2.a(R.string.checkout_paymen_accept_privacy_2, sectionComposer, 6))
            } finally {
                // The inner style is popped before the outer annotation, matching the push order
                // of t and then q.
                builder.p(conditionsStyleIndex)
            }
            sectionComposer.S()
        } finally {
            builder.p(conditionsIndex)
        }
        sectionComposer.S()
        builder.i(g3.g_2.a(R.string.checkout_paymen_accept_privacy_3, sectionComposer, 6))
        sectionComposer.Y(-440366519)
        // The same caching rule as above applies, checked against the onClickPrivacyPolicy slot
        // (16384).
        val policyChanged = (0xe000 and dirtyAll) == 16384
        var policyListener = sectionComposer.E()
        if (policyChanged || policyListener === m_2.a.a()) {
            policyListener = q_2 { onClickPrivacyPolicy.invoke() }
            sectionComposer.w(policyListener)
        }
        val policyClick = policyListener as q_2
        val policyIndex = builder.q(l3.p_2.a_2("policy", null, policyClick, 2, null))
        try {
            sectionComposer.Y(-440360734)
            val policyStyleIndex = builder.t(
                    o2_2(0L, 0L, c0_2.e.a(), null, null, null, null, 0L, null, null, null, 0L, null,
                            null, null, null, 65531, null)
                                            )
            try {
                builder.i(g3.g_2.a(R.string.checkout_paymen_accept_privacy_4, sectionComposer, 6))
            } finally {
                builder.p(policyStyleIndex)
            }
            sectionComposer.S()
        } finally {
            builder.p(policyIndex)
        }
        sectionComposer.S()
        val annotatedText: l3.e_2 = builder.u()
        // This closes the group opened before the builder (-440383807), so the groups stay
        // balanced.
        sectionComposer.S()
        val textStyle: l3.e3_2 = materialTheme.e(sectionComposer, u8_2.b).w()
        qh_2.k(
                annotatedText, null, p1_2.b.a(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                textStyle, sectionComposer, 384, 0, 262138
              )
        sectionComposer.y()
        if (w_2.L()) {
            w_2.T()
        }
    } else {
        sectionComposer.N()
    }
    val scope: v3_2? = sectionComposer.n()
    if (scope != null) {
        val restartModifier = sectionModifier
        // Recomposes this section with the same arguments
        scope.a { nextComposer: m_2, _: Int ->
            PrivacyPolicySection(
                    restartModifier,
                    state,
                    onCheckedChanged,
                    onClickPrivacyConditions,
                    onClickPrivacyPolicy,
                    nextComposer,
                    a3_2.a(changed or 1),
                    defaults
                                )
            n0_2.a
        }
    }
}
