/*
 * Shows the member's vouchers and promotions in two lists. The injected presenter gets this screen
 * as its view in setPresenter and is asked for the data in onCreate. It answers through
 * onSetupVouchersAndPromos, which fills both lists through fillList. destroyPresenter hands the
 * presenter its teardown. Each list is rebuilt from scratch on every callback, so getting the same
 * data twice does not duplicate rows.
 */
package com.norsania.norsania.ui.myaccount.orders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsania.norsania.R;
import com.norsania.norsania.di.component.ActivityComponent;
import com.norsania.norsania.model.basket.Voucher;
import com.norsania.norsania.model.basket.VouchersAndPromotionsData;
import com.norsania.norsania.presentation.vouchers.VouchersPromotionsPresenter;
import com.norsania.norsania.presentation.vouchers.VouchersPromotionsView;
import com.norsania.norsania.ui.NaviBaseActivity;
import com.norsania.norsania.ui.widget.actionbar.ActionBarType;

import java.util.List;

import javax.inject.Inject;

/**
 * The older vouchers and promotions screen (my account menu, app links): the presenter loads the
 * member's vouchers and promotions and the screen lists each group, or says the group is empty.
 */
public class VouchersPromotionsActivity extends NaviBaseActivity implements VouchersPromotionsView {

    @Inject
    VouchersPromotionsPresenter mPresenter;

    public static Intent createIntent(Context context) {
        return new Intent(context, VouchersPromotionsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vouchers_promotions);
        setActionBarTitle(R.string.account_vouchers);

        // The request comes after setContentView because onSetupVouchersAndPromos looks up the
        // list and empty views in this layout.
        mPresenter.getVouchersData();
    }

    @Override
    protected ActionBarType getActionBarType() {
        return ActionBarType.ACTIONBAR_WITH_CART;
    }

    @Override
    protected void setInjection(ActivityComponent component) {
        component.inject(this);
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
    public void onSetupVouchersAndPromos(VouchersAndPromotionsData vouchersAndPromotionsData) {
        // Both groups share fillList and the same cell layout, and each has its own list and empty
        // message.
        fillList(findViewById(R.id.vouchers_list), findViewById(R.id.vouchers_empty), vouchersAndPromotionsData.getVoucher());
        fillList(findViewById(R.id.promotions_list), findViewById(R.id.promotions_empty), vouchersAndPromotionsData.getPromotionsData());
    }

    private void fillList(LinearLayout list, TextView empty, List<Voucher> vouchers) {
        // Clearing first stops a second callback from adding to the rows of the first. An empty
        // list adds no rows and shows its empty text, so zero promotions shows promotions_empty
        // while the voucher list stays as it is.
        list.removeAllViews();
        empty.setVisibility(vouchers.isEmpty() ? View.VISIBLE : View.GONE);
        LayoutInflater inflater = getLayoutInflater();
        for (Voucher voucher : vouchers) {
            // The list is passed as parent only for layout params and is not attached here,
            // because addView below attaches the cell. Attaching it twice would throw.
            View cell = inflater.inflate(R.layout.cell_voucher_promotion, list, false);
            ((TextView) cell.findViewById(R.id.voucher_promotion_description)).setText(voucher.getDescription());
            ((TextView) cell.findViewById(R.id.voucher_promotion_value)).setText(voucher.getValue());
            ((TextView) cell.findViewById(R.id.voucher_promotion_expiration))
                    .setText(getString(R.string.vouchers_promos_expirate, voucher.getExpirationDate()));
            list.addView(cell);
        }
    }

    @Override
    protected String screenName() {
        return "vouchers";
    }
}
