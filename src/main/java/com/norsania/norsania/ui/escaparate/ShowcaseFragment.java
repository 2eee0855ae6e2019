/*
 * Shows a paged set of showcases, one tab per showcase in a ViewPager, along with a highlight
 * text, a loading indicator and a rate-the-app dialog. After the view is created, the fragment
 * asks the presenter for classification, highlight and address data. The presenter answers through
 * the ShowcaseView callbacks setupClassification, setupHighLightData and showShowcaseLoader. The
 * field classificationPk holds the pk of the showcase to open or currently shown: it is read from
 * the arguments or saved state, kept current by the page and tab listeners, and saved in
 * onSaveInstanceState. showcaseClassification stays null until setupClassification runs, and the
 * tracking code checks for that before indexing into its list.
 */
package com.norsania.norsania.ui.escaparate;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.norsania.norsania.R;
import com.norsania.norsania.app.NorsaniaPreferences;
import com.norsania.norsania.di.component.ActivityComponent;
import com.norsania.norsania.extensions.ViewGroupExtensionsKt;
import com.norsania.norsania.model.escaparate.Showcase;
import com.norsania.norsania.model.escaparate.ShowcaseClassification;
import com.norsania.norsania.model.escaparate.ShowcaseHighLightData;
import com.norsania.norsania.model.myaccount.MyaccountData;
import com.norsania.norsania.presentation.showcase.ShowcasePresenter;
import com.norsania.norsania.presentation.showcase.ShowcaseView;
import com.norsania.norsania.track.GATrack;
import com.norsania.norsania.tracking.Watson;
import com.norsania.norsania.tracking.model.ScreenData;
import com.norsania.norsania.ui.NaviBaseFragment;
import com.norsania.norsania.ui.cards.CardsMigrationDialog;
import com.norsania.norsania.ui.cards.ConsentPage;
import com.norsania.norsania.ui.dialogs.DialogMgmGodSonFirstTime;
import com.norsania.norsania.ui.main.MainActivity;
import com.norsania.norsania.ui.widget.NorsaniaProgressView;

import java.util.List;

import javax.inject.Inject;

public class ShowcaseFragment extends NaviBaseFragment implements ShowcaseView {

    public static final String TAG = "ShowcaseFragment";
    /**
     * Bundle key under which classificationPk, a showcase pk and not a page index, is saved and
     * restored.
     */
    public final static String VIEWPAGER_STATE = "VIEWPAGER_STATE";
    public static final String EXTRA_CLASSIFICATION_PK = "EXTRA_CLASSIFICATION_PK";

    @Inject
    ShowcasePresenter mPresenter;

    @BindView(R.id.escaparate_viewPager)
    ViewPager mViewPager;

    @BindView(R.id.escaparate_highLightData_textView)
    TextView highLightDataTextView;

    @BindView(R.id.tablayout_activity_showcase)
    TabLayout mTabLayout;

    @BindView(R.id.showcaseLoadingView)
    NorsaniaProgressView showcaseLoadingView;

    @BindView(R.id.gdprBanner)
    ViewGroup gdprBanner;

    /**
     * Pk of the showcase to jump to or last selected; 0 means none, so setupClassification stays
     * on the first page.
     */
    private int classificationPk;

    /**
     * Last classification delivered by the presenter; trackGA and trackClassification do nothing
     * while it is null or has no showcases.
     */
    private ShowcaseClassification showcaseClassification;

    public ShowcaseFragment() {
    }

    /**
     * Only a positive pk is stored, so newInstance(0) leaves the key unset and getInt later
     * returns 0, meaning the first page. The bundle is always attached, so getArguments is
     * non-null for fragments built here.
     */
    public static ShowcaseFragment newInstance(int pk) {
        Bundle bundle = new Bundle();
        if(pk > 0){
            bundle.putInt(EXTRA_CLASSIFICATION_PK, pk);
        }
        ShowcaseFragment fragment = new ShowcaseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retaining the instance keeps classificationPk and showcaseClassification across
        // configuration changes while the view is rebuilt.
        setRetainInstance(true);

        // Arguments take precedence, and getInt yields 0 when the key is absent; saved state is
        // read here only when there are no arguments.
        if (getArguments() != null) {
            classificationPk = getArguments().getInt(EXTRA_CLASSIFICATION_PK);
        }
        else if (savedInstanceState != null && savedInstanceState.containsKey(VIEWPAGER_STATE))
            classificationPk = savedInstanceState.getInt(VIEWPAGER_STATE, 1);
    }

