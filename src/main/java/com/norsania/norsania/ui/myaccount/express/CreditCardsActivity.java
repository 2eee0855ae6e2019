package com.norsania.norsania.ui.myaccount.express;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.norsania.norsania.R;
import com.norsania.norsania.di.component.ActivityComponent;
import com.norsania.norsania.model.myaccount.express.CreditCard;
import com.norsania.norsania.presentation.myaccount.CreditCardsPresenter;
import com.norsania.norsania.presentation.myaccount.CreditCardsView;
import com.norsania.norsania.track.GATrack;
import com.norsania.norsania.ui.NaviBaseActivity;
import com.norsania.norsania.ui.widget.actionbar.ActionBarType;

import javax.inject.Inject;

/**
 * The older stored credit cards screen (express purchase): a list of the cards (the list's rows
 * and their adapter, CreditCardAdapter, call back into this screen), the express switch's
 * confirmation and the add/edit card step.
 */
public class CreditCardsActivity extends NaviBaseActivity implements CreditCardsView {

    @Inject
    CreditCardsPresenter mPresenter;

    /** The left offset the card rows' swipe opens to, set by the adapter once a row is measured. */
    private float swipeListViewOffsetLeft;

    public static Intent createIntent(Context context) {
        return new Intent(context, CreditCardsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_cards);
        setActionBarTitle(R.string.help_title_compraExpress);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GATrack.getInstance().trackCreditCardsActivity();
    }

    @Override
    protected ActionBarType getActionBarType() {
        return ActionBarType.ACTIONBAR_SIMPLE;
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

    /** The express switch was turned off: tells the member what express purchase is. */
    public void showDialogCreditCard() {
        showDialogFragmentSimple(R.string.help_title_compraExpress, R.string.help_compraExpress, R.string.accept, null);
    }

    /** Add (isNew) or edit a card: the card is saved with the next purchase, so this tells the member so. */
    public void openCreateEditCreditCard(boolean isNew, CreditCard creditCard) {
        showDialogFragmentSimple(R.string.credit_card, R.string.save_creditcard_notice, R.string.accept, null);
    }

    public void setSwipeListViewOffsetLeft(float offsetLeft) {
        this.swipeListViewOffsetLeft = offsetLeft;
    }
}
