/*
 * Holds one Compose lambda, created when the class loads, that renders the returns-details string
 * resource. The lambda calls content, which calls drawReturnDetails; that method either skips or
 * hands the text, a modifier with the surface colour and theme values read from u8_2 to qh_2.k.
 */
package productcomponents;

import androidx.compose.foundation.layout.z_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import com.norsania.br.R;

import k1.qh_2;
import k1.u8_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import l3.e_2;
import l3.o_2;

import theme.AppColors;

public final class ReturnDetailsComposables {
    public static final ReturnDetailsComposables instance = new ReturnDetailsComposables();

    /**
     * Set only in the static block, so every getter call returns the same instance.
     */
    private static Function2 returnLambda;

    private static final Unit drawReturnDetails(Composer composer, int i) {
        // If (i & 3) is 2 the caller signals nothing changed, and the composer can skip to the
        // group end, keeping prior output.
        if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
            composer.skipToGroupEnd();
        } else {
            // Trace key -1810325793 equals the lambda key in the static block; start and end are
            // always paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1810325793, i, -1, "com.norsania.norsania.ui.products.components.ComposableSingletons$ReturnDetailsCardKt.lambda$-1810325793.<anonymous> (ReturnDetailsCard.kt:27)");
            }
            e_2 fromString = o_2.d(e_2.h, StringResources_androidKt.stringResource(R.string.product_returns_details_content, composer, 6), null, null, 6, null);
            Modifier.Companion companion = Modifier.Companion;
            u8_2 materialTheme = u8_2.a;
            qh_2.k(fromString, z_2.n(companion, AppColors.of(materialTheme).getSurface()), materialTheme.a(composer, u8_2.b).L(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, materialTheme.e(composer, u8_2.b).c(), composer, 0, 0, 262136);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Unit.INSTANCE is returned on both paths, as Function2 requires a value.
        return Unit.INSTANCE;
    }

    public final Function2 getReturnLambda() {
        return returnLambda;
    }

    static {
        returnLambda = ComposableLambdaKt.composableLambdaInstance(-1810325793, false, (Function2<? super Composer, ? super Integer, ? extends Unit>) ReturnDetailsComposables::content);
    }

    public static Unit content(Composer composer, int changed) {
        return drawReturnDetails(composer, changed);
    }
}
