/*
 * Declares three suspend-style contact calls, each resuming with a Result2 of ThirdPartyMember.
 */
package api;

import app.model.ThirdPartyMember;
import kotlin.coroutines.Continuation;
import result.Result2;

public interface ContactApi {

    Object editContact(String name, String math, Continuation<? super Result2<ThirdPartyMember>> continuation);

    Object hideContact(String subject, String email, Continuation<? super Result2<ThirdPartyMember>> continuation);

    /**
     * attachmentUrls is one String rather than a list.
     */
    Object createContact(String experience, String body, String email,
                         String attachmentUrls, Continuation<? super Result2<ThirdPartyMember>> continuation);

}
