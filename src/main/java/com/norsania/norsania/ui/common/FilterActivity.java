/*
 * A filter screen that shows a size filter page and, when the launch intent asks for it, a brand
 * filter page, as tabs over a ViewPager. Delete resets the filters on each page. Apply makes each
 * page commit its selection, returns the choices as string lists under the two public extras with
 * result code 90, and closes with a slide animation. The fragments report changes through
 * onFilterOptionSelected, which relabels the matching tab as a bold title with a count, followed
 * by the chosen options in gray.
 */
package com.norsania.norsania.ui.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.norsania.norsania.R;
import com.norsania.norsania.extensions.ContextExtensionsKt;
import com.norsania.norsania.track.AirshipTrack;
import com.norsania.norsania.ui.base.BaseActivity;
import com.norsania.norsania.ui.widget.actionbar.ActionBarType;
import com.norsania.norsania.utils.UtilsView;

import java.util.ArrayList;
import java.util.List;

public class FilterActivity extends BaseActivity implements FilterFragment.OnFilterOptionSelectedListener {

    public static final String SCREEN_NAME = "filter";

    /**
     * Both keys are always present in the result intent. The brand list is empty when there is no
     * brand page.
     */
    public static final String EXTRA_FILTER_SIZE_SELECTED = "EXTRA_FILTER_SIZE_SELECTED";
    public static final String EXTRA_FILTER_BRAND_SELECTED = "EXTRA_FILTER_BRAND_SELECTED";

    /**
     * Intent key for the flag that decides whether a brand page is shown; createIntent sets it.
     */
    private static final String PARAM_HAS_BRANDS_FILTER = "PARAM_HAS_BRANDS_FILTER";

    @BindView(R.id.filter_viewpager)
    ViewPager filterViewPager;
    @BindView(R.id.filter_tabs)
    TabLayout tabsLayout;

    private FiltersPagerAdapter filtersPagerAdapter;
    private boolean hasBrandsFilter;


    public static Intent createIntent(Context context, boolean hasBrandsFilter) {
        Intent intent = new Intent(context, FilterActivity.class);
        intent.putExtra(PARAM_HAS_BRANDS_FILTER, hasBrandsFilter);
        return intent;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_filter);
        // Binding happens after setContentView so the views already exist in the layout.
        ButterKnife.bind(this);

