/*
 * Shows one showcase as a grid of campaign and banner sections, driven by an injected presenter
 * that receives the showcase pk from the fragment arguments. Each onStart asks the presenter for
 * data, and the presenter answers through showShowcaseData. That call builds an adapter and a grid
 * layout manager, switches to the empty view when there is nothing to show, and restores a saved
 * scroll position once. Campaign clicks go to the presenter, navigation callbacks such as
 * goToCampaign forward to the host activity's Listener, and banner clicks open a web view or a
 * deep link. positionSaved is shared by the save, restore and destroy-view callbacks.
 */
package com.norsania.norsania.ui.escaparate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindDimen;
import butterknife.BindView;

import com.norsania.norsania.R;
import com.norsania.norsania.app.NorsaniaPreferences;
import com.norsania.norsania.di.component.ActivityComponent;
import com.norsania.norsania.marketplace.view.search.campaign.SearchCampaignActivity;
import com.norsania.norsania.model.campaign.SectionElementBanner;
import com.norsania.norsania.model.campaign.SectionElementCampaign;
import com.norsania.norsania.model.campaign.SectionsList;
import com.norsania.norsania.presentation.showcase.ShowcaseCategoryPresenter;
import com.norsania.norsania.presentation.showcase.ShowcaseCategoryView;
import com.norsania.norsania.track.NorsaniaTrack;
import com.norsania.norsania.tracking.Watson;
import com.norsania.norsania.tracking.trackers.firebase.Utils;
import com.norsania.norsania.ui.NaviBaseFragment;
import com.norsania.norsania.ui.WebViewNavigationActivity;
import com.norsania.norsania.ui.adapters.showcasefragment.ShowcaseCategoryAdapter;
import com.norsania.norsania.ui.adapters.showcasefragment.ShowcaseItemsListCreator;
import com.norsania.norsania.ui.base.DeepLinkHandler;
import com.norsania.norsania.ui.widget.NorsaniaProgressView;
import com.norsania.norsania.ui.widget.recycler.GridSpacingItemDecoration;
import com.norsania.norsania.utils.URLUtils;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ShowcaseCategoryFragment extends NaviBaseFragment implements ShowcaseCategoryView {

    private static final String PARAM_PK = "PARAM_PK";
    private static final String CURRENT_LIST_POSITION = "CURRENT_LIST_POSITION";

    /**
     * First visible position at the last idle scroll, starting at 0. It is compared at the next
     * idle state to tell scrolling up from scrolling down.
     */
    private int mLastFirstVisiblePosition;

    /**
     * Position to restore when the list is next built, where -1 means nothing to restore.
     * onDestroyView, onSaveInstanceState and onViewStateRestored set it, and setupRecyclerView
     * clears it after one scroll.
     */
    private int positionSaved = -1;

    private ShowcaseCategoryAdapter adapter;
    private GridLayoutManager mLayoutManager;

    @Inject
    ShowcaseCategoryPresenter mPresenter;

    @BindView(R.id.escaparate_listView)
    RecyclerView campaignRecyclerView;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.escaparate_emptyView)
    TextView escaparateEmptyView;

    @BindView(R.id.loading_showcase)
    NorsaniaProgressView mLoading;

    @BindDimen(R.dimen.spacing_between_columns_showcase)
    int spacingBetweenColumns;

    private Listener listener;

    /**
     * The pk is kept in the arguments bundle so it survives fragment recreation. setPresenter and
     * goToSearch read it back from there.
     */
    public static ShowcaseCategoryFragment newInstance(int showcasePk) {
        Bundle args = new Bundle();
        args.putInt(PARAM_PK, showcasePk);
        ShowcaseCategoryFragment fragment = new ShowcaseCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setInjection(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void setPresenter() {
        mPresenter.setLifecycleProvider(this);
        mPresenter.setView(this);

        //Pass showcase PK to mPresenter
        int showcasePk = getArguments().getInt(PARAM_PK);
        mPresenter.setShowcasePk(showcasePk);
    }

    @Override
    protected void destroyPresenter() {
        mPresenter.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_escaparate, container, false);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {

        super.onViewStateRestored(savedInstanceState);

        /*Restores saved position from fragment bundle*/
        if (savedInstanceState != null && savedInstanceState.containsKey(CURRENT_LIST_POSITION)) {
            positionSaved = savedInstanceState.getInt(CURRENT_LIST_POSITION);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        /*Save the current postion of list*/
        if (mLayoutManager != null && this.isVisible()) {
            positionSaved = mLayoutManager.findFirstVisibleItemPosition();
        }
        outState.putInt(CURRENT_LIST_POSITION, positionSaved);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Pull-to-refresh bypasses the cache, and showShowcaseData stops the spinner when the data
        // arrives.
        swipeRefreshLayout.setOnRefreshListener(() -> mPresenter.getShowcaseDataIgnoreCache());
        swipeRefreshLayout.setColorSchemeResources(R.color.black);

        campaignRecyclerView.addOnScrollListener(onScrollListener);

        // Column spacing is added only outside mobile mode, where getSpanCount gives more than one
        // column.
        if (!isMobileMode()) {
            campaignRecyclerView.addItemDecoration(new GridSpacingItemDecoration(spacingBetweenColumns));
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the list is rebuilt each time the fragment starts again.
        mPresenter.getShowcaseData();
    }

    @Override
    public void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }

    private void setupRecyclerView(SectionsList sectionsList) {
        // A null adapter means there is nothing to show and switches to the empty view. The layout
        // manager is replaced either way.
        adapter = createAdapter(sectionsList, mPresenter.shouldShowAd());
        showEmptyView(adapter == null);

        mLayoutManager = createGridLayoutManager(adapter);

        campaignRecyclerView.setLayoutManager(mLayoutManager);
        if (adapter != null) {
            campaignRecyclerView.setAdapter(adapter);
            // For example, if 12 was saved before recreation, the list opens at item 12 once.
            // positionSaved then goes back to -1, so later rebuilds do not jump back to item 12.
            if (positionSaved >= 0) {
                campaignRecyclerView.scrollToPosition(positionSaved);

                /*It's only necessary to scroll the first time,
                 * after that user can navigate without saved position*/
                positionSaved = -1;
            }
        }
    }

    private GridLayoutManager createGridLayoutManager(RecyclerView.Adapter adapter) {

        GridLayoutManager layoutManager;

        // 1, 2 or 3 columns, as chosen by getSpanCount.
        int spanCount = getSpanCount();

        layoutManager = new GridLayoutManager(getActivity(), spanCount, GridLayoutManager.VERTICAL, false);

        // Local final copy for the anonymous lookup. It shadows the mLayoutManager field, so the
        // lookup reads the span count of this manager.
        final GridLayoutManager mLayoutManager = layoutManager;

        // For example, with 3 columns an item of view type 5 fills all 3 cells, while any other
        // type fills 1.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // these item view types take the whole row
                switch (adapter.getItemViewType(position)) {
                    case 1:
                    case 2:
                    case 5:
                    case 6:
                    case 7:
                        return mLayoutManager.getSpanCount();
                    default:
                        return 1;
                }
            }
        });

        return layoutManager;
    }

    private ShowcaseCategoryAdapter createAdapter(SectionsList sectionsList, boolean shouldShowAd) {
        // Returns null when the presenter has no showcase data or the sections list is null, and
        // setupRecyclerView turns null into the empty view.
        if (!mPresenter.hasShowCaseData() || sectionsList == null) {
            return null;
        }

        ShowcaseItemsListCreator itemListBean = new ShowcaseItemsListCreator();

        // A true result from create is treated as nothing to display.
        if (itemListBean.create(sectionsList)) {
            return null;
        }

        // Campaign clicks are passed to the presenter, while banner clicks are handled here in
        // onBannerClick.
        ShowcaseCategoryAdapter showcaseCategoryAdapter = new ShowcaseCategoryAdapter(itemListBean.getItems(),
                shouldShowAd) {
            @Override
            public void onCampaignClicked(SectionElementCampaign campaign) {
                mPresenter.onCampaignClicked(campaign);
            }

            @Override
            public void onBannerClicked(SectionElementBanner banner) {
                onBannerClick(banner);
            }
        };
        showcaseCategoryAdapter.setFutureReleasesIndex(itemListBean.getFutureReleasesIndex());
        return showcaseCategoryAdapter;
    }

    @Override
    public void goToCampaign(int campaignPK, int type, String title, String subtitle) {
        // listener is the host activity, set in onAttach and cleared in onDetach.
        listener.onCampaignClicked(campaignPK, type, title, subtitle);
    }

    @Override
    public void goToPreviewCampaign(int campaignPK) {
        listener.onCyvoTecClicked(campaignPK);
    }

    @Override
    public void goToAdultCampaignDisclaimer(int campaignPK, Function1<? super Boolean, Unit> onSelectedOptionReturn) {

        // Acceptance is stored per campaign pk, so accepting one adult campaign does not skip the
        // dialog for another one.
        if (NorsaniaPreferences.isAdultContentAccepted(getContext(), campaignPK)) {
            onSelectedOptionReturn.invoke(true);
        } else {

            showDialogFragmentMaterial(R.string.showcases_adult, R.string.showcases_adult_yes, R.string.showcases_adult_no,
                    view -> {
                        // Yes stores the acceptance before reporting true, so the next visit to
                        // this campaign skips the dialog.
                        NorsaniaPreferences.addAdultContentAccepted(getContext(), campaignPK);
                        dismissDialogFragment();
                        onSelectedOptionReturn.invoke(true);
                    },
                    view -> {
                        // No stores nothing, so the dialog appears again the next time.
                        dismissDialogFragment();
                        onSelectedOptionReturn.invoke(false);
                    });
        }
    }

    private void launchWebView(String url) {
        Intent intent = WebViewNavigationActivity.createIntent(getActivity(), url);
        // Started through the activity with request code 0, so any result goes to the activity
        // rather than to this fragment.
        getBaseActivity().startActivityForResult(intent, 0);
    }

    private void onBannerClick(SectionElementBanner banner) {
        String link = banner.getUrl();

        // The click is tracked before the link check, so banners with an empty link are still
        // tracked. The banner id decides whether its name or its position is sent.
        if (Utils.isShouldTrackBannerHome(banner.getId())) {
            Watson.trackBannerClickEvent(banner.getName(), banner.getId());
        } else {
            Watson.trackBannerClickEvent(banner.getBannerPosition(), banner.getId());
        }
        if (TextUtils.isEmpty(link)) {
            return;
        }

        // Links containing "event" also record a slot tap, flagged by whether this is the main
        // showcase.
        if (link.contains("event")) {
            Watson.trackTapOnSlotEvent(mPresenter.isMainShowcase(), true);
        }

        // External web links open in the in-app web view, and links with the app's own scheme and
        // host go to the deep link handler. Any other link is ignored.
        if (URLUtils.isExternalWebLink(link)) {
            launchWebView(link);
        } else if (link.contains(getString(R.string.URI_SCHEME_HOST))) {
            DeepLinkHandler.Instance.handle(getBaseActivity(), link, "in_app_click");
        }
    }


    private void showEmptyView(boolean showEmptyView) {
        if (showEmptyView) {
            campaignRecyclerView.setVisibility(View.GONE);
            escaparateEmptyView.setVisibility(View.VISIBLE);
        } else {
            campaignRecyclerView.setVisibility(View.VISIBLE);
            escaparateEmptyView.setVisibility(View.GONE);
        }
    }

    private final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            // Positions are compared only when scrolling stops. For example, 0 to 4 reports a
            // scroll down, then 4 to 1 reports a scroll up, and an unchanged position reports
            // nothing.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                // GridLayoutManager extends LinearLayoutManager, so this cast holds for the
                // manager set in setupRecyclerView.
                int position = ((LinearLayoutManager) recyclerView.getLayoutManager())
                        .findFirstVisibleItemPosition();

                if (mLastFirstVisiblePosition > position) {
                    NorsaniaTrack.Instance.onScrollUp(getActivity());
                } else if (mLastFirstVisiblePosition < position) {
                    NorsaniaTrack.Instance.onScrollDown(getActivity());
                }

                mLastFirstVisiblePosition = position;
            }
        }
    };

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // A host activity that does not implement Listener leaves listener null.
        if (activity instanceof Listener) {
            listener = (Listener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public interface Listener {
        void onCampaignClicked(int campaignPK, int type, String title, String subtitle);

        void onCyvoTecClicked(int campaignPK);
    }

    //////////////////  ShowCase
    @Override
    public void showShowcaseData(SectionsList sectionsList) {
        // Used for both the first load and pull-to-refresh: it rebuilds the list, hides the loader
        // and stops the refresh spinner.
        setupRecyclerView(sectionsList);
        dismissProgressDialog();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void goToSearch() {
        // Search opens only while the fragment has a context and the list has an adapter, that is,
        // after data has been shown.
        if (getContext() != null && adapter != null) {
            final Intent intent = SearchCampaignActivity.getIntent(
                    getContext(), getArguments().getInt(PARAM_PK));
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public void showProgressDialog() {
        mLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissProgressDialog() {
        // mLoading is null after the view bindings are cleared, so a late call does nothing.
        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // The position is saved before the adapter is detached, so the rebuilt view can return to
        // it.
        if (mLayoutManager != null) {
            positionSaved = mLayoutManager.findFirstVisibleItemPosition();
        }

        if (campaignRecyclerView != null) {
            // Detaching the adapter lets the recycler release its item views along with the
            // destroyed view.
            campaignRecyclerView.setAdapter(null);
        }

        super.onDestroyView();
    }

    public int getSpanCount() {
        // Mobile mode gives 1 column. Otherwise it is 2 in portrait and 3 when not in portrait.
        return isMobileMode() ? 1 : (isPortraitMode() ? 2 : 3);
    }
}
