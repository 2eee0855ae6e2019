/*
 * Lets the user pick a drop point for basket delivery by postal code. A postal code typed in the
 * field, or prefilled from the basket's current drop-point address, goes to DropPointPresenter.
 * Results come back through the DropPointView callbacks and fill a list adapter and, once the map
 * is ready, GoogleMap markers. Tapping a list row or a marker stores mSelectedPoint and opens
 * DetailsDropPointActivity. Confirming there, or pressing the select button, sends the point's id
 * to the presenter, and onDeliveryAddressUpdated finishes with RESULT_OK. Two ViewFlippers hold
 * the view state: one switches between list and map, the other between prompt, results, no-results
 * and progress layers.
 */
package com.norsania.norsania.ui.droppoint;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.norsania.norsania.R;
import com.norsania.norsania.di.component.ActivityComponent;
import com.norsania.norsania.model.base.ErrorMessage;
import com.norsania.norsania.model.basket.BasketData;
import com.norsania.norsania.model.droppoint.Address;
import com.norsania.norsania.model.droppoint.PointAddressBean;
import com.norsania.norsania.presentation.droppoint.DropPointPresenter;
import com.norsania.norsania.presentation.droppoint.DropPointView;
import com.norsania.norsania.ui.NaviBaseActivity;
import com.norsania.norsania.ui.widget.actionbar.ActionBarType;
import com.norsania.norsania.utils.UtilsView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DropPointActivity extends NaviBaseActivity
        implements OnMapReadyCallback,
        DropPointView {

    /**
     * The returned Intent carries no extras.
     */
    public static final Intent createIntent(Context context) {

        return new Intent(context, DropPointActivity.class);
    }

    /**
     * These are child indexes of mFlipperLayers and must match the order of its children in the
     * layout.
     */
    private static final int FLIPPER_LAYER_ADD_CP_MESSAGE = 0;
    private static final int FLIPPER_LAYER_SELECT_DROP_POINTS = 1;
    private static final int FLIPPER_LAYER_NO_RESULTS = 2;
    private static final int FLIPPER_LAYER_PROGRESS = 3;

    /**
     * These are child indexes of mFlipperMode: the list first, then the map.
     */
    private static final int FLIPPER_MODE_LIST = 0;
    private static final int FLIPPER_MODE_MAP = 1;

    private static final String STATE_SELECTED_POINT = "state_selected_point";

    @BindView(R.id.pointsListview)
    ListView mPointsListView;
    @BindView(R.id.flipperLayers)
    ViewFlipper mFlipperLayers;
    @BindView(R.id.flipperMode)
    ViewFlipper mFlipperMode;
    @BindView(R.id.listButton)
    TextView mListButton;
    @BindView(R.id.mapButton)
    TextView mMapButton;
    @BindView(R.id.postalcodeEditText)
    EditText mEditPostalCode;
    @BindView(R.id.errorPostalCode)
    TextView mErrorPostalCode;
    @BindView(R.id.arrow_list)
    ImageView mArrowList;
    @BindView(R.id.arrow_map)
    ImageView mArrowMap;
    @BindView(R.id.layout_header_tabs)
    View mLayoutHeaderTabs;


    @Inject DropPointPresenter mPresenter;

    private MapFragment mMapFragment;
    private GoogleMap mGoogleMap;

    /**
     * Markers are added in the same order as the addresses given to refreshPointsList, so a
     * marker's index here is its point's index. The list is rebuilt on each refresh.
     */
    private final List<Marker> mMarkers = new ArrayList<>();
    private PointsListAdapter mPointsListAdapter;
    /**
     * Holds the point last tapped in the list or on the map, or taken from the adapter by the
     * select button. onItemSelected sends its id.
     */
    private PointAddressBean mSelectedPoint;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_droppoint);
        ButterKnife.bind(this);
        // It is restored before init so that a details result arriving after recreation still
        // confirms the point chosen before it.
        if (savedInstanceState != null) {
            mSelectedPoint = (PointAddressBean) savedInstanceState.get(STATE_SELECTED_POINT);
        }
        init();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Wrapping the value in an Intent picks the Serializable putExtra overload; getExtras then
        // copies that single entry into outState.
        Intent state = new Intent().putExtra(STATE_SELECTED_POINT, mSelectedPoint);
        outState.putAll(state.getExtras());
    }

    @Override
    protected ActionBarType getActionBarType() {
        return ActionBarType.ACTIONBAR_SIMPLE;
    }

    @Override
    protected void setInjection(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void setPresenter() {
        mPresenter.setView(this);
        mPresenter.setLifecycleProvider(this);
    }

    @Override
    protected void destroyPresenter() {
        mPresenter.onDestroy();
    }

    private void init() {

        if (!isMobileMode()) {
            getWindow().setLayout(
                    (int) getResources().getDimension(R.dimen.general_container_width),
                    (int) getResources().getDimension(R.dimen.activity_dialog_height));
        } else {
            getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            // After the first layout pass, the MATCH_PARENT height is replaced by the decor's
            // measured pixel height. For example, a decor measured at 1800 px fixes the window at
            // 1800 px.
            UtilsView.onPost(getWindow().getDecorView(), () -> {
                // The callback runs later, so the window and decor are checked again before use.
                if (getWindow() != null && getWindow().getDecorView() != null) {
                    int height = getWindow().getDecorView().getHeight();
                    getWindow().setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            height);
                }
            });
        }

        // The keyboard's search action runs the same validation and request as the search button.
        // Other actions return false and keep their default handling.
        mEditPostalCode.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchButtonClick();
                return true;
            }
            return false;
        });

        mFlipperMode.setInAnimation(this, android.R.anim.fade_in);
        mFlipperMode.setOutAnimation(this, android.R.anim.fade_out);
        mFlipperLayers.setInAnimation(this, android.R.anim.fade_in);
        mFlipperLayers.setOutAnimation(this, android.R.anim.fade_out);

        // The map loads asynchronously. Until onMapReady stores mGoogleMap, refreshPointsList
        // falls back to the list-only view in onMapNoAvailable.
        mMapFragment = (MapFragment) getFragmentManager()
                .findFragmentById(R.id.map);
        mMapFragment.getMapAsync(this);

        // This runs after the map request, so a prefilled search can return before the map is
        // ready.
        initWithCurrentDropPoint();

        // A fresh ViewFlipper already shows child 0, so on first start this changes nothing and
        // the initial tab look comes from the layout.
        setListMode();
    }

    /**
     * Prefilling happens only when the basket summary's delivery method is "DP". The selected
     * address id is looked up in the basket's address map, and the code assumes it is present
     * there.
     */
    private void initWithCurrentDropPoint() {
        if (BasketData.sharedInstance().getSummary() == null)
            return;

        if ("DP".contentEquals(
                BasketData.sharedInstance().getSummary().getDeliveryMethodSelected())) {
            String idAddrSelected = BasketData.sharedInstance().getSummary().getDeliveryAddressSelected();
            Address mSelectedAddress = BasketData.sharedInstance().getDeliveryAddresses().get(idAddrSelected);
            mEditPostalCode.setText(mSelectedAddress.getZipcode());
            searchButtonClick();
        }
    }


    @Override
    public void showAddressesFromPostCode(List<PointAddressBean> addresses) {

        // On null or empty results, only the no-results layer is shown; the previous adapter and
        // markers stay untouched.
        if (addresses == null || addresses.isEmpty()) {
            mFlipperLayers.setDisplayedChild(FLIPPER_LAYER_NO_RESULTS);
        } else {
            refreshPointsList(addresses);
        }
    }

    private void refreshPointsList(List<PointAddressBean> addresses) {
        // A new adapter is made for each result set. Its row callback stores the point and opens
        // the details screen with REQUEST_CODE.
        mPointsListAdapter = new PointsListAdapter(addresses, pointAddress -> {
            mSelectedPoint = pointAddress;
            Intent intent = new Intent(DropPointActivity.this, DetailsDropPointActivity.class);
            intent.putExtra(DetailsDropPointActivity.PARAM_POINT_ADDRESS, pointAddress);
            startActivityForResult(intent, DetailsDropPointActivity.REQUEST_CODE);
        });

        mPointsListView.setAdapter(mPointsListAdapter);
        // The row whose id equals the basket's current drop-point address id is preselected. The
        // first match wins, and if nothing matches no row is preselected.
        if (BasketData.sharedInstance().getSummary() != null && "DP".contentEquals(
                BasketData.sharedInstance().getSummary().getDeliveryMethodSelected())) {
            String idAddrSelected = BasketData.sharedInstance().getSummary().getDeliveryAddressSelected();
            Address mSelectedAddress = BasketData.sharedInstance().getDeliveryAddresses().get(idAddrSelected);
            for (int i=0; i<addresses.size(); i++) {
                if (addresses.get(i).getId().contentEquals(mSelectedAddress.getId())) {
                    mPointsListAdapter.setSelected(i);
                    break;
                }
            }
        }

        // Without a map, the list/map tabs are hidden and the list view is forced before the
        // results layer is shown.
        if (mGoogleMap == null) {
            onMapNoAvailable();
        } else {
            // The map and mMarkers are cleared together so that marker indexes keep lining up with
            // addresses.
            mGoogleMap.clear();
            mMarkers.clear();
            for (PointAddressBean addr : addresses) {
                MarkerOptions mp = new MarkerOptions()
                        .position(new LatLng(addr.getLatitude().floatValue(), addr.getLongitude().floatValue()))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.droppoint_marker));
                mMarkers.add(mGoogleMap.addMarker(mp));
            }
            // indexOf maps the tapped marker back to its address. Returning false keeps the map's
            // default marker handling in addition to opening the details screen.
            mGoogleMap.setOnMarkerClickListener(marker -> {
                Intent intent = new Intent(DropPointActivity.this, DetailsDropPointActivity.class);
                int indexSelected = mMarkers.indexOf(marker);
                mSelectedPoint = addresses.get(indexSelected);
                intent.putExtra(DetailsDropPointActivity.PARAM_POINT_ADDRESS, addresses.get(indexSelected));
                startActivityForResult(intent, DetailsDropPointActivity.REQUEST_CODE);
                return false;
            });

            // The camera centres on the first result at zoom level 15.
            if (addresses.size() > 0) {
                mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                        new LatLng(addresses.get(0).getLatitude().floatValue(),
                                addresses.get(0).getLongitude().floatValue()),
                        15f));
            }

            mFlipperLayers.setDisplayedChild(FLIPPER_LAYER_SELECT_DROP_POINTS);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
    }

    @OnClick(R.id.buttonClose)
    void onButtonCloseClicked(View view) {
        UtilsView.blockViewShortTime(view);
        setResult(RESULT_CANCELED);
        finish();
    }

    @OnClick(R.id.listButton)
    void setListMode() {

        if (mFlipperMode.getDisplayedChild() != FLIPPER_MODE_LIST) {
            mFlipperMode.setDisplayedChild(FLIPPER_MODE_LIST);
            mArrowList.setVisibility(View.VISIBLE);
            mArrowMap.setVisibility(View.INVISIBLE);

            mListButton.setBackgroundColor(ContextCompat.getColor(this, R.color.selected_view));
            mMapButton.setBackgroundColor(ContextCompat.getColor(this, R.color.unselected_view));
        }
    }

    @OnClick(R.id.mapButton)
    void setMapMode(View view) {
        UtilsView.blockViewShortTime(view);
        if (mFlipperMode.getDisplayedChild() != FLIPPER_MODE_MAP) {
            mFlipperMode.setDisplayedChild(FLIPPER_MODE_MAP);
            mArrowList.setVisibility(View.INVISIBLE);
            mArrowMap.setVisibility(View.VISIBLE);

            mListButton.setBackgroundColor(ContextCompat.getColor(this, R.color.unselected_view));
            mMapButton.setBackgroundColor(ContextCompat.getColor(this, R.color.selected_view));
        }
    }

    @OnClick(R.id.searchButton)
    void searchButtonClick() {

        UtilsView.hideKeyboard(this);

        String cp = mEditPostalCode.getText().toString().trim();
        // Only the length is checked: exactly five characters after trimming. For example, " 12345
        // " passes, while "1234" shows the error and the prompt layer.
        if (cp.length() != 5) {
            mErrorPostalCode.setVisibility(View.VISIBLE);
            mFlipperLayers.setDisplayedChild(FLIPPER_LAYER_ADD_CP_MESSAGE);
        } else {
            mErrorPostalCode.setVisibility(View.GONE);
            // The result arrives later through the DropPointView callbacks in this class.
            mPresenter.getAddressesFromAutoCompleteCP(cp);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the details screen's select result confirms the point; backing out of that screen
        // leaves the selection unsent.
        if (requestCode == DetailsDropPointActivity.REQUEST_CODE &&
                resultCode == DetailsDropPointActivity.RESULT_CODE_SELECTED)
                onItemSelected();
    }

    private void onItemSelected() {
        // The screen stays open until the presenter calls onDeliveryAddressUpdated.
        mPresenter.setSelectedDeliveryDropPoint(mSelectedPoint.getId());
    }

    @Override
    public void onDeliveryAddressUpdated() {
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.selectButton)
    void selectButtonClick(View view) {
        UtilsView.blockViewShortTime(view);
        // This takes the adapter's selection, not the last point tapped, and needs an adapter from
        // an earlier search.
        mSelectedPoint = mPointsListAdapter.getSelected();
        onItemSelected();
    }

    @Override
    public void showLayerInProgress() {

        mFlipperLayers.setDisplayedChild(FLIPPER_LAYER_PROGRESS);
    }

    @Override
    public boolean onException(Exception exception) {
        showViewOnError();
        return super.onException(exception);
    }

    @Override
    public void onAutoCompleteError(ErrorMessage error) {
        // A coded message is shown when there is one. Otherwise the generic connection error
        // appears only when the message is empty, so a non-empty plain message shows no dialog.
        // The layers are reset in every case.
        if (error.hasCodeMessage()) {
            showDialogFragmentSimple(R.string.error, error.getCodeMessage(), R.string.accept, null);
        } else {
            if (TextUtils.isEmpty(error.getMessage())) {
                showDialogFragmentSimple(R.string.error, R.string.genericConnectionError, R.string.accept, null);
            }
        }
        showViewOnError();
    }


    private void showViewOnError() {
        // With nothing listed yet, the view returns to the prompt; otherwise it returns to the
        // previous results.
        if (mPointsListAdapter == null || mPointsListAdapter.isEmpty()) {
            mFlipperLayers.setDisplayedChild(FLIPPER_LAYER_ADD_CP_MESSAGE);
        } else
            mFlipperLayers.setDisplayedChild(FLIPPER_LAYER_SELECT_DROP_POINTS);
    }

    private void onMapNoAvailable() {
        mLayoutHeaderTabs.setVisibility(View.GONE);
        mFlipperMode.setDisplayedChild(FLIPPER_MODE_LIST);
        mFlipperLayers.setDisplayedChild(FLIPPER_LAYER_SELECT_DROP_POINTS);
    }
}
