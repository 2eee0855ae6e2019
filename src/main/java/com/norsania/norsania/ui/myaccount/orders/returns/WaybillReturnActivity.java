/*
 * Shows one return waybill: its delivery date, contact name, address and the list of returned
 * products. onCreate reads the waybill key and a "just completed" flag from the intent, binds the
 * views and sets up the list. Then onResume asks the injected presenter for that waybill's data.
 * setWaybillData and accessWebViewPDF are the WaybillReturnView callbacks implemented for the
 * presenter. The first fills the text views and hands the products to the adapter, and the second
 * opens a URL in WebViewActivity.
 */
package com.norsania.norsania.ui.myaccount.orders.returns;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norsania.norsania.R;
import com.norsania.norsania.di.component.ActivityComponent;
import com.norsania.norsania.model.returns.WaybillDelivery;
import com.norsania.norsania.model.returns.WaybillSummary;
import com.norsania.norsania.presentation.returns.WaybillReturnPresenter;
import com.norsania.norsania.presentation.returns.WaybillReturnView;
import com.norsania.norsania.ui.NaviBaseActivity;
import com.norsania.norsania.ui.WebViewActivity;
import com.norsania.norsania.ui.widget.actionbar.ActionBarType;
import com.norsania.norsania.ui.widget.recycler.DividerDecoration;
import com.norsania.norsania.utils.L;
import com.norsania.norsania.utils.UtilsView;

import javax.inject.Inject;

public class WaybillReturnActivity extends NaviBaseActivity implements WaybillReturnView {

    public static final String TAG = "WaybillReturnActivity";
    /**
     * Both extra keys are prefixed with this class's canonical name, so they cannot clash with
     * extras that other screens put in the same intent.
     */
    public static final String EXTRA_WAYBILL_PK = WaybillReturnActivity.class.getCanonicalName() + "#EXTRA_WAYBILL_PK";
    public static final String EXTRA_JUST_COMPLETED = WaybillReturnActivity.class.getCanonicalName() + "#EXTRA_JUST_COMPLETED";

    @Inject
    WaybillReturnPresenter mPresenter;

    WaybillReturnAdapter mAdapter;

    @BindView(R.id.viewstub_message)
    ViewStub mViewStubMessage;
    @BindView(R.id.recycler_view_return_products_list)
    RecyclerView mRecyclerProductsList;
    @BindView(R.id.textview_date_return)
    TextView mTextviewDate;
    @BindView(R.id.textview_contact_return)
    TextView mTextviewContact;
    @BindView(R.id.textview_address_return)
    TextView mTextviewAddress;

    private String mWaybillPK;
    private boolean mJustCompleted;

    /**
     * Builds the intent that onCreate expects; a caller that leaves out the waybill key makes the
     * activity finish right away.
     */
    public static Intent createIntent(Context context, String waybillPK, boolean justCompleted) {
        final Intent intent = new Intent(context, WaybillReturnActivity.class);
        intent.putExtra(EXTRA_WAYBILL_PK, waybillPK);
        intent.putExtra(EXTRA_JUST_COMPLETED, justCompleted);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmation_return);

        // Without the key the activity calls finish(), which only schedules closing, so the rest
        // of onCreate still runs and mWaybillPK stays null.
        if(getIntent().hasExtra(EXTRA_WAYBILL_PK)) {
            mWaybillPK = getIntent().getStringExtra(EXTRA_WAYBILL_PK);
            // A missing flag reads as false, so the confirmation message stays hidden.
            mJustCompleted = getIntent().getBooleanExtra(EXTRA_JUST_COMPLETED, false);
        } else {
            finish();
        }

        // Binding must follow setContentView, because the fields are looked up in the inflated
        // layout, and must precede initViews, which uses them.
        ButterKnife.bind(this);
        initViews();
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
        // The presenter gets this activity both as its view and as its lifecycle provider;
        // mPresenter must already have been set through setInjection.
        mPresenter.setView(this);
        mPresenter.setLifecycleProvider(this);
    }

    @Override
    protected void destroyPresenter() {
        mPresenter.onDestroy();
    }

    private void initViews() {

        // A ViewStub can be inflated only once, and a second inflate throws IllegalStateException;
        // initViews runs once per onCreate, so this happens at most once per instance.
        if(mJustCompleted) {
            mViewStubMessage.inflate();
        }

        mAdapter = new WaybillReturnAdapter();

        // In mobile mode the list is a single column with dividers; otherwise it is a two-column
        // grid without dividers.
        if(isMobileMode()) {
            mRecyclerProductsList.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerProductsList.addItemDecoration(new DividerDecoration(this, 0));
        } else {
            mRecyclerProductsList.setLayoutManager(new GridLayoutManager(this, 2));
        }

        // Nested scrolling is turned off so the list does not run its own nested scroll. Fixed
        // size tells RecyclerView that adapter changes never resize the list itself.
        mRecyclerProductsList.setNestedScrollingEnabled(false);
        mRecyclerProductsList.setHasFixedSize(true);
        mRecyclerProductsList.setAdapter(mAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The data is requested on every resume, not only on first creation, so coming back from
        // another screen reloads it.
        mPresenter.getWaybillData(mWaybillPK);
    }

    @Override
    public void setWaybillData(WaybillSummary waybillSummary) {

        // Any exception, such as a null summary or delivery, is logged and the screen keeps what
        // it showed. The products reach the adapter only if all three text fields were set without
        // error.
        try {
            WaybillDelivery delivery = waybillSummary.getWaybillDelivery();

            mTextviewDate.setText(delivery.preferredDate);
            mTextviewContact.setText(delivery.name);
            mTextviewAddress.setText(delivery.getFullAddress());

            mAdapter.setData(waybillSummary.getWaybillProducts());

        } catch (Exception e) {
            L.LOGE(TAG, "error filling view", e);
        }

    }

    @OnClick(R.id.button_show_return_pdf)
    void onShowReturnPDFButtonClicked(View v) {
        // Briefly blocks the button so a quick double tap does not fire twice.
        UtilsView.blockViewShortTime(v);
        Toast.makeText(getApplicationContext(), "It has not been implemented yet!", Toast.LENGTH_LONG).show();
    }

    @Override
    public void accessWebViewPDF(String shareURL) {
        //Start WebView activity and load PDF shareURL
        startActivity(WebViewActivity.createIntent(getApplicationContext(), shareURL));
    }
}