    @Override
    protected void setInjection(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void setPresenter() {
        mPresenter.setLifecycleProvider(this);
        mPresenter.setView(this);
    }

    @Override
    protected void destroyPresenter() {
        mPresenter.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_showcase, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This listener only tracks the page; the one added in setupViewPager keeps
        // classificationPk in step with the page.
        mViewPager.addOnPageChangeListener(new ShowcaseOnPageChangeListener() {
            @Override
            public void onRelativePageSelected(int position) {
                trackClassification(position);
                trackGA(position);
            }
        });
        mPresenter.checkIfFirstTimeGodSon();
        updateCartItemsNumber();
        // Loading starts on every view creation, so a rebuilt view asks the presenter again;
        // results come back through the ShowcaseView callbacks.
        loadShowcaseData();
    }

    @Override
    public void showCardsMigrationDialog() {
        CardsMigrationDialog
                .Companion
                .newInstance(ConsentPage.Showcase.INSTANCE)
                .show(getFragmentManager(), CardsMigrationDialog.class.toString());
    }

    @Override
    public void showGodSonMgmPopup(String popupSource) {
        DialogMgmGodSonFirstTime dialog = DialogMgmGodSonFirstTime
                .newInstance(getString(R.string.mgm_justregistered_title),
                        getString(R.string.mgm_justregistered_text), getString(R.string.mgm_indulgeyourself_cta));

        // getFragmentManager returns null when the fragment is not attached, and in that case the
        // popup is skipped.
        FragmentManager fragmentManager = getFragmentManager();
        if(fragmentManager != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            dialog.show(fragmentTransaction, dialog.getTag());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Tracks the current page on every start; trackGA does nothing until a classification with
        // showcases has arrived.
        mPresenter.showRateModalIfNeeded();
        trackGA(mViewPager.getCurrentItem());
    }

    private void loadShowcaseData(){
        mPresenter.getCampaignsClassification();
        mPresenter.getHighlightData();
        mPresenter.fetchAddressRelatedData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only MainActivity exposes the search item, so other hosts are left alone.
        if (getActivity() instanceof MainActivity && getActivity() != null) {
            ((MainActivity) getActivity()).setSearchItemVisible(true);
        }
    }

    @Override
    public void setupHighLightData(ShowcaseHighLightData data) {
        // Null, empty or whitespace-only text leaves the text view untouched, with whatever
        // visibility the layout gave it.
        String text = data.getMobilePlainText();
        if (text != null && !text.trim().isEmpty()) {
            text = removeLinebreakAtTheEnd(text);
            highLightDataTextView.setVisibility(View.VISIBLE);
            highLightDataTextView.setText(text);
        }
    }

    /**
     * Strips at most one trailing newline; for example "Sale\n\n" becomes "Sale\n".
     */
    private String removeLinebreakAtTheEnd(String text) {
        if (text.endsWith("\n")) {
            text = text.substring(0, text.length() - 1);
        }
        return text;
    }

    /**
     * Select the classification to retrieve showcases from
     * @param pk Id of classification selected
     */
    public void selectClassification(int pk ){
        // Only stores the pk; it takes effect the next time setupClassification runs, unless page
        // or tab selection overwrites it first.
        this.classificationPk = pk;
    }

    /**
     * Present the view with data from the specified classification
     */
    @Override
    public void setupClassification(ShowcaseClassification showcaseClassification) {
        this.showcaseClassification = showcaseClassification;
        // With a null showcase list, nothing is built or tracked.
        if (showcaseClassification.getShowcases() != null) {
            setupViewPager(showcaseClassification.getShowcases());

            int position = 0;
            // For example, with showcases of pk 5, 9 and 12 and classificationPk 9, the pager
            // moves to position 1 and position 1 is tracked; an unknown pk keeps position 0.
            if(isSendToClassification(classificationPk)){
                position = sendToClassificationInViewPager(showcaseClassification.getShowcases(), classificationPk);
            }
            trackClassification(position);
            trackGA(position);
        }
    }

    /**
     * Show or Hide the showcase progress view
     * @param show if true, it will show the progress
     */
    @Override
    public void showShowcaseLoader(boolean show) {
        showcaseLoadingView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void setupViewPager(List<Showcase> showcases){
        // Each call makes a new adapter and adds new listeners. The child fragment manager makes
        // the page fragments belong to this fragment.
        ShowcasePagerAdapter adapter = new ShowcasePagerAdapter(showcases, getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        // Keeps classificationPk on the pk of the page reached by swiping, so saved state reopens
        // the same showcase.
        mViewPager.addOnPageChangeListener(new ShowcaseOnPageChangeListener() {
            @Override
            public void onRelativePageSelected(int position) {
                if (showcaseClassification.getShowcases().size() >= position) {
                    Showcase showcase = showcaseClassification.getShowcases().get(position);
                    classificationPk = showcase.getPK();
                }
            }
        });
        // setupWithViewPager builds the tabs from the adapter and links tab and page selection.
        mTabLayout.setupWithViewPager(mViewPager);
        // A tab tap updates classificationPk the same way a page swipe does.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (showcaseClassification.getShowcases().size() >= tab.getPosition()) {
                    Showcase showcase = showcaseClassification.getShowcases().get(tab.getPosition());
                    classificationPk = showcase.getPK();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Runs after setupWithViewPager, so the tab views it adjusts already exist.
        removeFontPaddingFromTabs();
    }

    private void removeFontPaddingFromTabs(){
        ViewGroupExtensionsKt.removeChildrenFontPadding(mTabLayout);
    }

    /**
     * Linear search by pk that also moves the pager; it returns the first matching position, or 0
     * when no showcase matches.
     */
    private int sendToClassificationInViewPager(List<Showcase> showcases, int classificationPk) {
        int resPosition = 0;
        for (int position = 0; position < showcases.size(); position++) {
            Showcase showcase = showcases.get(position);
            if (showcase.getPK() == classificationPk) {
                mViewPager.setCurrentItem(position);
                resPosition = position;
                break;
            }
        }
        return resPosition;
    }

    @Override
    public void showRateModal() {
        // The positive button opens the store listing and the negative one just closes the dialog;
        // both set the rateApp flag.
        showDialogFragmentOptions(
                R.string.rate_title,
                R.string.rate_message,
                R.string.rate_rateIt,
                R.string.rate_cancel,
                view -> rateAppOnMarket(),
                view -> dismissRateDialog()
        );
    }

    /**
     * The dialog is dismissed first, so it closes even when there is no activity to launch from.
     * The store URL is a string resource formatted with this app's package name.
     */
    private void rateAppOnMarket() {
        dismissDialogFragment();
        if (getActivity() != null) {
            NorsaniaPreferences.setBool(getActivity(), "rateApp", true);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.rate_appStoreURL, getActivity().getPackageName())));
            startActivity(intent);
        }
    }

    private void dismissRateDialog() {
        NorsaniaPreferences.setBool(getActivity(), "rateApp", true);
        dismissDialogFragment();
    }

    /**
     * Lets callers outside the fragment track the visible page; it uses page 0 when the pager is
     * not bound, and reports only to GATrack.
     */
    public void trackView() {
        int position = mViewPager != null ? mViewPager.getCurrentItem() : 0;
        trackClassification(position);
    }

    /**
     * Page 0 is reported as screen "/" named Home, and any other page as "/vertical/<pk>" named
     * Vertical; for example, position 2 with pk 37 gives "/vertical/37". The position must lie
     * within the showcase list.
     */
    private void trackGA(int position) {
        if (showcaseClassification != null && showcaseClassification.getShowcases() != null
                && !showcaseClassification.getShowcases().isEmpty()) {
            Showcase showcase = showcaseClassification.getShowcases().get(position);
            if(position == 0){
                ScreenData screenData = ScreenData.Factory.createScreen(
                        "/",
                        "Home",
                        MyaccountData.sharedInstance().getMemberPK(),
                        false,
                        String.valueOf(showcase.getPK()));
                Watson.trackScreenData(screenData);
            }else {
                String path = String.format("/vertical/%s", showcase.getPK());
                ScreenData vertical = ScreenData.Factory.createScreen(
                        path,
                        "Vertical",
                        MyaccountData.sharedInstance().getMemberPK(),
                        false,
                        String.valueOf(showcase.getPK())
                );
                Watson.trackScreenData(vertical);
            }
        }
    }

    /**
     * Passes the showcase at the position to GATrack, after the same null and empty checks as
     * trackGA.
     */
    private void trackClassification(int position) {
        if (showcaseClassification != null && showcaseClassification.getShowcases() != null
                && !showcaseClassification.getShowcases().isEmpty()) {
            if(showcaseClassification.getShowcases().get(position) != null) {
                GATrack.Instance.trackClassificationPage(showcaseClassification.getShowcases().get(position));
            }
        }
    }

    /**
     * Returns what the adapter's getItem gives for the current page, or null before an adapter is
     * set.
     */
    public Fragment getCurrentFragment() {
        ShowcasePagerAdapter adapter = (ShowcasePagerAdapter) mViewPager.getAdapter();
        if (adapter != null)
            return adapter.getItem(mViewPager.getCurrentItem());
        return null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // Saves the pk of the shown showcase rather than the page index, so restoring relies
            // on pk matching in setupClassification.
            outState.putInt(VIEWPAGER_STATE, classificationPk);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs after onCreate, so a saved pk replaces the one read from the arguments there.
        if (savedInstanceState != null)
            classificationPk = savedInstanceState.getInt(VIEWPAGER_STATE, 1);
    }

    /**
     * 0 is what getInt returns when no pk was passed, so it means stay on the first page.
     */
    private boolean isSendToClassification(int classificationPk) {
        return classificationPk != 0;
    }
}
