package api;

import kotlin.coroutines.Continuation;
import wallet.WalletReturn;

/**
 * Suspend-style calls; only postReview takes a payload.
 */
public interface ReviewApi {

    Object getReviews(Continuation<Object> continuation);

    Object getReviewSummary(Continuation<Object> continuation);

    Object getMyReviews(Continuation<Object> continuation);

    Object getReviewCount(Continuation<Object> continuation);

    Object submitReview(Continuation<Object> continuation);

    /**
     * The review is passed as a WalletReturn value.
     */
    Object postReview(WalletReturn review, Continuation<Object> continuation);

}
