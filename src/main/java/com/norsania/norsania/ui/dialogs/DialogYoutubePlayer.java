/*
 * Plays one YouTube video in a dialog with no title. newInstance stores the video id in the
 * arguments, and onCreate reads it into mKeyVideo. onViewCreated places a
 * YouTubePlayerSupportFragment into the layout's container and initializes it with the API key
 * from resources. When initialization succeeds, the inner listener loads and starts mKeyVideo.
 */
package com.norsania.norsania.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.norsania.norsania.R;

public class DialogYoutubePlayer extends DialogFragment {

    public static final String TAG = "DialogYoutubePlayer";
    /**
     * The key is the class's canonical name plus a suffix, which keeps it apart from other
     * argument keys.
     */
    static final String EXTRA_ID_VIDEO = DialogYoutubePlayer.class.getCanonicalName() + "EXTRA_ID_VIDEO";

    private String mKeyVideo;


    public static DialogYoutubePlayer newInstance(String id) {
        DialogYoutubePlayer dialog = new DialogYoutubePlayer();
        Bundle arg = new Bundle();
        arg.putString(EXTRA_ID_VIDEO, id);
        dialog.setArguments(arg);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Build the dialog through newInstance; otherwise getArguments() is null and this line
        // throws.
        mKeyVideo = getArguments().getString(EXTRA_ID_VIDEO);
        setStyle(STYLE_NO_TITLE, 0);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_youtube_player, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        final YouTubePlayerSupportFragment youTubePlayerFragment = YouTubePlayerSupportFragment.newInstance();
        // The player is added as a child fragment, so its lifecycle follows this dialog's.
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_youtube_player, youTubePlayerFragment).commit();
        // The result is delivered to the inner listener, which reads mKeyVideo, already set in
        // onCreate.
        youTubePlayerFragment.initialize(getString(R.string.youtube_api_key), new youtubePlayer());
    }


    /**
     * Shows the dialog under TAG, so it can be found again with findFragmentByTag.
     */
    public void show(@NonNull final FragmentManager fm) {
        show(fm, TAG);
    }

    private class youtubePlayer implements YouTubePlayer.OnInitializedListener {
        @Override
        public void onInitializationSuccess(final YouTubePlayer.Provider provider,
                                            final YouTubePlayer mYouTubePlayer,
                                            final boolean wasRestored) {
            // A restored player keeps its earlier state. The video is loaded, and the chromeless
            // style without a fullscreen button applied, only on a fresh start.
            if (!wasRestored) {
                mYouTubePlayer.setShowFullscreenButton(false);
                mYouTubePlayer.loadVideo(mKeyVideo);
                mYouTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.CHROMELESS);
                mYouTubePlayer.play();
            }

        }

        @Override
        public void onInitializationFailure(final YouTubePlayer.Provider provider,
                                            final YouTubeInitializationResult result) {
        }
    }
}
