/*
 * Holds composable lambdas, each built once through h_2.c with its own integer key. Five are
 * public: the search panel's header icon, placeholder, subtitle icon, item label and leading icon.
 * The private ones are sample texts and two SearchPanel previews. Each lambda first tests its
 * changed bitmask and then either draws its content or calls composer.N(). When w_2.L() is true,
 * the drawing is bracketed by w_2.U with the same key and by w_2.T. Icon tints come from
 * ColorHelper.pickContrast fed with theme values, while the previews pass remembered no-op
 * callbacks and sampleText or sampleTextItem into SearchPanel.
 */
package ui.search.options

import androidx.compose.foundation.b_2
import androidx.compose.foundation.layout.e0_2
import androidx.compose.foundation.layout.z_2
import androidx.compose.ui.e_2
import common.Option
import app.resources2.StyleIds
import g3.g_2
import h0.f_2
import i2.p1_2
import k1.a3_2
import k1.j8_2
import k1.qh_2
import k1.r0_2
import k1.u8_2
import o1.m_2
import o1.w_2
import theme.AppTheme
import theme.ThemeColors
import util.ColorHelper
import w1.h_2

/**
 * Composable lambda singletons used by the search panel and its previews.
 */
object SearchPanelComposables {
    /**
     * Draws the header icon from AppTheme.icons with the StyleIds.iconDescription string. The
     * guard below lets content through only when the low two bits of changed differ from 2. For
     * example, changed = 2 gives false and ends in composer.N(), while 0, 1 or 3 give true;
     * changed and 1 is passed as the second argument.
     */
    val headerText: (m_2, Int) -> Any? = h_2.c(
        324189272,
        false,
    ) { composer: m_2, changed: Int ->
        if (composer.r((changed and 3) != 2, changed and 1)) {
            if (w_2.L()) {
                // The key passed to w_2.U matches the one given to h_2.c for this lambda.
                w_2.U(324189272, changed, -1, "com.salesforce.android.smi.ui.internal.screens.options.components.ComposableSingletons\$SearchPanelKt.lambda\$324189272.<anonymous> (SearchPanel.kt:191)")
            }
            // The header icon is fetched twice: once as the image, and once as an input to
            // ColorHelper.pickContrast together with the color read through
            // composer.P(a3_2.a()).y(). The tint is whatever that helper returns for this pair.
            j8_2.d(
                AppTheme.icons(u8_2.a, composer, u8_2.b).headerIcon(composer, 0),
                g_2.a(StyleIds.iconDescription, composer, 0),
                null,
                ColorHelper.pickContrast(composer.P(a3_2.a()).y(), AppTheme.icons(u8_2.a, composer, u8_2.b).headerIcon(composer, 0)),
                composer,
                0,
                4,
            )
            // Closes the bracket opened by w_2.U. It is guarded by the same w_2.L() test, so U and
            // T are both called or both skipped.
            if (w_2.L()) {
                w_2.T()
            }
        } else {
            // Reached when the changed test fails; nothing is drawn in this branch.
            composer.N()
        }
    }
    /**
     * Shows the StyleIds.placeholder string through qh_2.j, with every styling argument left at
     * null, 0L, 0 or false.
     */
    val placeholderText: (m_2, Int) -> Any? = h_2.c(
        857129484,
        false,
    ) { composer: m_2, changed: Int ->
        if (composer.r((changed and 3) != 2, changed and 1)) {
            if (w_2.L()) {
                w_2.U(857129484, changed, -1, "com.salesforce.android.smi.ui.internal.screens.options.components.ComposableSingletons\$SearchPanelKt.lambda\$857129484.<anonymous> (SearchPanel.kt:176)")
            }
            qh_2.j(
                g_2.a(StyleIds.placeholder, composer, 0),
                null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer,
                0,
                0,
                262142,
            )
            if (w_2.L()) {
                w_2.T()
            }
        } else {
            composer.N()
        }
    }
    /**
     * Draws the subtitle icon with a null content description. Unlike the header, its tint is
     * computed from subtitleTint rather than from the icon itself.
     */
    val subtitleText: (m_2, Int) -> Any? = h_2.c(
        -1148361395,
        false,
    ) { composer: m_2, changed: Int ->
        if (composer.r((changed and 3) != 2, changed and 1)) {
            if (w_2.L()) {
                w_2.U(-1148361395, changed, -1, "com.salesforce.android.smi.ui.internal.screens.options.components.ComposableSingletons\$SearchPanelKt.lambda\$-1148361395.<anonymous> (SearchPanel.kt:178)")
            }
            // The size comes from ThemeColors.Icon.size(), applied to e_2.a_5 through e0_2.r.
            val modifier = e0_2.r(e_2.a_5, ThemeColors.Icon.size())
            j8_2.d(
                AppTheme.icons(u8_2.a, composer, u8_2.b).subtitleIcon(composer, 0),
                null,
                modifier,
                ColorHelper.pickContrast(composer.P(a3_2.a()).y(), AppTheme.icons(u8_2.a, composer, u8_2.b).subtitleTint(composer, 0)),
                composer,
                432,
                0,
            )
            if (w_2.L()) {
                w_2.T()
            }
        } else {
            composer.N()
        }
    }
    /**
     * Takes an extra f_2 parameter that the body ignores, and the changed mask is tested with 0x11
     * against 16. For example, changed = 16 gives false and falls to composer.N(). Changed = 17
     * gives 17 and passes, as does any value with bit 0 set or bit 4 clear.
     */
    val itemLabel: (f_2, m_2, Int) -> Any? = h_2.c(
        -264904740,
        false,
    ) { _: f_2, composer: m_2, changed: Int ->
        if (composer.r((changed and 0x11) != 16, changed and 1)) {
            if (w_2.L()) {
                w_2.U(-264904740, changed, -1, "com.salesforce.android.smi.ui.internal.screens.options.components.ComposableSingletons\$SearchPanelKt.lambda\$-264904740.<anonymous> (SearchPanel.kt:245)")
            }
            val modifier = z_2.l(e_2.a_5, r0_2.a.q())
            // The label string, color and style are each resolved separately. The string comes
            // from StyleIds.itemLabel, the color from the search panel content label in
            // AppTheme.colors, and the style from u8_2.a.e(...).A().
            val text = g_2.a(StyleIds.itemLabel, composer, 0)
            val style = u8_2.a.e(composer, u8_2.b).A()
            qh_2.j(
                text,
                modifier,
                AppTheme.colors(u8_2.a, composer, u8_2.b).searchPanel().content().label(),
                null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                style,
                composer,
                0,
                0,
                131064,
            )
            if (w_2.L()) {
                w_2.T()
            }
        } else {
            composer.N()
        }
    }
    /**
     * Draws the leading icon with the StyleIds.iconDescription string.
     */
    val leadingIcon: (m_2, Int) -> Any? = h_2.c(
        -769536719,
        false,
    ) { composer: m_2, changed: Int ->
        if (composer.r((changed and 3) != 2, changed and 1)) {
            if (w_2.L()) {
                w_2.U(-769536719, changed, -1, "com.salesforce.android.smi.ui.internal.screens.options.components.ComposableSingletons\$SearchPanelKt.lambda\$-769536719.<anonymous> (SearchPanel.kt:273)")
            }
            // The tint input here is the search panel content icon color from AppTheme.colors,
            // instead of the composer.P value used by the header. The icon is again fetched a
            // second time for ColorHelper.pickContrast.
            j8_2.d(
                AppTheme.icons(u8_2.a, composer, u8_2.b).leadingIcon(composer, 0),
                g_2.a(StyleIds.iconDescription, composer, 0),
                null,
                ColorHelper.pickContrast(AppTheme.colors(u8_2.a, composer, u8_2.b).searchPanel().content().icon(), AppTheme.icons(u8_2.a, composer, u8_2.b).leadingIcon(composer, 0)),
                composer,
                0,
                4,
            )
            if (w_2.L()) {
                w_2.T()
            }
        } else {
            composer.N()
        }
    }

