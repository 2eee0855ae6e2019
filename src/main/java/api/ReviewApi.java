package api;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import order.OrderRefundMethodsModel;
import result.Result2;
import wallet.WalletBalance;
import wallet.WalletCheckout;
import wallet.WalletLedger;
import wallet.WalletReturn;

/**
 * Suspend-style calls; only postReview takes a payload.
 */
public interface ReviewApi {

    Object getReviews(Continuation<? super Result2<Float>> continuation);

    Object getReviewSummary(Continuation<? super Result2<WalletBalance>> continuation);

    Object getMyReviews(Continuation<? super Result2<WalletCheckout>> continuation);

    Object getReviewCount(Continuation<? super Result2<WalletLedger>> continuation);

    Object submitReview(Continuation<? super Result2<OrderRefundMethodsModel>> continuation);

    /**
     * The review is passed as a WalletReturn value.
     */
    Object postReview(WalletReturn review, Continuation<? super Result2<Unit>> continuation);

}
