/*
 * Feeds a ViewPager of order lists. The adapter reports a fixed tab count, builds the order
 * fragment for position 0 and supplies localized tab titles. It also keeps a map from each
 * position to the latest fragment the FragmentManager hands back.
 */
package com.norsania.norsania.marketplace.view.myaccount.orders;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.norsania.norsania.R;
import com.norsania.norsania.ui.myaccount.orders.OrdersFragment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public class OrdersPagerAdapter extends FragmentPagerAdapter{


    public static final int PAGE_SELTARIA_ORDERS = 0;
    public static final int PAGE_MARKETPLACE_ORDERS = 1;

    @IntDef({PAGE_SELTARIA_ORDERS,PAGE_MARKETPLACE_ORDERS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface OrderListType {
    }

    private Context context;
    /**
     * Set to 1 in the constructor and never changed here, so the pager only requests position 0.
     */
    private int tabsQuantity;
    /**
     * Maps each position to its most recently instantiated fragment; a repeat call for a position
     * overwrites the earlier entry.
     */
    private Map<Integer, Fragment> mPageReferenceMap = new HashMap<Integer, Fragment>();


    public OrdersPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
        this.tabsQuantity = 1;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                return OrdersFragment.newInstance();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return tabsQuantity;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String pageTitle;

        // Position 1 has a title but is reached only if getCount grows; any other position gets an
        // empty string rather than null.
        switch (position) {
            case 0:
                pageTitle = context.getResources().getString(R.string.myorders_shippedbyNorsania);
                break;
            case 1:
                pageTitle = context.getResources().getString(R.string.myorders_shippedbyothers);
                break;
            default:
                pageTitle = "";
                break;
        }

        return pageTitle;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may return a fragment already held by the FragmentManager instead of
        // calling getItem, so the map stores what it returns, not necessarily a new instance.
        Object object = super.instantiateItem(container, position);
        mPageReferenceMap.put(position, (Fragment) object);
        return object;
    }

}