    /**
     * Content passed to the search panel preview with a query.
     */
    private val sampleTextItem: (m_2, Int) -> Any? = h_2.c(
        1461595850,
        false,
    ) { composer: m_2, changed: Int ->
        if (composer.r((changed and 3) != 2, changed and 1)) {
            if (w_2.L()) {
                w_2.U(1461595850, changed, -1, "com.salesforce.android.smi.ui.internal.screens.options.components.ComposableSingletons\$SearchPanelKt.lambda\$1461595850.<anonymous> (SearchPanel.kt:471)")
            }
            // Shows the fixed string "test" with default styling; searchPanelQueryPreview passes
            // this lambda to SearchPanel as its content.
            qh_2.j(
                "test",
                null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer,
                6,
                0,
                262142,
            )
            if (w_2.L()) {
                w_2.T()
            }
        } else {
            composer.N()
        }
    }
    /**
     * Previews SearchPanel with an empty query "", empty lists, false for its boolean argument and
     * sampleText as content. sampleText is declared further down the object, but it is read only
     * when this lambda body runs, not when this property is initialized.
     */
    private val searchPanelPreview: (m_2, Int) -> Any? = h_2.c(
        1172693702,
        false,
    ) { composer: m_2, changed: Int ->
        if (composer.r((changed and 3) != 2, changed and 1)) {
            if (w_2.L()) {
                w_2.U(1172693702, changed, -1, "com.salesforce.android.smi.ui.internal.screens.options.components.ComposableSingletons\$SearchPanelKt.lambda\$1172693702.<anonymous> (SearchPanel.kt:398)")
            }
            // Remembered no-op callbacks, created once per composition slot
            var onQueryChange = composer.E()
            val composerCompanion = m_2.a
            // A value read back from composer.E() is compared by identity with m_2.a.a(). Only on
            // a match is a new no-op lambda created and given to composer.w, so a value already
            // returned is reused unchanged.
            if (onQueryChange === composerCompanion.a()) {
                onQueryChange = { _: String -> }
                composer.w(onQueryChange)
            }
            // Same pattern for the Int callback; the three reads always run in this fixed order
            // each time the body runs.
            var onKeyboardActionClicked = composer.E()
            if (onKeyboardActionClicked === composerCompanion.a()) {
                onKeyboardActionClicked = { _: Int -> }
                composer.w(onKeyboardActionClicked)
            }
            var onItemSelected = composer.E()
            if (onItemSelected === composerCompanion.a()) {
                onItemSelected = { _: Option.Item -> }
                composer.w(onItemSelected)
            }
            // The casts are needed because the variables filled from composer.E() are not typed as
            // these function types.
            SearchPanel(
                null,
                emptyList(),
                "",
                emptyList(),
                onQueryChange as (String) -> Unit,
                onKeyboardActionClicked as (Int) -> Unit,
                onItemSelected as (Option.Item) -> Unit,
                false,
                sampleText,
                composer,
                102460848,
                129,
            )
            if (w_2.L()) {
                w_2.T()
            }
        } else {
            composer.N()
        }
    }
    /**
     * Shows "test" with default styling and the same arguments as sampleTextItem.
     */
    private val testText: (m_2, Int) -> Any? = h_2.c(
        1975760653,
        false,
    ) { composer: m_2, changed: Int ->
        if (composer.r((changed and 3) != 2, changed and 1)) {
            if (w_2.L()) {
                w_2.U(1975760653, changed, -1, "com.salesforce.android.smi.ui.internal.screens.options.components.ComposableSingletons\$SearchPanelKt.lambda\$1975760653.<anonymous> (SearchPanel.kt:432)")
            }
            qh_2.j(
                "test",
                null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer,
                6,
                0,
                262142,
            )
            if (w_2.L()) {
                w_2.T()
            }
        } else {
            composer.N()
        }
    }
    /**
     * Also shows "test" with default styling and the same arguments as testText.
     */
    private val placeholderSample: (m_2, Int) -> Any? = h_2.c(
        -256393521,
        false,
    ) { composer: m_2, changed: Int ->
        if (composer.r((changed and 3) != 2, changed and 1)) {
            if (w_2.L()) {
                w_2.U(-256393521, changed, -1, "com.salesforce.android.smi.ui.internal.screens.options.components.ComposableSingletons\$SearchPanelKt.lambda\$-256393521.<anonymous> (SearchPanel.kt:452)")
            }
            qh_2.j(
                "test",
                null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer,
                6,
                0,
                262142,
            )
            if (w_2.L()) {
                w_2.T()
            }
        } else {
            composer.N()
        }
    }

