package com.norsania.norsania.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsania.norsania.R;
import com.norsania.norsania.ui.widget.ExtendedViewPager;
import com.norsania.norsania.ui.widget.actionbar.ActionBarType;
import com.norsania.norsania.ui.widget.images.TouchImageView;
import com.norsania.norsania.utils.UtilsView;

import java.util.ArrayList;

/**
 * Full-screen pager over a list of image URLs or paths, with one indicator dot per photo. The
 * caller supplies the list and starting page through createIntent.
 */
public class FullScreenImageActivity extends BaseActivity {

    @BindView(R.id.full_screen_gallery_page_indicator)
    LinearLayout mLinearLayoutPageIndicator;

    @BindView(R.id.gallery_viewPager_zoom)
    ExtendedViewPager mGalleryViewPager;

    private LinearLayout mLayoutPageIndicator;
    private ArrayList<ImageView> indicators;
    private ArrayList<String> photos;

    private static final String TAG = FullScreenImageActivity.class.getSimpleName();
    public static final String  EXTRA_PHOTOS     = "photos";
    public static final String  EXTRA_INITIAL_ITEM = "initial";

    /**
     * photos must be non-null, because initUI reads its size without a check. initialItem is
     * expected to be a valid index into photos.
     */
    public static Intent createIntent(Context context, ArrayList<String> photos, int initialItem) {
        Intent intent = new Intent(context, FullScreenImageActivity.class);
        intent.putExtra(FullScreenImageActivity.EXTRA_PHOTOS, photos);
        intent.putExtra(FullScreenImageActivity.EXTRA_INITIAL_ITEM, initialItem);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image);
        ButterKnife.bind(this);
        initUI();
    }

    @Override
    protected ActionBarType getActionBarType() {
        return ActionBarType.ACTIONBAR_SIMPLE;
    }

    /**
     * It initializes the UI
     */
    private void initUI() {
        // This looks up the same views ButterKnife already bound to mLinearLayoutPageIndicator and
        // mGalleryViewPager. Those bound fields are the ones the unbinder clears.
        mLayoutPageIndicator = findViewById(R.id.full_screen_gallery_page_indicator);
        ExtendedViewPager galleryViewPager = findViewById(R.id.gallery_viewPager_zoom);

        indicators = new ArrayList<>();

        // If the extra is missing this is null, and setupPagesIndicator then throws on size().
        this.photos = getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
        // Defaults to the first page when the extra is absent.
        int initialItem = getIntent().getIntExtra(EXTRA_INITIAL_ITEM,0);

        // The dots must exist before the listener below can update them.
        setupPagesIndicator();

        galleryViewPager.setAdapter(galleryAdapter);
        galleryViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
                updatePagesIndicator(position);
            }
        });

        // Smooth scrolling here fires onPageSelected, so the dots move to initialItem. With
        // initialItem 0 no page change occurs, and dot 0 stays on from setup.
        galleryViewPager.setCurrentItem(initialItem, true);
    }

    /**
     * Prepares the dots of the page indicator
     */
    private void setupPagesIndicator() {
        // Builds one dot per photo, so the indices of indicators match the page positions. An
        // empty list leaves the indicator with no dots.
        for (int i = 0; i < this.photos.size(); i++) {
            indicators.add(new ImageView(this));
            //first indicator on, the rest off
            indicators.get(i).setImageResource((i == 0) ? R.drawable.paginado_on : R.drawable.paginado_off);
            //add view to layout
            mLayoutPageIndicator.addView(indicators.get(i));
            //margins in px
            int marginInPx = (int) UtilsView.convertDpToPixel(5, this);
            ((LinearLayout.LayoutParams) indicators.get(i).getLayoutParams())
                    .setMargins(marginInPx, marginInPx, marginInPx, marginInPx);
        }
    }

    /**
     * Update the dots of the page indicator
     *
     * @param current the index of the photo which is the current to be displayed
     */
    private void updatePagesIndicator(int current) {
        // Logs on every page change.
        Log.i(TAG,"updatePagesIndicator current: " + String.valueOf(current));
        // Exactly one dot is lit. If current falls outside 0..size-1, every dot is off.
        for (int i = 0; i < this.indicators.size(); i++) {
            this.indicators.get(i).setImageResource((i == current) ? R.drawable.paginado_on : R.drawable.paginado_off);
        }
    }

    /**
     * Field initializer. It runs at construction, before onCreate, but only reads photos lazily
     * when the pager calls it.
     */
    private PagerAdapter galleryAdapter = new PagerAdapter() {
        /**
         * Returns the number of pages
         * @return The number of pages
         */
        public int getCount() {
            return photos.size();
        }

        /**
         * Destroys the view given the index of the page
         * @param container The container of the item
         * @param position The position of the item
         * @param object The object to discard
         */
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key object returned by instantiateItem is the view itself, so it can be removed
            // directly.
            container.removeView((TouchImageView) object);
        }

        /**
         * Instatiates an item
         * @param container The container of the item
         * @param position The position of the item
         * @return The object created for the item
         */
        public Object instantiateItem(ViewGroup container, int position) {
            Log.i(TAG, photos.get(position));
            TouchImageView imageView = new TouchImageView(FullScreenImageActivity.this);
            imageView.loadImage(photos.get(position));
            // Index 0 puts the new page first among the container's children. The pager positions
            // pages itself, so child order does not set page order.
            container.addView(imageView, 0);
            return imageView;
        }

        /**
         * Determines whether a page View is associated with a specific key object as returned by instantiateItem(ViewGroup, int).
         * This method is required for a PagerAdapter to function properly.
         * @param view The view of the item
         * @param object The object of the item
         * @return Whether a page View is associated with a specific key object as returned by instantiateItem(ViewGroup, int)
         */
        public boolean isViewFromObject(View view, Object object) {
            // Valid because instantiateItem returns the page view as its key.
            return view == object;
        }
    };
}
