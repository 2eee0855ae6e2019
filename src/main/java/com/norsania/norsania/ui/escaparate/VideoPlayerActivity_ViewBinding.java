/*
 * ButterKnife binding for VideoPlayerActivity. It finds the player view and the root layout,
 * stores the root both in mViewRoot and in view7f0b030f, and attaches a debounced click listener
 * that calls OnBaseLayoutClicked. The one-argument constructor binds against the window's decor
 * view. unbind clears the fields and removes the listener, and it throws if called twice.
 */
package com.norsania.norsania.ui.escaparate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.youtube.player.YouTubePlayerView;
import com.norsania.norsania.R;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  private VideoPlayerActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's own field is cleared.
   */
  private View view7f0b030f;

  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayerActivity_ViewBinding(final VideoPlayerActivity target, View source) {
    this.target = target;

    View view;
    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.youtubeplayer, "field 'mPlayerView'", YouTubePlayerView.class);
    view = Utils.findRequiredView(source, R.id.layout, "field 'mViewRoot' and method 'OnBaseLayoutClicked'");
    target.mViewRoot = view;
    view7f0b030f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnBaseLayoutClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    VideoPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayerView = null;
    target.mViewRoot = null;

    view7f0b030f.setOnClickListener(null);
    view7f0b030f = null;
  }
}
