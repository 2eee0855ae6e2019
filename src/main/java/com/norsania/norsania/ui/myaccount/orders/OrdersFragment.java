/*
 * Shows one list of orders from OrdersPresenter in a RecyclerView, with pull-to-refresh and an
 * empty-state text. The request starts in onViewCreated and runs again on every refresh. The
 * presenter's progress calls are not shown here but forwarded to the host activity through
 * OrderListListener, so the host can combine several lists into one dialog. Row taps come back
 * through OrdersRecyclerAdapter.CallbackAdapter and open OrderDetailActivity, and onLogout
 * restarts the app at InitialActivity.
 */
package com.norsania.norsania.ui.myaccount.orders;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsania.norsania.R;
import com.norsania.norsania.di.component.ActivityComponent;
import com.norsania.norsania.marketplace.view.myaccount.orders.OrderListListener;
import com.norsania.norsania.model.myaccount.orders.OrderExpeditionMultiCampaign;
import com.norsania.norsania.model.myaccount.orders.OrderMultiCampaign;
import com.norsania.norsania.presentation.myaccount.OrdersPresenter;
import com.norsania.norsania.presentation.myaccount.OrdersView;
import com.norsania.norsania.track.GATrack;
import com.norsania.norsania.ui.NaviBaseFragment;
import com.norsania.norsania.ui.common.date.DateFormatter;
import com.norsania.norsania.ui.login.InitialActivity;
import com.norsania.norsania.ui.widget.recycler.DividerDecoration;

import java.util.List;

import javax.inject.Inject;

/**
 * Fragment for the orders list
 */
public class OrdersFragment extends NaviBaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        OrdersRecyclerAdapter.CallbackAdapter, OrdersView {


    @Inject
    OrdersPresenter mPresenter;

    @Inject
    DateFormatter dateFormatter;

    @BindView(R.id.swiperefresh_orders)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.orders_empty)
    TextView mTextViewEmptyOrders;

    @BindView(R.id.recyclerview_orders)
    RecyclerView mRecyclerViewOrders;

    private OrdersRecyclerAdapter mOrdersAdapter;
    /**
     * The host activity, set in onAttach and cleared in onDetach; outside that window progress
     * calls are dropped.
     */
    private OrderListListener mOrderListListener;

    /**
     * Static constructor of the class
     *
     * @return reference of the class instantiated
     */
    public static OrdersFragment newInstance() {

        return new OrdersFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching, because the fragment manager adds the view to the container
        // itself.
        View view = inflater.inflate(R.layout.activity_orders, container, false);

        // Binding must come before initUI, which uses the bound views.
        ButterKnife.bind(this, view);
        initUI();

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // The request starts only after the view exists, so the response always has views to fill.
        launchRequest();
    }

    private void initUI() {

        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Uses the injected dateFormatter, so injection has to be done before onCreateView runs.
        mOrdersAdapter = new OrdersRecyclerAdapter(getContext(), dateFormatter);
        mRecyclerViewOrders.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerViewOrders.addItemDecoration(new DividerDecoration(getContext(), 0));
        // Lets RecyclerView skip re-measuring itself when items change, since the list size does
        // not alter the view's size.
        mRecyclerViewOrders.setHasFixedSize(true);
        mRecyclerViewOrders.setAdapter(mOrdersAdapter);
        // Until the callback is set, row taps do nothing, because the holders return early on a
        // null callback.
        mOrdersAdapter.setCallback(this);
    }

    private void launchRequest() {
        mPresenter.getOrders();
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
    public void onRefresh() {
        // The swipe spinner stops at once; loading progress shows through the host's dialog
        // instead.
        mSwipeRefreshLayout.setRefreshing(false);
        launchRequest();
    }

    @Override
    public void showOrders(List<Object> orders) {

        mOrdersAdapter.setData(orders);
        // Empty text is visible only for a zero-size list; orders must be non-null because size()
        // is called on it.
        mTextViewEmptyOrders.setVisibility(orders.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showProgressDialog() {
        // Forwarded to the host instead of showing a dialog here; when the fragment is detached
        // nothing is shown.
        if (mOrderListListener != null) {
            mOrderListListener.onStartLoadingData();
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (mOrderListListener != null) {
            mOrderListListener.onLoadingDataProcessFinished();
        }
    }

    @Override
    public void onLogout() {
        // NEW_TASK together with CLEAR_TASK removes the whole current task, so Back cannot return
        // to the order screens after logout.
        Intent logoutIntent = new Intent(getActivity(), InitialActivity.class);
        logoutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        logoutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(logoutIntent);
    }

    @Override
    public void goToOrder(OrderMultiCampaign order) {

        long orderPk = order.orderPk;
        // A plain order opens with a parent id of 0, while expedition rows pass both ids taken
        // from the item.
        long orderPkParent = 0;
        boolean isMulticampaign = order.isMulticampaign;
        String campaignName = order.getCampaignName();
        Intent intent = OrderDetailActivity.createIntent(getBaseActivity(), orderPkParent, orderPk, isMulticampaign, campaignName);
        startActivityForResult(intent, 0);

    }

    @Override
    public void goToOrderMultiCampaign(OrderExpeditionMultiCampaign order) {

        long orderPkParent = order.orderPkParent;
        long orderPk = order.getOrderPk();
        // Expedition rows always open the detail screen with the multi-campaign flag set to true.
        Intent intent = OrderDetailActivity.createIntent(getBaseActivity(), orderPk, orderPkParent, true, order.getCampaignName());
        startActivityForResult(intent, 0);

    }

    @Override
    public void onResume() {
        super.onResume();
        GATrack.Instance.trackPage("myAccount", "/myaccount/orders");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // Fails fast with a clearer message when the host does not implement
            // OrderListListener.
            mOrderListListener = (OrderListListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OrderListListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the fragment holds no reference to a finished activity.
        mOrderListListener = null;
    }
}
