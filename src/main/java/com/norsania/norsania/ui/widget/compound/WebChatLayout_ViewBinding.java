/*
 * Generated ButterKnife binding that resolves the icon, availability text, description text and
 * progress bar of WebChatLayout by id into its fields. It throws an error naming the field when a
 * view is missing or has another type. unbind works once: it clears the stored target so a second
 * call throws IllegalStateException, then nulls all four fields.
 */
package com.norsania.norsania.ui.widget.compound;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsania.norsania.R;

public class WebChatLayout_ViewBinding implements Unbinder {
  private WebChatLayout target;

  @UiThread
  public WebChatLayout_ViewBinding(WebChatLayout target) {
    // Searches the layout's own children, which WebChatLayout inflates before binding.
    this(target, target);
  }

  @UiThread
  public WebChatLayout_ViewBinding(WebChatLayout target, View source) {
    this.target = target;

    target.mImageViewIcon = Utils.findRequiredViewAsType(source, R.id.imageview_icon, "field 'mImageViewIcon'", ImageView.class);
    target.mTextViewChatAvailability = Utils.findRequiredViewAsType(source, R.id.textview_chat_availability, "field 'mTextViewChatAvailability'", TextView.class);
    target.mTextViewDescription = Utils.findRequiredViewAsType(source, R.id.textview_description, "field 'mTextViewDescription'", TextView.class);
    target.mProgressBarWebChat = Utils.findRequiredViewAsType(source, R.id.progress_web_chat, "field 'mProgressBarWebChat'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebChatLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewIcon = null;
    target.mTextViewChatAvailability = null;
    target.mTextViewDescription = null;
    target.mProgressBarWebChat = null;
  }
}
