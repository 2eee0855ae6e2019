/*
 * Shows the basket's vouchers in a list, lets the user pick one, and closes with a result code for
 * OK or Cancel. The list starts from the shared basket data's vouchers. Tapping a row passes that
 * voucher's pk to the presenter, and when the presenter calls back through onVoucherSelected, the
 * adapter is refreshed with the returned list. The presenter is injected in setInjection and
 * attached in setPresenter, with this activity as its view and lifecycle provider.
 */
package com.norsania.norsania.ui.basket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norsania.norsania.R;
import com.norsania.norsania.di.component.ActivityComponent;
import com.norsania.norsania.model.basket.BasketData;
import com.norsania.norsania.model.basket.Voucher;
import com.norsania.norsania.model.basket.VouchersData;
import com.norsania.norsania.presentation.vouchers.VouchersSelectionPresenter;
import com.norsania.norsania.presentation.vouchers.VouchersSelectionView;
import com.norsania.norsania.ui.NaviBaseActivity;
import com.norsania.norsania.ui.adapters.vouchers.VoucherSelectionAdapter;
import com.norsania.norsania.ui.widget.actionbar.ActionBarType;

import java.util.List;

import javax.inject.Inject;

public class VouchersSelectionActivity extends NaviBaseActivity implements VouchersSelectionView {

    @Inject
    VouchersSelectionPresenter mPresenter;

    @BindView(R.id.vouchers_selection_listView)
    RecyclerView vouchersListView;

    private VoucherSelectionAdapter adapter;

    public static Intent createIntent(Context context) {
        return new Intent(context, VouchersSelectionActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vouchers_selection);
        ButterKnife.bind(this);
        setActionBarTitle(R.string.vouchers_promos_vouchers);
        initUI();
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
        mPresenter.setLifecycleProvider(this);
        mPresenter.setView(this);
    }

    @Override
    protected void destroyPresenter() {
        mPresenter.onDestroy();
    }

    @Override
    public void onVoucherSelected(VouchersData vouchers) {
        // The adapter is created in initUI during onCreate, so this callback relies on that having
        // run first.
        adapter.update(vouchers.getList());
    }

    @OnClick(R.id.voucher_selection_ok_button)
    protected void onOkButtonClicked() {
        // Returns 71 for OK here and 70 for Cancel below, so the caller must compare against these
        // same numbers.
        setResult(71);
        finish();
    }

    @OnClick(R.id.voucher_selection_cancel_button)
    protected void onCancelButtonClicked() {
        setResult(70);
        finish();
    }

    private void initUI() {
        // The list is seeded from the shared basket singleton and not from the intent, so the
        // basket vouchers must already be loaded when this screen opens.
        initAdapter(BasketData.sharedInstance().getBasketVouchers().getList());
        vouchersListView.setAdapter(adapter);
    }

    private void selectVoucher(int voucherPk) {
        mPresenter.selectVoucherData(voucherPk);
    }

    private void initAdapter(List<Voucher> vouchers) {
        adapter = new VoucherSelectionAdapter(vouchers);
        // The callback only forwards the tapped voucher's pk, and the list changes only after the
        // presenter calls onVoucherSelected.
        adapter.setCallback(voucher -> selectVoucher(voucher.getPk()));
    }

}
