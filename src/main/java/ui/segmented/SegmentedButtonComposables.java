/*
 * Holds one Compose lambda, built once with composableLambdaInstance, whose body draws nothing.
 * When tracing is on, the body only brackets its run with start and end trace events under the
 * same key.
 */
package ui.segmented;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SegmentedButtonComposables {
   public static final SegmentedButtonComposables INSTANCE = new SegmentedButtonComposables();
   private static Function2 segmentedButtonLambda = ComposableLambdaKt.composableLambdaInstance(1834067663, false,
         (Function2) (composer, changed) -> segmentedButtonContent((Composer) composer, (Integer) changed));

   private static final Unit segmentedButtonContent(Composer composer, int changed) {
      // The body is skipped through skipToGroupEnd only when the low two bits of changed equal 2
      // and the composer permits skipping. Otherwise only the two trace checks run.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1834067663, changed, -1, "com.norsania.buttons.segmented.ComposableSingletons$NorsaniaSegmentedButtonKt.lambda$1834067663.<anonymous> (NorsaniaSegmentedButton.kt:55)");
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   public final Function2 getSegmentedButtonLambda() {
      return segmentedButtonLambda;
   }
}
