package api;

import app.campaign.data.InvitationData;
import java.util.List;
import kotlin.coroutines.Continuation;
import result.Result2;

/**
 * Suspend-style calls.
 */
public interface ProfileApi {

    Object getAvatar(Continuation<? super Result2<List<InvitationData>>> continuation);

    Object getProfile(Continuation<Object> continuation);

    Object updateProfile(Continuation<Object> continuation);

    /**
     * Takes the nickname to check.
     */
    Object checkNickname(String nickname, Continuation<Object> continuation);

}
