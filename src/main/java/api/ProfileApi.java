/*
 * Declares four suspend calls that resume with Result2. Two of them, getProfile and checkNickname,
 * share the SponsorData result, and only checkNickname takes an argument.
 */
package api;

import app.campaign.data.InvitationData;
import app.campaign.data.SponsorData;
import app.campaign.data.VoucherGodFatherData;
import java.util.List;
import kotlin.coroutines.Continuation;
import result.Result2;

public interface ProfileApi {

    Object getAvatar(Continuation<? super Result2<List<InvitationData>>> continuation);

    Object getProfile(Continuation<? super Result2<SponsorData>> continuation);

    Object updateProfile(Continuation<? super Result2<VoucherGodFatherData>> continuation);

    Object checkNickname(String nickname, Continuation<? super Result2<SponsorData>> continuation);

}
