/*
 * Lifecycle callbacks paired with a session state exposed as a boolean StateFlow.
 */
package analytics;

import kotlinx.coroutines.flow.StateFlow;

public interface TrackingSink {
    void onPause();

    void onResume();

    void onStart();

    void onStop();

    StateFlow<Boolean> getSession();
}
