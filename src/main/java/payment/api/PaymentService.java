package payment.api;

import ih0.f_2;

public interface PaymentService {

    /**
     * The result comes back as Object, so callers cast it to the type they expect.
     */
    public Object submitPayment(String methodId, String details, f_2 continuation);
}
