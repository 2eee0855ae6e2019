package api;

import kotlin.coroutines.Continuation;
import result.Result2;
import wallet.WalletCheckout;
import wallet.WalletReturn;

/**
 * Suspend-style calls; only postReview takes a payload.
 */
public interface ReviewApi {

    Object getReviews(Continuation<Object> continuation);

    Object getReviewSummary(Continuation<Object> continuation);

    Object getMyReviews(Continuation<? super Result2<WalletCheckout>> continuation);

    Object getReviewCount(Continuation<Object> continuation);

    Object submitReview(Continuation<Object> continuation);

    /**
     * The review is passed as a WalletReturn value.
     */
    Object postReview(WalletReturn review, Continuation<Object> continuation);

}
