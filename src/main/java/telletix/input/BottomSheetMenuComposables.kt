/*
 * Builds seven composable content lambdas once, as fields of one object. Three of them draw a
 * tinted icon at the bottom-sheet icon size: the camera, photo library and upload-file painters.
 * Three others only pass a modifier of that same size to v2_2.a. The last calls bottomSheetMenu
 * with fixed sample arguments and no-op callbacks. Each lambda does its work only when composer.r
 * returns true for the changed flags, and otherwise calls composer.N instead.
 */
package telletix.input

import androidx.compose.foundation.layout.e0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.l_2
import app.filehelpers.IconTint
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration
import f0.v2_2
import i2.p1_2
import k1.a3_2
import k1.j8_2
import k1.u8_2
import o1.m_2
import o1.w_2
import theme.Dimensions
import theme.ThemeAccessors
import w1.h_2

/**
 * Each field is created the first time the object is accessed, so every caller gets the same
 * lambda instance.
 */
internal object BottomSheetMenuComposables {

    /**
     * Draws the camera icon with a null content description. The integer key given to h_2.c is the
     * same one passed to w_2.U below, so a new key must be changed in both places.
     */
    val textSampleContent = h_2.c(-13862384, false) { composer: m_2, changed: Int ->
        if (composer.r((changed and 0x3) != 2, changed and 1)) {
            // The w_2.U call before the content and the w_2.T call after it sit under the same
            // w_2.L() check, so editing one of the pair means editing the other.
            if (w_2.L()) {
                w_2.U(-13862384,
                    changed,
                    -1,
                    "com.salesforce.android.smi.ui.internal.screens.telletix.component.input.ComposableSingletons\$BottomSheetMenuKt.lambda\$-13862384.<anonymous> (BottomSheetMenu.kt:154)")
            }
            val iconModifier = e0_2.r(Modifier, Dimensions.BottomSheet.iconSize())
            val materialTheme = u8_2.a
            val themeStable = u8_2.b
            // The painter is looked up a second time with the same arguments inside the tint
            // expression, so tintFor works on the same icon that is drawn.
            j8_2.d(ThemeAccessors.iconPainters(materialTheme, composer, themeStable).cameraIcon(composer, 0),
                null,
                iconModifier,
                IconTint.tintFor((composer.P(a3_2.a()) as p1_2).y(),
                    ThemeAccessors.iconPainters(materialTheme, composer, themeStable).cameraIcon(composer, 0)),
                composer,
                432,
                0)
            if (w_2.L()) {
                w_2.T()
            }
        } else {
            composer.N()
        }
    }

    /**
     * Draws no icon: it only passes v2_2.a a modifier sized to the bottom-sheet icon size, so it
     * takes the same room as the icon lambdas.
     */
    val iconContent = h_2.c(1652011311, false) { composer: m_2, changed: Int ->
        if (composer.r((changed and 0x3) != 2, changed and 1)) {
            if (w_2.L()) {
                w_2.U(1652011311,
                    changed,
                    -1,
                    "com.salesforce.android.smi.ui.internal.screens.telletix.component.input.ComposableSingletons\$BottomSheetMenuKt.lambda\$1652011311.<anonymous> (BottomSheetMenu.kt:161)")
            }
            v2_2.a(e0_2.r(Modifier, Dimensions.BottomSheet.iconSize()), composer, 6)
            if (w_2.L()) {
                w_2.T()
            }
        } else {
            composer.N()
        }
    }

    /**
     * Same steps as textSampleContent, with the photo library painter in place of the camera one.
     */
    val captionTextContent = h_2.c(-439952135, false) { composer: m_2, changed: Int ->
        if (composer.r((changed and 0x3) != 2, changed and 1)) {
            if (w_2.L()) {
                w_2.U(-439952135,
                    changed,
                    -1,
                    "com.salesforce.android.smi.ui.internal.screens.telletix.component.input.ComposableSingletons\$BottomSheetMenuKt.lambda\$-439952135.<anonymous> (BottomSheetMenu.kt:176)")
            }
            val iconModifier = e0_2.r(Modifier, Dimensions.BottomSheet.iconSize())
            val materialTheme = u8_2.a
            val themeStable = u8_2.b
            j8_2.d(ThemeAccessors.iconPainters(materialTheme, composer, themeStable).photoLibraryIcon(composer, 0),
                null,
                iconModifier,
                IconTint.tintFor((composer.P(a3_2.a()) as p1_2).y(),
                    ThemeAccessors.iconPainters(materialTheme, composer, themeStable).photoLibraryIcon(composer, 0)),
                composer,
                432,
                0)
            if (w_2.L()) {
                w_2.T()
            }
        } else {
            composer.N()
        }
    }

