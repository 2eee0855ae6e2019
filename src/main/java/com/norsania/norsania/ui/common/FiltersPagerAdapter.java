/*
 * A pager adapter that supplies a size filter fragment at position 0 and, when brands are enabled,
 * a brand filter fragment at position 1. Each fragment is built on first request and kept in a
 * list, so FilterActivity gets the same instances back when it calls getItem.
 */
package com.norsania.norsania.ui.common;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

class FiltersPagerAdapter extends FragmentPagerAdapter {

    private final int count;

    /**
     * Index 0 holds the size fragment and index 1 the brand fragment. The list only grows.
     */
    private final List<Fragment> fragmentsCache;
    private final boolean hasBrandsFilter;

    FiltersPagerAdapter(@NonNull FragmentManager fm, boolean hasBrandsFilter) {
        super(fm);
        this.hasBrandsFilter = hasBrandsFilter;
        fragmentsCache = new ArrayList<>();
        count = hasBrandsFilter ? 2 : 1; //Show the Brands filter only if brands filter is available
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                if (fragmentsCache.size() > 0) {
                    fragment = fragmentsCache.get(0);
                } else {
                    // The size fragment also receives the brand flag.
                    fragment = FilterSizeFragment.newInstance(hasBrandsFilter);
                    fragmentsCache.add(0, fragment);
                }
                break;
            case 1:
                // A size of 2 means the brand fragment is already cached.
                if (fragmentsCache.size() == 2) { //Reuse the brand filter fragment if already cached
                    fragment = fragmentsCache.get(1);
                } else {
                    fragment = new FilterBrandFragment();
                    // Inserting at index 1 needs the size fragment already cached. If position 1
                    // is requested first, this throws IndexOutOfBoundsException.
                    fragmentsCache.add(1, fragment);
                }
                break;
        }
        // Any position other than 0 or 1 returns null.
        return fragment;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The tabs start as "Section 1" and "Section 2" until FilterActivity sets their text from
        // filter selections.
        return "Section " + (position + 1);
    }
}
