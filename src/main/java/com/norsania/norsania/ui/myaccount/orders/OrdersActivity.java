/*
 * Hosts a tabbed pager of order lists and shows a single progress dialog while those lists load.
 * onCreate reads the optional starting page from the intent, builds an OrdersPagerAdapter, hides
 * the tab strip when there is at most one page, and selects the requested page. Each list fragment
 * reports through OrderListListener. A start shows the dialog at once. Each finish goes to
 * OrdersSharedPresenter together with the page count, and onAllListsFinishedLoading, from
 * OrdersSharedView, dismisses the dialog. Every resume reports the screen to Airship and Google
 * Analytics.
 */
package com.norsania.norsania.ui.myaccount.orders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.norsania.norsania.R;
import com.norsania.norsania.di.component.ActivityComponent;
import com.norsania.norsania.marketplace.view.myaccount.orders.OrderListListener;
import com.norsania.norsania.marketplace.view.myaccount.orders.OrdersPagerAdapter;
import com.norsania.norsania.presentation.myaccount.OrdersSharedPresenter;
import com.norsania.norsania.presentation.myaccount.OrdersSharedView;
import com.norsania.norsania.track.AirshipTrack;
import com.norsania.norsania.track.GATrack;
import com.norsania.norsania.ui.NaviBaseActivity;
import com.norsania.norsania.ui.widget.actionbar.ActionBarType;

import javax.inject.Inject;

/**
 * Activity for the Orders section, showing the order lists in a pager
 */
public class OrdersActivity extends NaviBaseActivity implements OrderListListener, OrdersSharedView {


    /**
     * Reported to Airship screen tracking in onResume; screenName() returns a different value,
     * "myOrders".
     */
    public static final String SCREEN_NAME = "orders";
    /**
     * Intent extra key holding the pager index to open first.
     */
    private static final String EXTRA_ORDER_LIST_TYPE = "EXTRA_ORDER_LIST_TYPE";

    @Inject
    OrdersSharedPresenter mPresenter;

    @BindView(R.id.tablayout_orders)
    TabLayout mTabLayout;

    @BindView(R.id.viewpager_orders)
    ViewPager mViewPager;

    private OrdersPagerAdapter mOrdersPagerAdapter;
    /**
     * Pager index selected once the adapter is set; stays 0 when the intent has no extras or lacks
     * the key.
     */
    private int mOrderListType = 0;


    public static Intent createIntent(Context context) {
        return new Intent(context, OrdersActivity.class);
    }

    /**
     * The value is used directly as the ViewPager index, so passing 1 opens on the second page.
     */
    public static Intent createIntent(Context context, int orderListType) {
        Intent intent = new Intent(context, OrdersActivity.class);
        intent.putExtra(EXTRA_ORDER_LIST_TYPE, orderListType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setActionBarTitle(R.string.orders_actionbar_title);
        // Must run before mOrderListType is read at the end of onCreate; it only reads the intent,
        // so it does not need the content view.
        setExtras();
        setContentView(R.layout.activity_orders_shared);

        // Has to follow setContentView, since the binding looks the required views up in the
        // window and throws if they are absent.
        ButterKnife.bind(this);

        mOrdersPagerAdapter = new OrdersPagerAdapter(this, getSupportFragmentManager());
        mViewPager.setAdapter(mOrdersPagerAdapter);

        // With one page or none, tabs add nothing, so the strip is hidden instead of being linked
        // to the pager.
        if (mOrdersPagerAdapter.getCount() <= 1) {
            mTabLayout.setVisibility(View.GONE);
        } else {
            mTabLayout.setupWithViewPager(mViewPager);
        }

        // ViewPager clamps the index to the adapter's range, so an extra larger than the page
        // count selects the last page.
        mViewPager.setCurrentItem(mOrderListType);
    }

    private void setExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mOrderListType = extras.getInt(EXTRA_ORDER_LIST_TYPE, 0);
        }
    }

    @Override
    protected ActionBarType getActionBarType() {
        return ActionBarType.ACTIONBAR_WITH_CART;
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


    @Override
    protected void onResume() {
        super.onResume();
        AirshipTrack.trackScreen(SCREEN_NAME);
        GATrack.getInstance().trackPage("myAccount", "/myaccount/orders");
    }

    @Override
    public void onLoadingDataProcessFinished() {
        // Passes the page count so the presenter can compare finished loads with the number of
        // lists; a single finish is not enough when several pages exist.
        mPresenter.incrementOrderListFinishedLoading(mOrdersPagerAdapter.getCount());
    }

    @Override
    public void onStartLoadingData() {
        // Called by each fragment as it starts a request, so repeated calls are expected while
        // several lists load.
        showProgressDialog();
    }

    @Override
    public void onAllListsFinishedLoading() {
        dismissProgressDialog();
    }

    @Override
    protected String screenName() {
        return "myOrders";
    }

}
