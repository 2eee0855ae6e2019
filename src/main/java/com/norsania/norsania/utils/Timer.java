/*
 * Pairs a Handler with a Runnable and posts the runnable once after
 * ShowcaseCategoryAdapter.ANIM_VIEWPAGER_DELAY. It also stores a banner pager and a saved position
 * for callers. Any pending post is removed before a new one is made, so repeated startTimer calls
 * leave one pending run.
 */
package com.norsania.norsania.utils;

import android.os.Handler;

import com.norsania.norsania.ui.adapters.showcasefragment.ShowcaseCategoryAdapter;
import com.norsania.norsania.ui.widget.InfiniteViewPager;

public class Timer {

    public Handler handler;
    public Runnable runnable;
    public InfiniteViewPager bannerSlider;
    public Integer savedPosition;
    public Integer vertical;

    public Timer() {

    }

    public Timer(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
        // The no-arg constructor leaves savedPosition null, so call setSavedPosition there before
        // getSavedPosition unboxes it.
        this.savedPosition = 0;
    }

    public Handler getHandler() {
        return handler;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public Runnable getRunnable() {
        return runnable;
    }

    public void setRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    public InfiniteViewPager getBannerSlider() {
        return bannerSlider;
    }

    public void setBannerSlider(InfiniteViewPager bannerSlider) {
        this.bannerSlider = bannerSlider;
    }

    public int getSavedPosition() {
        return savedPosition;
    }

    public void setSavedPosition(int savedPosition) {
        this.savedPosition = savedPosition;
    }

    public void startTimer() {
        // startTimer needs handler set, unlike stopTimer, which skips a null handler.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, ShowcaseCategoryAdapter.ANIM_VIEWPAGER_DELAY);
    }

    public void stopTimer() {
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

}
