/*
 * Builds two composable lambdas once, as static fields, each wrapping a private content function.
 * Each content function first asks the composer whether it must run. If not, it skips to the end
 * of its group; if so, it brackets its drawing with trace events while tracing is on. The image
 * lambda draws the ic_sac drawable as an icon. The orders-menu lambda renders HelpDetailContent
 * with a fixed state and a remembered no-op callback. Only the image lambda is exposed, through
 * getSacImageComposable.
 */
package app.sac.help;

import com.norsania.br.R;

import app.icons.ImageIconKt;

import colors.Color2;

import functions.Function0;
import functions.Function2;

import help.HelpDetailState;

import lambdas.ComposableLambdaFactory;

import lang.Unit;

import runtime.Composer;
import runtime.ComposerKt2;

import ui.graphics.Icon;

public final class HelpDetailComposables {
    public static final HelpDetailComposables INSTANCE = new HelpDetailComposables();

    /**
     * Each lambda's integer key is the same one its content function passes to traceEventStart, so
     * trace events line up with the lambda.
     */
    private static Function2<Composer, Integer, Unit> sacImageComposable = ComposableLambdaFactory.composableLambda(-949091057, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> sacImageContent(composer, changed));
    private static Function2<Composer, Integer, Unit> ordersMenuComposable = ComposableLambdaFactory.composableLambda(727465223, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> ordersMenuContent(composer, changed));

    private static Unit ordersMenuContent(Composer composer, int changed) {
        // The first flag is false only when the low two bits of changed are exactly 2 (e.g.
        // changed = 2 or 6); when shouldExecute returns false, the group is skipped instead of
        // redrawn.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt2.isTraceInProgress()) {
                ComposerKt2.traceEventStart(727465223, changed, -1, "com.norsania.norsania.ui.sac.detail.ComposableSingletons$HelpDetailScreenKt.lambda$727465223.<anonymous> (HelpDetailScreen.kt:77)");
            }
            // The title and text both come from the option 2 string resources, with the state's
            // boolean set to true.
            HelpDetailState helpDetailState = new HelpDetailState(R.string.help_orders_menu_option_2, R.string.help_orders_menu_option_2_text, true);
            Object remembered = composer.rememberedValue();
            // The callback is created only while the slot is empty and is then stored, so later
            // recompositions pass the same Function0 instance to HelpDetailContent.
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = (Function0) () -> emptyCallback();
                composer.updateRememberedValue(remembered);
            }
            HelpDetailScreenKt.HelpDetailContent(null, helpDetailState, (Function0) remembered, composer, 384, 1);
            if (ComposerKt2.isTraceInProgress()) {
                ComposerKt2.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static Unit emptyCallback() {
        return Unit.INSTANCE;
    }

    private static Unit sacImageContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt2.isTraceInProgress()) {
                ComposerKt2.traceEventStart(-949091057, changed, -1, "com.norsania.norsania.ui.sac.detail.ComposableSingletons$HelpDetailScreenKt.lambda$-949091057.<anonymous> (HelpDetailScreen.kt:51)");
            }
            // The icon is tinted with the primary color, and its flags argument is DrawableIcon's
            // stability bits shifted left by 3.
            ImageIconKt.drawIcon(null, new Icon.DrawableIcon(Color2.Companion.getPrimary(), null, R.drawable.ic_sac, 2, null), 0L, null, composer, Icon.DrawableIcon.$stable << 3, 13);
            if (ComposerKt2.isTraceInProgress()) {
                ComposerKt2.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function2<Composer, Integer, Unit> getSacImageComposable() {
        return sacImageComposable;
    }
}
