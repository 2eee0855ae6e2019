/*
 * Supplies the pages of a banner slider on top of InfinitePagerAdapter, one page per banner in the
 * slider's list. Each page inflates a ViewSwitcher and picks a slot type from the banner's slots
 * value. It then sizes both the pager container and the image to screen width times the resulting
 * ratio, loads the image and forwards clicks to the listener. Positions here index the banner list
 * directly, and getRelativeCount reports its size.
 */
package com.norsania.norsania.ui.adapters.showcasefragment;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import com.norsania.norsania.R;
import com.norsania.norsania.model.campaign.SectionElementBanner;
import com.norsania.norsania.model.campaign.SectionElementSlider;
import com.norsania.norsania.ui.adapters.common.InfinitePagerAdapter;
import com.norsania.norsania.utils.UtilsView;
import com.norsania.norsania.utils.view.images.RatioImageView;
import com.norsania.norsania.utils.view.images.SliderImageView;

public class BannerSliderAdapter extends InfinitePagerAdapter {

    private final SectionElementSlider itemSlider;
    private final OnBannerClickListener onBannerClickListener;
    private final boolean isMobile;
    private final boolean isPortrait;

    public interface OnBannerClickListener {
        void onBannerClick(SectionElementBanner banner);
    }

    public BannerSliderAdapter(SectionElementSlider itemSlider, boolean isMobile, boolean isPortrait, OnBannerClickListener onBannerClickListener) {
        this.isMobile = isMobile;
        this.isPortrait = isPortrait;
        this.itemSlider = itemSlider;
        this.onBannerClickListener = onBannerClickListener;
    }

    @Override
    public Object instantiateRelativeItem(final ViewGroup container, final int position) {

        ViewSwitcher viewSwitcher = (ViewSwitcher) LayoutInflater.from(container.getContext()).inflate(R.layout.image_viewswitcher, null);
        SliderImageView imageView = viewSwitcher.findViewById(com.norsania.br.R.id.image_view);

        // slots is turned into a String so isSlot6 can compare it against "6".
        String slots = String.valueOf(this.itemSlider.getListBanners().get(position).getSlots());
        String urlImage = this.itemSlider.getListBanners().get(position).getImage();

        // Width comes from the whole display rather than the container, so pages are sized as if
        // they span the full screen.
        float displayWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

        setSliderImageViewLayoutParams(imageView, slots);
        // setSlotType has already run, so the ratio is read after the slot type is set; e.g. a
        // 1080-pixel display and a ratio of 0.5 give a height of 540.
        float newHeight = displayWidth * imageView.getSelectedRatio();

        // Every page built overwrites the container's height, so the most recently instantiated
        // page decides the pager's height.
        setContainerNewHeight(container, newHeight);
        setRatioImageViewNewHeight(imageView, newHeight);

        imageView.loadSlider(urlImage);

        // The banner is looked up again at click time by the captured position and a null entry is
        // ignored; onBannerClickListener must be non-null.
        viewSwitcher.setOnClickListener(view -> {
            UtilsView.blockViewShortTime(view);
            SectionElementBanner item = itemSlider.getListBanners().get(position);
            if (item != null) {
                onBannerClickListener.onBannerClick(item);
            }
        });

        // Index 0 places the page first among the container's children; the same object is
        // returned as the key that isViewFromObject compares by identity.
        container.addView(viewSwitcher, 0);
        return viewSwitcher;
    }

    @Override
    public void destroyRelativeItem(ViewGroup container, int position, Object object) {
        container.removeView((ViewSwitcher) object);
    }

    @Override
    public int getRelativeCount() {
        return this.itemSlider.getListBanners().size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    private boolean isSlot6(String slots) {

        // Only the exact string "6" matches; e.g. "06" or "6.0" fall through to the default ratio
        // type.
        if ("6".equals(slots)) {
            return true;
        }
        return false;
    }

    private String getRatioType(String slots) {

        if (isSlot6(slots)) {
            // Six-slot banners get a mobile or tablet portrait slot type; every other slots value,
            // on any device, uses MOBILE_PORTRAIT.
            return isMobile ? "MOBILE_PORTRAIT_SLOT" : "TABLET_PORTRAIT_SLOT";
        }

        return "MOBILE_PORTRAIT";
    }

    private void setSliderImageViewLayoutParams(SliderImageView imageView, String slots) {

        imageView.setSlotType(getRatioType(slots));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setAdjustViewBounds(false);
    }

    private void setContainerNewHeight(ViewGroup container, float height) {

        // The cast requires the container to carry FrameLayout params, which holds only when its
        // parent is a FrameLayout; otherwise it throws ClassCastException.
        FrameLayout.LayoutParams containerLp = (FrameLayout.LayoutParams) container.getLayoutParams();
        containerLp.height = (int) height;
        container.setLayoutParams(containerLp);
    }

    private void setRatioImageViewNewHeight(RatioImageView imageView, float height) {

        // The image's params come from its parent, the inflated ViewSwitcher, which is a
        // FrameLayout; the float height is truncated, so 540.9 becomes 540.
        FrameLayout.LayoutParams imageLp = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        imageLp.height = (int) height;
        imageView.setLayoutParams(imageLp);
    }
}
