/*
 * Base pager listener that drives shared page timers and forwards real page changes to subclasses.
 * onPageSelected ignores a repeat of the last position; otherwise it records the position in
 * Constants.pageSelected, starts that page's timer and calls onRelativePageSelected. A drag stops
 * every timer in Constants.timers, and going idle restarts the timer of the selected page.
 */
package com.norsania.norsania.ui.escaparate;

import androidx.viewpager.widget.ViewPager;

import com.norsania.norsania.app.Constants;
import com.norsania.norsania.utils.Timer;

import java.util.Map;

public abstract class ShowcaseOnPageChangeListener implements ViewPager.OnPageChangeListener {


    /**
     * Starts at -1 so that the first selection, position 0 included, is always passed on.
     */
    private int lastPage = -1;

    @Override
    public void onPageSelected(int position) {
        if (position != lastPage) {
            lastPage = position;

            //Timer stuff
            Constants.pageSelected = position;
            Timer pageTimer = Constants.timers.get(Constants.pageSelected);
            if (pageTimer != null)
                pageTimer.startTimer();

            //We call the override method
            onRelativePageSelected(position);
        }

    }

    public abstract void onRelativePageSelected(int position);

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        //Timer stuff
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            for (Map.Entry<Integer, Timer> entry : Constants.timers.entrySet()) {
                Timer timer = entry.getValue();
                if (timer != null)
                    timer.stopTimer();
            }
        }

        if (state == ViewPager.SCROLL_STATE_IDLE) {
            Timer pageTimer = Constants.timers.get(Constants.pageSelected);
            if (pageTimer != null)
                pageTimer.startTimer();
        }
    }
}
