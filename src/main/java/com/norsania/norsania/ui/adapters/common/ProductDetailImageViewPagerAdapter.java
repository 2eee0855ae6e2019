/*
 * Shows product images as pages of the infinite pager, one square image view per URL in the list.
 * The list size sets the relative page count, and margin twins load the same URL into separate
 * views.
 */
package com.norsania.norsania.ui.adapters.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norsania.norsania.utils.view.images.SquareImageView;

import java.util.List;

/**
 * {@link androidx.viewpager.widget.PagerAdapter} for displaying product detail images
 */
public class ProductDetailImageViewPagerAdapter extends InfinitePagerAdapter {
    private Context context;
    private List<String> items;

    public ProductDetailImageViewPagerAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getRelativeCount() {
        return items.size();
    }

    @Override
    public Object instantiateRelativeItem(ViewGroup container, int position) {
        SquareImageView imageView = new SquareImageView(context, null);
        imageView.loadUrlImage(items.get(position));
        // The view is added at index 0 and returned as the page key, which isViewFromObject
        // matches by identity.
        container.addView(imageView, 0);

        return imageView;
    }

    @Override
    public void destroyRelativeItem(ViewGroup container, int position, Object object) {
        // The cast relies on the key being the image view created above.
        container.removeView((ImageView) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
