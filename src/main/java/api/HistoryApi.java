/*
 * Two suspend calls returning Result2: one with no value (Unit) and one with a
 * PremiumSubscriptionButton.
 */
package api;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import premium.PremiumSubscriptionButton;
import result.Result2;

public interface HistoryApi {

    Object getHistory(Continuation<? super Result2<Unit>> continuation);

    Object clearHistory(Continuation<? super Result2<PremiumSubscriptionButton>> continuation);

}
