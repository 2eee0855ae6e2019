/*
 * Plays one YouTube video whose key is passed through createIntent. The activity closes when the
 * video ends, when initialization fails, or when the root layout is tapped. onCreate reads the
 * key, binds the views, hides the action bar, lets the sensor choose the orientation and starts
 * player initialization. onInitializationSuccess then configures the player and loads the video,
 * unless the player was restored. Fullscreen changes and configuration changes both rerun
 * doLayout, which sizes the player from isFullscreen.
 */
package com.norsania.norsania.ui.escaparate;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.norsania.norsania.R;

public class VideoPlayerActivity extends YouTubeBaseActivity implements
        YouTubePlayer.OnInitializedListener,
        YouTubePlayer.OnFullscreenListener,
        YouTubePlayer.PlayerStateChangeListener {

    private final static String TAG = VideoPlayerActivity.class.getSimpleName();
    /**
     * The extra name is prefixed with the class name so it cannot clash with other extras.
     */
    private final static String EXTRA_YOUTUBE_KEY = VideoPlayerActivity.class.getCanonicalName() + "#EXTRA_YOUTUBE_KEY";
    private boolean isFullscreen;
    private String mYoutubeVideoKey;

    @BindView(R.id.youtubeplayer)
    YouTubePlayerView mPlayerView;

    @BindView(R.id.layout)
    View mViewRoot;

    public static Intent createIntent(Context context, String youtubeVideoKey) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(EXTRA_YOUTUBE_KEY, youtubeVideoKey);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

        // Read before initialization starts, so the key is set when onInitializationSuccess loads
        // it; a missing extra gives null.
        mYoutubeVideoKey = getIntent().getStringExtra(EXTRA_YOUTUBE_KEY);

        // Binding must come after setContentView, since the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);
        setUpActionBar();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        mPlayerView.initialize(getString(R.string.youtube_api_key), this);
    }

    private void setUpActionBar() {
        if (getActionBar() != null) {
            getActionBar().hide();
        }
    }

    /**
     * Outside fullscreen only the height is reset, to wrap content, and the width keeps its last
     * value. The root background turns black in both cases.
     */
    private void doLayout() {
        LinearLayout.LayoutParams playerParams = (LinearLayout.LayoutParams) mPlayerView.getLayoutParams();
        if (isFullscreen) {
            // In fullscreen the player is laid out across the whole screen.
            playerParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            playerParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        } else {
            playerParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        mViewRoot.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.black));
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                        YouTubePlayer youTubePlayer,
                                        boolean wasRestored) {
        youTubePlayer.addFullscreenControlFlag(4);
        youTubePlayer.addFullscreenControlFlag(8);
        youTubePlayer.setOnFullscreenListener(this);
        youTubePlayer.setPlayerStateChangeListener(this);
        youTubePlayer.setShowFullscreenButton(false);
        youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
        // A restored player already holds its earlier state, so the video is loaded only on a
        // fresh start.
        if (!wasRestored) {
            youTubePlayer.loadVideo(mYoutubeVideoKey);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        Log.i(TAG, "Youtube video not initialized");
        // With no working player there is nothing to show, so the activity closes.
        finish();
    }

    @Override
    public void onFullscreen(boolean b) {
        isFullscreen = b;
        doLayout();
    }

    @Override
    public void onVideoEnded() {
        finish();
    }

    /**
     * Tapping the root layout acts like back and closes the player.
     */
    @OnClick(R.id.layout)
    void OnBaseLayoutClicked(View v) {
        onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the player size after a configuration change reaches the activity.
        doLayout();
    }

    /**
     * The remaining player callbacks are left empty; of the state events, only onVideoEnded acts.
     */
    @Override
    public void onLoading() {

    }

    @Override
    public void onLoaded(String s) {

    }

    @Override
    public void onAdStarted() {

    }

    @Override
    public void onVideoStarted() {

    }

    @Override
    public void onError(YouTubePlayer.ErrorReason youTubeInitializationResult) {

    }

}