    /**
     * Has the same body as iconContent; only the key differs.
     */
    val dividerContent = h_2.c(-1558132648, false) { composer: m_2, changed: Int ->
        if (composer.r((changed and 0x3) != 2, changed and 1)) {
            if (w_2.L()) {
                w_2.U(-1558132648,
                    changed,
                    -1,
                    "com.salesforce.android.smi.ui.internal.screens.telletix.component.input.ComposableSingletons\$BottomSheetMenuKt.lambda\$-1558132648.<anonymous> (BottomSheetMenu.kt:183)")
            }
            v2_2.a(e0_2.r(Modifier, Dimensions.BottomSheet.iconSize()), composer, 6)
            if (w_2.L()) {
                w_2.T()
            }
        } else {
            composer.N()
        }
    }

    /**
     * Same steps as textSampleContent, with the upload-file painter.
     */
    val labelTextContent = h_2.c(185246091, false) { composer: m_2, changed: Int ->
        if (composer.r((changed and 0x3) != 2, changed and 1)) {
            if (w_2.L()) {
                w_2.U(185246091,
                    changed,
                    -1,
                    "com.salesforce.android.smi.ui.internal.screens.telletix.component.input.ComposableSingletons\$BottomSheetMenuKt.lambda\$185246091.<anonymous> (BottomSheetMenu.kt:195)")
            }
            val iconModifier = e0_2.r(Modifier, Dimensions.BottomSheet.iconSize())
            val materialTheme = u8_2.a
            val themeStable = u8_2.b
            j8_2.d(ThemeAccessors.iconPainters(materialTheme, composer, themeStable).uploadFileIcon(composer, 0),
                null,
                iconModifier,
                IconTint.tintFor((composer.P(a3_2.a()) as p1_2).y(),
                    ThemeAccessors.iconPainters(materialTheme, composer, themeStable).uploadFileIcon(composer, 0)),
                composer,
                432,
                0)
            if (w_2.L()) {
                w_2.T()
            }
        } else {
            composer.N()
        }
    }

    /**
     * Has the same body as iconContent and dividerContent, with its own key.
     */
    val spacerContent = h_2.c(-1269079190, false) { composer: m_2, changed: Int ->
        if (composer.r((changed and 0x3) != 2, changed and 1)) {
            if (w_2.L()) {
                w_2.U(-1269079190,
                    changed,
                    -1,
                    "com.salesforce.android.smi.ui.internal.screens.telletix.component.input.ComposableSingletons\$BottomSheetMenuKt.lambda\$-1269079190.<anonymous> (BottomSheetMenu.kt:202)")
            }
            v2_2.a(e0_2.r(Modifier, Dimensions.BottomSheet.iconSize()), composer, 6)
            if (w_2.L()) {
                w_2.T()
            }
        } else {
            composer.N()
        }
    }

    /**
     * Renders bottomSheetMenu with true and 3 as its first two arguments, a default
     * AttachmentConfiguration, and l_2 with both usePlatformDefaultWidth and
     * decorFitsSystemWindows set to false.
     */
    val bottomSheetMenuContent =
        h_2.c(845753822, false) { composer: m_2, changed: Int ->
            if (composer.r((changed and 0x3) != 2, changed and 1)) {
                if (w_2.L()) {
                    w_2.U(845753822,
                        changed,
                        -1,
                        "com.salesforce.android.smi.ui.internal.screens.telletix.component.input.ComposableSingletons\$BottomSheetMenuKt.lambda\$845753822.<anonymous> (BottomSheetMenu.kt:274)")
                }
                // The no-op callbacks are remembered so they stay the same across recompositions
                val companion = m_2.a
                // The three lookups run in a fixed order, onDismiss first. Each one creates a new
                // lambda and passes it to composer.w only when composer.E() returns the same value
                // as companion.a().
                var onDismiss = composer.E()
                if (onDismiss == companion.a()) {
                    onDismiss = {}
                    composer.w(onDismiss)
                }
                var onListAction = composer.E()
                if (onListAction == companion.a()) {
                    onListAction = { _: List<*> -> }
                    composer.w(onListAction)
                }
                var onTextAction = composer.E()
                if (onTextAction == companion.a()) {
                    onTextAction = { _: String -> }
                    composer.w(onTextAction)
                }
                // The casts back to function types cannot be checked at run time because of
                // generic type erasure, hence the suppression.
                @Suppress("UNCHECKED_CAST")
                bottomSheetMenu(true,
                    3,
                    onDismiss as () -> Unit,
                    onListAction as (List<*>) -> Unit,
                    onTextAction as (String) -> Unit,
                    AttachmentConfiguration(),
                    l_2(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
                    composer,
                    1600950,
                    0)
                if (w_2.L()) {
                    w_2.T()
                }
            } else {
                composer.N()
            }
        }
}
