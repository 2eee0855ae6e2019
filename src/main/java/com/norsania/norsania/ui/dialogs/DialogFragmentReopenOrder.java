package com.norsania.norsania.ui.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.norsania.norsania.R;
import com.norsania.norsania.model.basket.BasketData;
import com.norsania.norsania.model.basket.OrderToReopenCampaignDataBean;
import com.norsania.norsania.model.basket.OrderToReopenData;

import java.util.List;

public class DialogFragmentReopenOrder extends DialogFragment {

    /**
     * List of {@link OrderToReopenData}s to show and options to continue the shopping process.
     */
    private final List<OrderToReopenData> items;
    private OnNewOrderClickListener onNewOrderClickListener;
    private OnReopenOrderClickListener onReopenOrderClickListener;

    /**
     * Id of the stock selected.
     */
    private int stockPK;

    /**
     * Quantity selected.
     */
    private int quantity;

    /**
     * Index position of the selected order.
     */
    private int selectedPosition = -1;

    private static final String ARG_STOCK_PK = "stockPK";
    private static final String ARG_QUANTITY = "quantity";

    /**
     * List of the orders to reopen.
     */
    @BindView(R.id.dialog_reopen_order_list)
    ListView ordersListView;

    @BindView(R.id.dialog_reopen_order_reopen_order)
    Button reopenOrderButton;

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            // A new row is inflated on every call; convertView is never reused.
            View rowView = inflater.inflate(R.layout.cell_reopen_order, null, false);

            TextView newCampaignNameTextView = rowView.findViewById(R.id.reopen_order_campaign_name);
            TextView orderNumberTextView = rowView.findViewById(R.id.reopen_order_number);
            ImageView imageViewCheckOrder = rowView.findViewById(R.id.reopen_order_check);

            // selectedPosition is -1 until a row is chosen, so no check mark shows at first.
            if (position == selectedPosition) {
                imageViewCheckOrder.setVisibility(View.VISIBLE);
            } else {
                imageViewCheckOrder.setVisibility(View.GONE);
            }

            OrderToReopenData order = (OrderToReopenData) getItem(position);
            List<OrderToReopenCampaignDataBean> campaignDatas = order.getOrderCampaigns();
            String nameCampaigns = "";
            // Campaign names are joined with " + ", e.g. "A + B + C"; an empty campaign list gives
            // an empty label.
            for (int i = 0, len = campaignDatas.size(); i < len; i++) {
                if (i > 0) nameCampaigns += " + ";
                OrderToReopenCampaignDataBean dataBean = campaignDatas.get(i);
                nameCampaigns += dataBean.getCampaignName();
            }
            newCampaignNameTextView.setText(nameCampaigns);
            orderNumberTextView.setText(order.getOrderNumber());

            return rowView;
        }
    };

    /**
     * Gets an instance of the dialog with the parameters needed.
     * @param stockPK to be added.
     * @param quantity to be added.
     * @return a new instance of {@link DialogFragmentReopenOrder}.
     */
    public static DialogFragmentReopenOrder newInstance(int stockPK, int quantity) {
        DialogFragmentReopenOrder dialogFragment = new DialogFragmentReopenOrder();
        // stockPK and quantity are also kept in the arguments, so they survive if the
        // system recreates the fragment.
        dialogFragment.quantity = quantity;
        dialogFragment.stockPK = stockPK;
        Bundle args = new Bundle();
        args.putInt(ARG_STOCK_PK, stockPK);
        args.putInt(ARG_QUANTITY, quantity);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    /**
     * Public constructor.
     */
    public DialogFragmentReopenOrder() {
        // The orders are read once, when the fragment is built, from the shared basket data; later
        // changes to that list also show up here because the list is shared.
        items = BasketData.sharedInstance().getOrderToReopen().getOrdersData();
    }

    /**
     * Sets the click listener for the new order button.
     * @param listener callback created.
     */
    public void setOnNewOrderClickListener(OnNewOrderClickListener listener) {
        onNewOrderClickListener = listener;
    }

    /**
     * Sets the click listener for reopen order button.
     * @param listener callback created.
     */
    public void setReopenOrderClickListener(OnReopenOrderClickListener listener) {
        onReopenOrderClickListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            stockPK = args.getInt(ARG_STOCK_PK, stockPK);
            quantity = args.getInt(ARG_QUANTITY, quantity);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reopen_order, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ordersListView.setAdapter(adapter);
        // When there is exactly one order it is preselected, so the reopen button can be used
        // right away.
        if (adapter.getCount() == 1) {
            selectedPosition = 0;
            reopenOrderButton.setEnabled(true);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Called when the reopen order button has been clicked.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.dialog_reopen_order_reopen_order)
    protected void onReopenOrderButtonClicked() {
        // Reopening needs a selection; otherwise a toast asks the user to pick an order.
        if (selectedPosition > -1) {
            processOrderReopen();
            dismiss();
        } else {
            Toast.makeText(getActivity(), R.string.dialog_reopen_order_must_select_order, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Called when the new order button has been clicked.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.dialog_reopen_order_new_order)
    protected void onNewOrderClicked() {
        addProduct(stockPK, quantity);
        dismiss();
    }

    /**
     * Called when an order item from the  list has been clicked. Will update the selected position
      * and then notify to change the selected item.
     * @param adapterView where the click happened.
     * @param view that is clicked.
     * @param position of the item clicked.
     */
    @SuppressWarnings("unused")
    @OnItemClick(R.id.dialog_reopen_order_list)
    protected void onOrderItemClicked(AdapterView<?> adapterView, View view, int position) {
        selectedPosition = position;
        reopenOrderButton.setEnabled(true);
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends to reopen an order by calling the listener callback.
     */
    private void processOrderReopen() {
        OrderToReopenData order = (OrderToReopenData) adapter.getItem(selectedPosition);
        boolean isMultiCampaign = order.isOrderMulticampaign();
        // The int order key widens to the long that the listener expects.
        int orderPK = order.getOrderPK();
        if (onReopenOrderClickListener != null) {
            onReopenOrderClickListener.onReopenOrderClick(orderPK, isMultiCampaign);
        }
    }

    /**
     * Sends to add a new product by calling the listener callback
     * @param stockPK to add.
     * @param quantity to add.
     */
    private void addProduct(int stockPK, int quantity) {
        if (onNewOrderClickListener != null) {
            onNewOrderClickListener.onNewOrderClick(stockPK, quantity);
        }
    }

    public interface OnReopenOrderClickListener {
        void onReopenOrderClick(long orderPK, boolean isMultiCampaign);
    }

    public interface OnNewOrderClickListener {
        void onNewOrderClick(int stockPK, int quantity);
    }
}
