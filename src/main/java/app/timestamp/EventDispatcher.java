/*
 * Contract for dispatching either one response or an array of events, each paired with a callback,
 * and the event path also takes a boolean flag.
 */
package app.timestamp;

import com.adobe.marketing.mobile.b_2;
import com.adobe.marketing.mobile.c0_2;
import com.adobe.marketing.mobile.e0_2;

public interface EventDispatcher {
    void dispatchResponse(c0_2 response, b_2 callback);

    void dispatchEvents(e0_2[] events, boolean sync, b_2 callback);
}
