package payment.api;

import kotlin.coroutines.Continuation;

public interface PaymentService {

    /**
     * The result comes back as Object, so callers cast it to the type they expect.
     */
    public Object submitPayment(String methodId, String details, Continuation<Object> continuation);
}
