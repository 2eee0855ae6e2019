/*
 * Declares payment method operations as suspend functions seen from Java, each taking a
 * Continuation and returning Object. setPaymentMethod$default lets callers omit placeholder. Bit 2
 * of mask replaces placeholder with null, and a non-null scope is refused before the call is
 * delegated to instance.
 */
package payment.api;

import kotlin.coroutines.Continuation;

public interface PaymentMethodService {

    public Object setEnabled(boolean enabled, Continuation<Object> continuation);

    public Object fetchPaymentMethods(String productKey, Continuation<Object> continuation);

    public Object refreshPaymentMethods(Continuation<Object> continuation);

    public Object removePaymentMethod(String methodId, Continuation<Object> continuation);

    public Object updatePaymentMethod(String methodId, Continuation<Object> continuation);

    public Object setPaymentMethod(
        String methodId,
        String placeholder,
        Continuation<Object> continuation);

    public static Object setPaymentMethod$default(
            PaymentMethodService instance,
            String methodId,
            String placeholder,
            Continuation<Object> continuation,
            int mask,
            Object scope
        ) {
        // For example, setPaymentMethod$default(s, "id", "x", c, 2, null) calls
        // s.setPaymentMethod("id", null, c), while mask 0 keeps "x".
        if ((mask & 2) != 0) {
            placeholder = null;
        }
        if (scope != null) {
            throw new UnsupportedOperationException(
                "Super calls with default arguments not supported in this target, function: setPaymentMethod"
            );
        }
        return instance.setPaymentMethod(methodId, placeholder, continuation);
    }
}
