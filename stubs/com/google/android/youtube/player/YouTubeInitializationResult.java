// Stand-in for the YouTube Android Player API (not served here): the initialization results.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult { SUCCESS, SERVICE_MISSING }
