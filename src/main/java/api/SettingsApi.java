package api;

import kotlin.coroutines.Continuation;

public interface SettingsApi {

    /**
     * Suspend-style signatures: the trailing Continuation takes the result, and the Object return
     * may be the suspension marker.
     */
    Object getSettings(Continuation<Object> continuation);

    Object updateSettings(Continuation<Object> continuation);

    Object resetSettings(Continuation<Object> continuation);

    /**
     * The key names the single setting to read.
     */
    Object getSetting(String key, Continuation<Object> continuation);

    Object removeSetting(String key, Continuation<Object> continuation);

}
