/*
 * Wraps a subclass's real pages in a PagerAdapter that adds offset copies before and after them,
 * so a pager can scroll past either end onto pages showing wrapped-around content. getCount and
 * getRealPosition translate between padded positions and real indexes. setPrimaryItem records
 * whether the current page sits at a wrap point, and destroyItem reads that state to keep those
 * pages alive. The padding is kept only when there are at least two real pages and the container
 * is an InfiniteViewPager.
 */
package app.ui.pager;

import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.norsania.norsania.ui.widget.InfiniteViewPager;

public abstract class InfinitePagerAdapter extends PagerAdapter {
    // Number of extra pages placed before and after the real ones.
    private int offset = 2;
    /**
     * Cached real count, where -1 means not yet computed. getCount re-queries getRealCount only
     * while this is 0 or less, so once it is positive a change in the subclass's count goes
     * unseen.
     */
    private int pageCount = -1;
    // -1 until the container is known, then 1 inside an InfiniteViewPager, else 0.
    private int infinite = -1;
    private int scrollState = ScrollState.IDLE;
    private boolean started = false;

    public abstract int getRealCount ();
    public abstract Object createRealItem (ViewGroup container, int position);
    public abstract void destroyRealItem (ViewGroup container, Object object);

    public int getOffset ()
    {
        return offset;
    }

    private interface ScrollState
    {
        int IDLE = 0;
        int NEAR_BEGIN = 1;
        int NEAR_END = 2;
    }

    private void updateCounts (int realCount)
    {
        int pc = realCount;
        // While infinite is still -1 the padding is assumed, so a first getCount with 3 real pages
        // returns 3 + 2*2 = 7.
        if (pc >= 2 && infinite != 0)
        {
            pageCount = pc;
            offset = 2;
        }
        else
        {
            pageCount = pc;
            offset = 0;
        }
    }

    @Override
    public void destroyItem (ViewGroup container, int position, Object object)
    {
        int pc = pageCount;
        int o = offset;
        // Positions outside offset-1 to pageCount+offset never reach destroyRealItem. With
        // pageCount 3 and offset 2 that range is 1 to 5; under NEAR_BEGIN positions 4 and 5 are
        // kept, and under NEAR_END positions 1 and 2 are kept.
        if (position >= o - 1 && position <= pc + o)
        {
            if (o <= 0 || position != o + pc && position != o + pc - 1 || scrollState != ScrollState.NEAR_BEGIN)
            {
                if (o <= 0 || position != o - 1 && position != o || scrollState != ScrollState.NEAR_END)
                {
                    if (scrollState != ScrollState.NEAR_BEGIN || o != 0 || position != 1)
                    {
                        destroyRealItem(container, object);
                    }
                }
            }
        }
    }

    @Override
    public int getCount ()
    {
        if (pageCount <= 0)
            updateCounts(getRealCount());
        return pageCount + offset * 2;
    }

    @Override
    public int getItemPosition (Object object)
    {
        if (object != null)
        {
            // PagerAdapter's unchanged and none markers pass through; other indices
            // are shifted past the leading copies.
            int res = getItemIndex();
            // getItemIndex returns -1 by default, which equals POSITION_UNCHANGED, so without an
            // override every page reports unchanged.
            if (res == POSITION_UNCHANGED)
                return POSITION_UNCHANGED;
            else if (res == POSITION_NONE)
                return POSITION_NONE;
            else
            {
                return res + offset;
            }
        }
        else
            return POSITION_UNCHANGED;
    }

    public int getItemIndex ()
    {
        return -1;
    }

    @Override
    public CharSequence getPageTitle (int position)
    {
        return getItemTitle();
    }

    public CharSequence getItemTitle ()
    {
        return null;
    }

    @Override
    public final float getPageWidth (int position)
    {
        return super.getPageWidth(position);
    }

    @Override
    public Object instantiateItem (ViewGroup container, int position)
    {
        int pos = getRealPosition(position);
        return createRealItem(container, pos);
    }

    protected int getRealPosition (int position)
    {
        // With pageCount 3 and offset 2, positions 0 and 1 give real pages 1 and 2, positions 2 to
        // 4 give 0 to 2, and positions 5 and 6 give 0 and 1.
        if (pageCount != 0)
            return (position - offset + pageCount) % pageCount;
        else
            return 0;
    }

    @Override
    public void setPrimaryItem (ViewGroup container, int position, Object object)
    {
        if (infinite == -1)
        {
            if (container instanceof InfiniteViewPager)
                infinite = 1;
            else
                infinite = 0;
            int oldOffset = offset;
            updateCounts(pageCount);
            // The pager took the count with the unknown container's copies; it is told of the change
            if (offset != oldOffset)
                notifyDataSetChanged();
        }

        // With pageCount 3 and offset 2, positions 2 and 5 both show real page 0, and positions 1
        // and 4 both show real page 2.
        if (position == pageCount + offset || position == offset)
        {
            scrollState = ScrollState.NEAR_BEGIN;
        }
        else if (position == offset - 1 || position == pageCount + offset - 1)
        {
            scrollState = ScrollState.NEAR_END;
        }
        else
        {
            scrollState = ScrollState.IDLE;
        }
    }
}
