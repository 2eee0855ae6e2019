package payment.api;

import com.norsania.remote.model.checkout.payments.promotions.PaymentPromotionsRemote;
import kotlin.coroutines.Continuation;
import result.Result2;

public interface PaymentService {

    /**
     * The payment promotions of a platform, narrowed to a basket when promotionId is given
     * (a suspend call seen from Java).
     */
    public Object fetchPayment(String platformId, String promotionId, Continuation<? super Result2<PaymentPromotionsRemote>> continuation);
}
