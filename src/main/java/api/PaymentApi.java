package api;

import kotlin.coroutines.Continuation;

/**
 * Payments are removed by transaction id and added with a card detail plus a sku.
 */
public interface PaymentApi {

    Object getPaymentMethods(Continuation<Object> continuation);

    Object getDefaultPayment(Continuation<Object> continuation);

    Object removePayment(String transactionId, Continuation<Object> continuation);

    Object addPayment(String cardDetail, String sku, Continuation<Object> continuation);

}
