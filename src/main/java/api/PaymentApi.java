/*
 * Four suspend calls, all resuming with Result2; only getDefaultPayment carries a value (Boolean),
 * and the others carry Unit.
 */
package api;

import kotlin.Unit;
import result.Result2;
import kotlin.coroutines.Continuation;

public interface PaymentApi {

    Object getPaymentMethods(Continuation<? super Result2<Unit>> continuation);

    Object getDefaultPayment(Continuation<? super Result2<Boolean>> continuation);

    Object removePayment(String transactionId, Continuation<? super Result2<Unit>> continuation);

    Object addPayment(String cardDetail, String sku, Continuation<? super Result2<Unit>> continuation);

}