    /**
     * Content passed to the empty search panel preview.
     */
    private val sampleText: (m_2, Int) -> Any? = h_2.c(
        -346284323,
        false,
    ) { composer: m_2, changed: Int ->
        if (composer.r((changed and 3) != 2, changed and 1)) {
            if (w_2.L()) {
                w_2.U(-346284323, changed, -1, "com.salesforce.android.smi.ui.internal.screens.options.components.ComposableSingletons\$SearchPanelKt.lambda\$-346284323.<anonymous> (SearchPanel.kt:406)")
            }
            // Shows "test" with a modifier built by applying b_2.d to e_2.a_5 with p1_2.b.b(),
            // then wrapping the result in e0_2.h with 0.0f. Because a modifier is given here, the
            // trailing integers differ from the other "test" texts: 54 and 262140 instead of 6 and
            // 262142.
            qh_2.j(
                "test",
                e0_2.h(
                    b_2.d(
                        e_2.a_5,
                        p1_2.b.b(),
                        null,
                        2,
                        null,
                    ),
                    0.0f,
                    1,
                    null,
                ),
                0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer,
                54,
                0,
                262140,
            )
            if (w_2.L()) {
                w_2.T()
            }
        } else {
            composer.N()
        }
    }
    /**
     * Previews SearchPanel with query "test query", empty lists, true for its boolean argument and
     * sampleTextItem as content. Its callbacks are built exactly as in searchPanelPreview.
     */
    private val searchPanelQueryPreview: (m_2, Int) -> Any? = h_2.c(
        246923521,
        false,
    ) { composer: m_2, changed: Int ->
        if (composer.r((changed and 3) != 2, changed and 1)) {
            if (w_2.L()) {
                w_2.U(246923521, changed, -1, "com.salesforce.android.smi.ui.internal.screens.options.components.ComposableSingletons\$SearchPanelKt.lambda\$246923521.<anonymous> (SearchPanel.kt:462)")
            }
            // Remembered no-op callbacks, created once per composition slot
            var onQueryChange = composer.E()
            val composerCompanion = m_2.a
            if (onQueryChange === composerCompanion.a()) {
                onQueryChange = { _: String -> }
                composer.w(onQueryChange)
            }
            var onKeyboardActionClicked = composer.E()
            if (onKeyboardActionClicked === composerCompanion.a()) {
                onKeyboardActionClicked = { _: Int -> }
                composer.w(onKeyboardActionClicked)
            }
            var onItemSelected = composer.E()
            if (onItemSelected === composerCompanion.a()) {
                onItemSelected = { _: Option.Item -> }
                composer.w(onItemSelected)
            }
            // Compared with searchPanelPreview, the query string, the boolean and the content
            // differ. So do the two trailing integers passed after composer.
            SearchPanel(
                null,
                emptyList(),
                "test query",
                emptyList(),
                onQueryChange as (String) -> Unit,
                onKeyboardActionClicked as (Int) -> Unit,
                onItemSelected as (Option.Item) -> Unit,
                true,
                sampleTextItem,
                composer,
                115043760,
                1,
            )
            // Ends the w_2.U bracket opened with this lambda's key, under the same w_2.L() check.
            if (w_2.L()) {
                w_2.T()
            }
        } else {
            composer.N()
        }
    }
}
