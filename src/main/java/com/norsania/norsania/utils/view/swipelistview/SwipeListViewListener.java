/*
 * Callbacks a swipe list reports to: items opening, closing and moving, clicks on front and back
 * views, dismissals, reaching either end, and multiple-choice changes.
 */
package com.norsania.norsania.utils.view.swipelistview;

public interface SwipeListViewListener {
    void onOpened(int position, boolean toRight);

    void onClosed(int position, boolean fromRight);

    void onListChanged();

    void onMove(int position, float x);

    void onStartOpen(int position, int action, boolean right);

    void onStartClose(int position, boolean right);

    void onClickFrontView(int position);

    void onClickBackView(int position);

    void onDismiss(int[] reverseSortedPositions);

    void onFirstListItem();

    void onLastListItem();

    /**
     * The only callback that returns a result: an int swipe mode for the item at position.
     */
    int onChangeSwipeMode(int position);

    void onChoiceChanged(int position, boolean selected);

    void onChoiceStarted();

    void onChoiceEnded();
}
