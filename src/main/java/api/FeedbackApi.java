package api;

import kotlin.coroutines.Continuation;
import member2.Member;

/**
 * Takes a Member value.
 */
public interface FeedbackApi {

    Object sendFeedback(Member member, Continuation<Object> continuation);

}