        // The flag must be read before initUI, because the adapter's page count depends on it.
        getDataFromBundle();
        initUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AirshipTrack.trackScreen(SCREEN_NAME);
    }

    @Override
    protected ActionBarType getActionBarType() {
        return ActionBarType.ACTIONBAR_WITH_CART;
    }

    private void getDataFromBundle() {
        // getExtras() must return extras, as intents from createIntent always do. A missing key
        // reads as false, which means a single size page.
        this.hasBrandsFilter = getIntent().getExtras().getBoolean(PARAM_HAS_BRANDS_FILTER, false);
    }

    private void initUI() {
        setActionBarTitle(R.string.common_filters_filter);
        // With the flag false the adapter has one page (size), and with it true it has two (size,
        // then brand).
        filtersPagerAdapter = new FiltersPagerAdapter(getSupportFragmentManager(), hasBrandsFilter);
        filterViewPager.setAdapter(filtersPagerAdapter);
        // setupWithViewPager makes one tab per adapter page, titled from getPageTitle.
        tabsLayout.setupWithViewPager(filterViewPager);
        setTabLayoutContentDescription();
    }

    private void setTabLayoutContentDescription() {
        // With a single page, the second call returns early at the tab-count check.
        setTabContentDescription(0, R.string.size_filter_content_description);
        setTabContentDescription(1, R.string.brand_filter_content_description);
    }

    private void setTabContentDescription(int tabPosition, int contentDescriptionResId) {
        if (tabPosition >= tabsLayout.getTabCount()) {
            return;
        }

        TabLayout.Tab tab = tabsLayout.getTabAt(tabPosition);
        if (tab != null) {
            tab.setContentDescription(contentDescriptionResId);
        }
    }

    /**
     * getItem returns the adapter's cached fragment, so the reset reaches the same instance the
     * pager shows.
     */
    @OnClick(R.id.buttonDelete)
    public void onDeleteButtonClick() {
        ((FilterSizeFragment) filtersPagerAdapter.getItem(0)).restoreFilters();
        // A count of 2 means the brand page exists.
        if (filtersPagerAdapter.getCount() == 2) {
            ((FilterBrandFragment) filtersPagerAdapter.getItem(1)).restoreFilters();
        }
    }

    @OnClick(R.id.buttonApply)
    public void onApplyButtonClick() {
        Intent intent = new Intent();
        FilterSizeFragment filterSizeFragment = (FilterSizeFragment) filtersPagerAdapter.getItem(0);
        // applyFilters runs before getFilterSelection so the returned list reflects the commit.
        filterSizeFragment.applyFilters();

        // The selection is copied into an ArrayList, because putStringArrayListExtra requires that
        // type.
        intent.putStringArrayListExtra(EXTRA_FILTER_SIZE_SELECTED, new ArrayList<>(filterSizeFragment.getFilterSelection()));

        if (filtersPagerAdapter.getCount() == 2) {
            FilterBrandFragment filterBrandFragment = (FilterBrandFragment) filtersPagerAdapter.getItem(1);
            filterBrandFragment.applyFilters();

            intent.putStringArrayListExtra(EXTRA_FILTER_BRAND_SELECTED, new ArrayList<>(filterBrandFragment.getFilterSelection()));
        } else {
            intent.putStringArrayListExtra(EXTRA_FILTER_BRAND_SELECTED, new ArrayList<>());
        }

        // The caller must check for result code 90, not RESULT_OK, to read these extras.
        setResult(90, intent);
        finish();
        // Uses the same slide-out animation as back and the home button.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home button finishes like back, with the same animation. The method returns true
        // whichever branch runs.
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        } else {
            super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onFilterOptionSelected(List<String> filterOptions, long visibleTabPosition) {
        // The position arrives as a long and is cast to int. Out-of-range positions give a null
        // tab and are ignored.
        TabLayout.Tab tab = tabsLayout.getTabAt((int) visibleTabPosition);

        if (tab == null) {
            return;
        }

        // Position 1 gets the brands title and any other position gets the sizes title. For
        // example, options ["S", "M"] on tab 0 give the sizes title plus " (2)" and a newline, in
        // bold 14sp, followed by "S, M" in medium gray.
        tab.setText(buildTabTitle(
                filterOptions,
                getString(isBrandTab(visibleTabPosition) ? R.string.common_filters_brands : R.string.common_filters_sizes))
        );

    }

    private CharSequence buildTabTitle(List<String> filterOptions, String title) {

        // With no options the tab shows only the bold title, with no count or list.
        if (filterOptions.isEmpty()) {
            return formatAsTitle(title);
        }

        return new SpannableStringBuilder()
                .append(formatAsTitle(title))
                .append(formatAsTitle(String.format(" (%d)\n", filterOptions.size())))
                .append(getFormattedFilters(filterOptions));
    }


    /**
     * New style and size spans are made on each call and cover the whole text.
     */
    private SpannableString formatAsTitle(String text) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(getTitleSizeSpan(), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    private SpannableString getFormattedFilters(List<String> filterOptions) {
        SpannableString filterOptionsString = new SpannableString(getFilterOptionsString(filterOptions));
        filterOptionsString.setSpan(getFiltersColorSpan(), 0, filterOptionsString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return filterOptionsString;
    }

    private AbsoluteSizeSpan getTitleSizeSpan() {
        // 14sp is converted to pixels because AbsoluteSizeSpan(int) reads its size as pixels.
        int textSize = UtilsView.convertSpToPixels(14, this);
        return new AbsoluteSizeSpan(textSize);
    }

    private ForegroundColorSpan getFiltersColorSpan() {
        return new ForegroundColorSpan(ContextExtensionsKt.color(this, R.color.mediumGray));
    }

    private String getFilterOptionsString(List<String> filterOptions) {
        // The options are joined with a comma and a space, in list order.
        return TextUtils.join(", ", filterOptions);
    }

    /**
     * Matches the adapter's order, where the brand page is always at index 1.
     */
    private boolean isBrandTab(long tabPosition) {
        return tabPosition == 1L;
    }

    @Override
    protected String screenName() {
        // BaseActivity's screen name. It differs from SCREEN_NAME, which onResume sends to screen
        // tracking.
        return "filterProducts";
    }

}
