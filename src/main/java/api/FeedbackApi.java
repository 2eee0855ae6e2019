/*
 * Single suspend call: a Member goes in, and an Either of ApiError or a list of Menu comes back.
 */
package api;

import app.errors.ApiError;
import arrow.core.Either;
import java.util.List;
import kotlin.coroutines.Continuation;
import model.Menu;
import member2.Member;

public interface FeedbackApi {

    Object sendFeedback(Member member, Continuation<? super Either<ApiError, List<Menu>>> continuation);

}
