package api;

import kotlin.coroutines.Continuation;

public interface ContactApi {

    /**
     * Takes two string arguments, name and math.
     */
    Object editContact(String name, String math, Continuation<Object> continuation);

    Object hideContact(String subject, String email, Continuation<Object> continuation);

    /**
     * attachmentUrls is a single String, not a list.
     */
    Object createContact(String experience, String body, String email,
                         String attachmentUrls, Continuation<Object> continuation);

}
