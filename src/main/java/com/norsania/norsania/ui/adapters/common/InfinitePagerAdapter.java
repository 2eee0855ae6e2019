/*
 * Lets a pager show a subclass's pages with extra margin pages on each side, mapping each pager
 * position to a relative index modulo the real count. The pager sees mCount + 2 * margin pages.
 * The margin is 2 only when there are at least two pages and the adapter is not known to sit in a
 * plain ViewPager; otherwise it is 0. Subclasses supply the count and create or destroy pages by
 * relative index. On its first call, setPrimaryItem detects the container type, and on each call
 * it records whether the current page sits at a wrap edge, which destroyItem reads to keep twin
 * views alive.
 */
package com.norsania.norsania.ui.adapters.common;

import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.norsania.norsania.ui.widget.InfiniteViewPager;

public abstract class InfinitePagerAdapter extends PagerAdapter {

    public static final int MIN = 2;
    public static final int MARGIN = 2;
    private static final int NOT_SET = -1;
    private static final int SWITCHER_OTHER = 0;
    private static final int SWITCHER_FIRST = 1;
    private static final int SWITCHER_LAST = 2;
    private static final int NORMAL_ADAPTER = 0;
    private static final int INFINITE_ADAPTER = 1;

    private int margin = MARGIN;

    // Number of effective Views this adapter will cycle through
    private int mCount = NOT_SET;
    // Is set -1 by default, if 0 means that the adapter is attached to normal ViewPager,
    // If 1, means that it is attached to InfiniteViewPager
    private int attachedToInfiniteViewPager = NOT_SET;
    //Easy way to check if the instantiateItem/destroyItem are in a switch position
    private int switcher = SWITCHER_OTHER;
    /**
     * Set once the count has been refreshed ahead of a notify, so notifyDataSetChanged does not
     * read it twice; cleared after every notify.
     */
    private boolean preNotifyCalled = false;

    /**
     * Rereads the count and margin from the subclass; a subclass may call it before
     * notifyDataSetChanged so the pager's next getCount sees the new size.
     */
    protected void onPreNotifyDataSetChange() {
        setCount(getRelativeCount());
        preNotifyCalled = true;
    }

    @Override
    public void notifyDataSetChanged() {
        if (!preNotifyCalled) {
            onPreNotifyDataSetChange();
        }
        super.notifyDataSetChanged();
        preNotifyCalled = false;
    }

    public abstract int getRelativeCount();

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The subclass gets the relative index; with 3 pages and margin 2, pager position 5 maps
        // to (5 - 2 + 3) % 3 = 0.
        setRelativePrimaryItem(container, getRelitivePosition(position), object);

        //Check if the adapter is attached to an InfiniteViewPager or to a normal ViewPager
        //If NOT_SET, try to set
        if (attachedToInfiniteViewPager == NOT_SET) {
            // Decided only once, on the first primary-item call, because the container is not
            // known earlier.
            attachedToInfiniteViewPager = (container instanceof InfiniteViewPager) ? INFINITE_ADAPTER : NORMAL_ADAPTER;
            int oldMargin = margin;
            // Recomputes the margin now that the attachment is known; in a plain ViewPager it
            // drops to 0.
            setCount(mCount);
            // The pager took the count with the margin pages; it is told of the change
            if (margin != oldMargin) {
                notifyDataSetChanged();
            }
        }

        // Positions margin and mCount + margin both show relative page 0; with 3 pages and margin
        // 2, these are positions 2 and 5.
        if (position == mCount + margin || position == margin) {
            switcher = SWITCHER_FIRST;
        } else if (position == margin - 1 || position == margin + mCount - 1) {
            switcher = SWITCHER_LAST;
        } else {
            switcher = SWITCHER_OTHER;
        }
    }

    public void setRelativePrimaryItem(ViewGroup container, int position, Object object) {}

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return instantiateRelativeItem(container, getRelitivePosition(position));
    }

    public abstract Object instantiateRelativeItem(ViewGroup container, int position);

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        int lastPosition = mCount + margin - 1;
        // Positions more than one step outside the real range are ignored, and their views are
        // left in the container.
        if (position < margin - 1 || position > lastPosition + 1) {
            return;
        }
        if (margin > 0) {
            // While a first-page position is primary, destroy calls for its twin at mCount +
            // margin and for the last real position are skipped; the mirror rule keeps margin - 1
            // and margin while a last-page position is primary.
            if ((position == mCount + margin || position == lastPosition) && switcher == SWITCHER_FIRST) {
                return;
            } else if ((position == margin - 1 || position == margin) && switcher == SWITCHER_LAST) {
                return;
            }
        } else if (switcher == SWITCHER_FIRST && margin == 0) {
            if (position == 1) {
                return;
            }
        }
        destroyRelativeItem(container, getRelitivePosition(position), object);
    }

    public abstract void destroyRelativeItem(ViewGroup container, int position, Object object);

    @Override
    public CharSequence getPageTitle(int position) {
        return getRelativePageTitle(getRelitivePosition(position));
    }
    
    public CharSequence getRelativePageTitle(int position) {
        return null;
    }
    
    /**
     * Final, so subclasses keep the default page width.
     */
    @Override
    public final float getPageWidth(int position) {
        return super.getPageWidth(position);
    }

    @Override
    public int getItemPosition(Object object) {
        if (object == null) {
            return POSITION_UNCHANGED;
        }
        // The subclass reports a relative index, which is shifted into the real range; relative 1
        // with margin 2 becomes pager position 3, never a margin twin.
        int position = getRelativeItemPosition(object);
        if (position != POSITION_UNCHANGED) {
            if (position == POSITION_NONE) {
                return POSITION_NONE;
            } else {
                return position + margin;
            }
        } else {
            return POSITION_UNCHANGED;
        }
    }

    public int getRelativeItemPosition(Object object) {
        return POSITION_UNCHANGED;
    }

    @Override
    public int getCount() {
        // A count of zero or less is read again from the subclass on each call, so an empty
        // adapter picks up pages added later.
        if (mCount <= 0) {
            setCount(getRelativeCount());
        }
        // For example, 3 pages with margin 2 give 7 pager positions.
        return mCount + margin * 2;
    }

    private void setCount(int count) {
        mCount = count;
        // A single page, or attachment to a plain ViewPager, gives no margin pages.
        if (mCount < 2 || attachedToInfiniteViewPager == NORMAL_ADAPTER) {
            margin = 0;
        } else {
            margin = MARGIN;
        }
    }

    public int getMargin() {
        return margin;
    }

    /**
     * Get the relative position, taking the margins into account
     * @param position
     * @return position
     */
    protected int getRelitivePosition(int position) {
        // Adding mCount keeps the dividend non-negative for positions down to margin - mCount;
        // position 0 with margin 2 and 3 pages gives 1, and an empty adapter maps every position
        // to 0.
        if (mCount != 0) {
            return (position - margin + mCount) % mCount;
        } else {
            return 0;
        }
    }
}
