package com.norsania.norsania.ui.widget;

import android.view.animation.Animation;

/**
 * An animation listener that does nothing on each event; callers override only the events they need.
 */
public abstract class SimpleAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
