/*
 * Sits between ViewPager and the caller's listener for InfiniteViewPager, converting page indexes
 * to real positions before forwarding. When a selected page lies outside the run of pages starting
 * at the adapter's offset, it records the real position as pending. At the next idle or dragging
 * state it posts a PendingPageRunnable, which jumps back to the matching page within that run.
 */
package com.norsania.norsania.ui.widget;

import androidx.viewpager.widget.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

    final InfiniteViewPager infiniteViewPager;
    private int pendingPosition;
    private final Runnable settleRunnable;

    PageChangeListener(InfiniteViewPager infiniteViewPager) {
        this.infiniteViewPager = infiniteViewPager;
        // -1 means no jump is pending; any value from 0 up is a real position to jump to.
        this.pendingPosition = -1;
        this.settleRunnable = new PendingPageRunnable(this);
    }

    int getPendingPosition() {
        return pendingPosition;
    }

    void setPendingPosition(int pendingPosition) {
        this.pendingPosition = pendingPosition;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (infiniteViewPager.getPageChangeListener() != null) {
            infiniteViewPager.getPageChangeListener().onPageScrolled(infiniteViewPager.getRealPosition(position),
                    positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageScrollStateChanged(int position) {
        // States 0 and 1 are ViewPager's idle and dragging states, so the jump is posted only once
        // scrolling has stopped or a new drag starts, not during settling.
        if ((position == 0 || position == 1) && (this.pendingPosition >= 0)) {
            infiniteViewPager.post(settleRunnable);
        }

        if (infiniteViewPager.getPageChangeListener() != null) {
            infiniteViewPager.getPageChangeListener().onPageScrollStateChanged(position);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (infiniteViewPager.getInfiniteAdapter() != null) {
            final int pos = infiniteViewPager.getRealPosition(position);
            // Example: with offset 10 and realCount 5, page 16 gives real position 1; 16 - 10 = 6
            // differs from 1, so 1 becomes pending and the pager later moves to page 11.
            final boolean needsUpdate = (position - infiniteViewPager.getInfiniteAdapter().getOffset()) != pos;
            if (needsUpdate) {
                this.pendingPosition = pos;
            }

            if (infiniteViewPager.getPageChangeListener() != null) {
                // Forwards the data index of the selected page.
                infiniteViewPager.getPageChangeListener().onPageSelected(pos);
            }
        }
    }

}
