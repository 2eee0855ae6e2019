/*
 * Contract for receiving push messages and token updates, plus teardown.
 */
package app.messaging;

import com.google.firebase.messaging.RemoteMessage;

public interface PushHandler {
    void onDestroy();
    void onToken(String token);
    boolean handleMessage(RemoteMessage remoteMessage);
}
