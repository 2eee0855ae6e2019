package payment.api;

import ih0.f_2;

public interface PaymentMethodService {

    public Object setEnabled(boolean enabled, f_2 continuation);

    public Object fetchPaymentMethods(String productKey, f_2 continuation);

    public Object refreshPaymentMethods(f_2 continuation);

    public Object removePaymentMethod(String methodId, f_2 continuation);

    public Object updatePaymentMethod(String methodId, f_2 continuation);

    /**
     * placeholder may be null, which is what the default bridge passes.
     */
    public Object setPaymentMethod(
        String methodId,
        String placeholder,
        f_2 continuation);

    /**
     * Default-argument bridge: bit 2 of mask marks placeholder as omitted and replaces it with
     * null. Any non-null scope is rejected.
     */
    public static Object setPaymentMethod$default(
            PaymentMethodService instance,
            String methodId,
            String placeholder,
            f_2 continuation,
            int mask,
            Object scope
        ) {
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
