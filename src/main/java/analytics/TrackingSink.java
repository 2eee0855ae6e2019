package analytics;

import dl0.q0_2;

/**
 * Lifecycle callbacks plus access to the current session.
 */
public interface TrackingSink {
    void onPause();

    void onResume();

    void onStart();

    void onStop();

    q0_2 getSession();
}
