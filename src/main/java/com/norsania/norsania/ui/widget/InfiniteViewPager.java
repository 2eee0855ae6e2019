/*
 * Makes a ViewPager appear endless by mapping the adapter's many page indexes onto a smaller set
 * of real items. Callers pass and receive real positions: setCurrentItemWrapped adds the adapter's
 * offset, and computeRealPosition removes it and wraps by the real count. The constructor
 * registers an internal PageChangeListener through super, while setOnPageChangeListener only
 * stores the caller's listener, which the internal one calls with translated positions.
 */
package com.norsania.norsania.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import app.ui.pager.InfinitePagerAdapter;

public class InfiniteViewPager extends ViewPager {

    private static final int DEFAULT_REAL_POSITION = 0;

    private InfinitePagerAdapter infiniteAdapter;
    private OnPageChangeListener pageChangeListener;

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPageChangeListener();
    }

    InfinitePagerAdapter getInfiniteAdapter() {
        return infiniteAdapter;
    }

    OnPageChangeListener getPageChangeListener() {
        return pageChangeListener;
    }

    int getRealPosition(int position) {
        return computeRealPosition(position);
    }

    private int computeRealPosition(int pos) {
        if (infiniteAdapter == null) {
            return DEFAULT_REAL_POSITION;
        }

        int realCount = infiniteAdapter.getRealCount();

        // Example: with realCount 5 and offset 10, page 12 gives (12 - 10 + 5) % 5 = 2 and page 9
        // gives 4; adding realCount before the modulo keeps pages just below the offset
        // non-negative. With no real items the result is 0.
        return (realCount > 0) ? ((pos - infiniteAdapter.getOffset()) + realCount) % realCount : DEFAULT_REAL_POSITION;
    }

    private void initPageChangeListener() {
        super.setOnPageChangeListener(new PageChangeListener(this));
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Unlike setCurrentItemWrapped, both setCurrentItem overloads take raw page indexes with
        // no offset or wrapping, and the one-argument form always scrolls smoothly.
        super.setCurrentItem(item, smoothScroll);
    }

    public void setInfiniteAdapter(InfinitePagerAdapter adapter, int position) {
        this.infiniteAdapter = adapter;
        super.setAdapter(adapter);
        setCurrentItemWrapped(position, false);
    }

    public void setCurrentItemWrapped(int position, boolean smoothScroll) {
        if (infiniteAdapter == null) {
            return;
        }
        int realCount = infiniteAdapter.getRealCount();
        // Example: position 7 with realCount 5 and offset 10 selects page 7 % 5 + 10 = 12, while
        // an empty adapter selects page 0.
        super.setCurrentItem(realCount > 0 ? (position % realCount) + infiniteAdapter.getOffset() : DEFAULT_REAL_POSITION, smoothScroll);
    }

    public int getRelativeCurrentItem() {
        return computeRealPosition(this.getCurrentItem());
    }

    @Deprecated
    @Override
    public void setAdapter(androidx.viewpager.widget.PagerAdapter adapter) {
        // Only InfinitePagerAdapter instances pass this cast, and they start at real position 0.
        setAdapter((InfinitePagerAdapter) adapter);
    }

    public void setAdapter(InfinitePagerAdapter adapter) {
       setInfiniteAdapter(adapter, 0);
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        // Stored rather than registered, because the listener set in the constructor must stay
        // attached to translate positions before forwarding them.
        this.pageChangeListener = listener;
    }

}
