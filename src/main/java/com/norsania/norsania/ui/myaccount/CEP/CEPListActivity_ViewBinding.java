package com.norsania.norsania.ui.myaccount.CEP;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsania.norsania.R;

/**
 * ButterKnife binding that wires the send button's click to onSendButtonClicked.
 */
public final class CEPListActivity_ViewBinding implements Unbinder {
  private CEPListActivity target;

  private View sendView;

  /**
   * @param target Target class for view binding.
   */
  public CEPListActivity_ViewBinding(CEPListActivity target) {
    // Binds against the decor view, so R.id.send must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public CEPListActivity_ViewBinding(final CEPListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.send, "method 'onSendButtonClicked'");
    sendView = view;
    // The debouncing listener drops rapid repeat clicks, so the send action doesn't fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removes the listener so the view no longer holds the activity after unbinding.
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
