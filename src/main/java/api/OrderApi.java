/*
 * Declares order calls in suspend style. placeOrder sends a CheckoutRequest and resumes with an
 * Either of ApiError or PaymentResult, cancelOrder uses Result2, and getOrders is untyped.
 */
package api;

import app.errors.ApiError;
import app.model.enums.PrivacyPolicyStatus;
import app.rules.AsyncPaymentResult;
import app.rules.CheckoutRequest;
import app.rules.PaymentResult;
import arrow.core.Either;
import app.rules.AsyncPaymentResult;
import kotlin.coroutines.Continuation;
import result.Result2;

public interface OrderApi {

    Object getOrders(Continuation<Object> continuation);

    Object getOrderHistory(Continuation<? super Either<ApiError, PrivacyPolicyStatus>> continuation);

    Object placeOrder(CheckoutRequest checkout, Continuation<? super Either<ApiError, PaymentResult>> continuation);

    Object cancelOrder(String id, String reason, Continuation<? super Result2<AsyncPaymentResult>> continuation);

}
