/*
 * Runnable posted to the pager that completes a pending jump: it moves without animation to the
 * wrapped page for the stored real position, then resets the pending value to -1.
 */
package com.norsania.norsania.ui.widget;

class PendingPageRunnable implements Runnable {

    final PageChangeListener pageChangeListener;

    PendingPageRunnable(PageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    @Override
    public synchronized void run() {
        if (pageChangeListener.getPendingPosition() >= 0) {
            pageChangeListener.infiniteViewPager.setCurrentItemWrapped(pageChangeListener.getPendingPosition(), false);
            pageChangeListener.setPendingPosition(-1);
        }
    }

}
