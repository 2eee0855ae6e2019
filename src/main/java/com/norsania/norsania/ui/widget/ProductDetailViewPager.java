/*
 * Inflates a layout that holds a ViewPager and a share button, and fills the pager with one
 * SquareImageView per photo URL. A GestureDetector watches the touches that pass to the pager.
 * Taps are reported to the listener given to initViewPager, with the page that is current at that
 * moment. Swipes still reach the pager because onInterceptTouchEvent never takes the events. The
 * share button has its own listener, set by showShare and cleared by hideShare.
 */
package com.norsania.norsania.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norsania.norsania.R;
import com.norsania.norsania.utils.view.images.SquareImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The product detail's photo carousel: a pager of the product's photos with a share button over
 * it. Taps and double taps on a photo are reported with the photo's position.
 */
public class ProductDetailViewPager extends FrameLayout {

    /** Told of taps on a photo and of the share button. */
    public interface ProductDetailViewPagerInterface {
        void onDoubleTapped(int position);

        void onSingleTappedConfirmed(int position);

        void onShareClick();
    }

    private final ViewPager viewPager;
    private final ImageView shareButton;
    private final GestureDetector gestureDetector;
    private ProductDetailViewPagerInterface listener;

    public ProductDetailViewPager(Context context) {
        this(context, null);
    }

    public ProductDetailViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with this view as the attached parent, so the lookups below find the pager and
        // button inside it.
        LayoutInflater.from(context).inflate(R.layout.view_product_detail_viewpager, this, true);
        viewPager = findViewById(R.id.product_detail_viewpager_pager);
        shareButton = findViewById(R.id.product_detail_viewpager_share);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // GestureDetector calls this only after the double-tap window has passed without a
                // second tap, so a double tap is not also reported as a single tap.
                if (listener != null) {
                    listener.onSingleTappedConfirmed(getCarouselPosition());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Fires on the second tap's down event; without a listener, the tap is consumed
                // but not reported.
                if (listener != null) {
                    listener.onDoubleTapped(getCarouselPosition());
                }
                return true;
            }
        });
    }

    /** Shows the photos (URLs) starting at initialPosition; taps go to the listener. */
    public void initViewPager(List<String> photos, ProductDetailViewPagerInterface listener, int initialPosition) {
        this.listener = listener;
        // A null list is shown as an empty pager instead of failing.
        viewPager.setAdapter(new PhotosAdapter(photos != null ? photos : new ArrayList<>()));
        // Jumps without animation. ViewPager clamps the position to the page count, so
        // initialPosition 5 with three photos opens the third photo.
        viewPager.setCurrentItem(initialPosition, false);
    }

    public void showShare(ProductDetailViewPagerInterface listener) {
        shareButton.setVisibility(VISIBLE);
        // This listener is separate from the tap listener given to initViewPager.
        shareButton.setOnClickListener(v -> listener.onShareClick());
    }

    public void hideShare() {
        shareButton.setVisibility(GONE);
        // The listener is removed as well as hidden, so the button no longer calls the previous
        // listener.
        shareButton.setOnClickListener(null);
    }

    /** The position of the photo shown now. */
    public int getCarouselPosition() {
        return viewPager.getCurrentItem();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only watched for taps: the pager keeps its swipes.
        gestureDetector.onTouchEvent(ev);
        return false;
    }

    private static class PhotosAdapter extends PagerAdapter {
        private final List<String> photos;

        PhotosAdapter(List<String> photos) {
            this.photos = photos;
        }

        @Override
        public int getCount() {
            return photos.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A fresh image view is made for every page the pager requests, and the view itself is
            // the page's key, which isViewFromObject checks by identity.
            SquareImageView imageView = new SquareImageView(container.getContext(), null);
            imageView.loadUrlImage(photos.get(position));
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The key is the view itself, so it can be removed directly.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
