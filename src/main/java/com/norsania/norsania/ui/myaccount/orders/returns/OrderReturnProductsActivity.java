/*
 * Lets a user request the return of products from an order by choosing items and reasons, a pickup
 * date, an address and a time slot, and accepting the conditions. onCreate binds the views, works
 * out the order key from the intent and asks the presenter for order data. The page sections are
 * built only when setReturnOrderData calls initUI, and each section fills itself from a presenter
 * stream. Item choices go straight to the presenter; date, address and time wait in fields until
 * the return button passes them to doReturnOrder.
 */
package com.norsania.norsania.ui.myaccount.orders.returns;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norsania.norsania.R;
import com.norsania.norsania.di.component.ActivityComponent;
import com.norsania.norsania.model.myaccount.MemberAddress;
import com.norsania.norsania.model.returns.Reason;
import com.norsania.norsania.model.returns.ReturnCost;
import com.norsania.norsania.model.returns.ReturnOrderSummary;
import com.norsania.norsania.presentation.returns.OrderReturnProductsPresenter;
import com.norsania.norsania.presentation.returns.OrderReturnProductsView;
import com.norsania.norsania.ui.NaviBaseActivity;
import com.norsania.norsania.ui.myaccount.SuggestAddressActivity;
import com.norsania.norsania.ui.widget.CustomSpinner;
import com.norsania.norsania.ui.widget.actionbar.ActionBarType;
import com.norsania.norsania.ui.widget.recycler.DividerDecoration;
import com.norsania.norsania.utils.UtilsView;

import java.util.List;

import javax.inject.Inject;

public class OrderReturnProductsActivity extends NaviBaseActivity implements OrderReturnProductsView,
        AdapterView.OnItemSelectedListener,
        AddressListAdapter.OnAddressCallback {

    /**
     * createIntent writes these three keys and getDataFromBundle reads them back, so both sides
     * must use the same constants.
     */
    private static final String EXTRA_CAMPAIGN_ORDER_PK = "EXTRA_CAMPAIGN_ORDER_PK";

    private static final String EXTRA_ORDER_IS_MULTI_CAMPAIGN = "EXTRA_ORDER_IS_MULTI_CAMPAIGN";

    private static final String EXTRA_PARENT_ORDER_PK = "EXTRA_PARENT_ORDER_PK";
    /**
     * onActivityResult matches this code to recognise the return from the address screen. The PDF
     * viewers are started with code 0, which that method ignores.
     */
    private static final int REQUEST_CODE_ADD_ADDRESS = 30;

    @Inject
    OrderReturnProductsPresenter mPresenter;

    @BindView(R.id.layout_conditions_return)
    LinearLayout mLayoutConditionsReturn;

    @BindView(R.id.layout_details_return)
    LinearLayout mLayoutDetailReturn;

    @BindView(R.id.layout_date_return)
    LinearLayout mLayoutDateReturn;

    @BindView(R.id.layout_place_return)
    LinearLayout mLayoutPlaceReturn;

    @BindView(R.id.layout_alert_marketplace)
    LinearLayout mLayoutAlertMarketPlace;

    @BindView(R.id.layout_add_address)
    RelativeLayout mLayoutAddAddress;

    @BindView(R.id.text_view_return_date)
    TextView mTextViewReturnDate;

    @BindView(R.id.spinner_return_date)
    CustomSpinner mSpinnerReturnDate;

    @BindView(R.id.radio_button_evening)
    RadioButton mRadioButtonEveningMorning;

    @BindView(R.id.radio_button_morning)
    RadioButton mRadioButtonMorning;

    @BindView(R.id.recycler_view_return_products_list)
    RecyclerView mRecyclerViewProductsList;

    @BindView(R.id.recycler_view_address_list)
    RecyclerView mRecyclerViewAddressList;

    @BindView(R.id.checkbox_conditions_and_privacy)
    CheckBox mCheckBoxConditions;

    @BindView(R.id.text_view_conditions_and_privacy)
    TextView mTextViewConditionsPrivacy;

    @BindView(R.id.text_view_amount_return)
    TextView mTextViewAmountReturn;

    @BindView(R.id.text_view_fee)
    TextView mTextViewFee;

    @BindView(R.id.text_view_reinbursment_title)
    TextView mTextViewReinbursmentTitle;

    @BindView(R.id.text_view_reinbursment)
    TextView mTextViewReinbursment;

    @BindView(R.id.accept_button)
    Button mReturnButton;

    /**
     * This is the same list object the address adapter holds, so onActivityResult can append to it
     * directly.
     */
    private List<MemberAddress> mAddressesList;

    private ReturnProductsListAdapter mAdapterProducts;
    private ReturnDateListAdapter mAdapterDates;
    private AddressListAdapter mAdapterAddress;

    private String mOrderPK;

    /**
     * Both stay null until the user picks a date or an address, and they are passed on unchanged
     * when the return button is pressed.
     */
    private String mParamDate;
    private String mParamAddress;
    /**
     * Starts at the morning value, so a return sent without touching the radio buttons uses the
     * morning slot.
     */
    private String mParamCollectionTime = "M";

    /**
     * Stays false through the first selection callback; onItemSelected uses it to skip that call.
     */
    private boolean spinnerFlag;

    /**
     * Both keys are stored, and the receiving activity later keeps only one of them, chosen by
     * isCampaignMulti.
     */
    public static Intent createIntent(Context context, long campaignOrderPk, long parentOrderPk, boolean isCampaignMulti) {
        Intent intent = new Intent(context, OrderReturnProductsActivity.class);
        intent.putExtra(EXTRA_CAMPAIGN_ORDER_PK, campaignOrderPk);
        intent.putExtra(EXTRA_PARENT_ORDER_PK, parentOrderPk);
        intent.putExtra(EXTRA_ORDER_IS_MULTI_CAMPAIGN, isCampaignMulti);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_products_return);
        ButterKnife.bind(this);

        // The order key must be set before the presenter call below, which reads it.
        getDataFromBundle();
        // Nothing else is built here; the sections wait until setReturnOrderData runs.
        mPresenter.getOrderData(mOrderPK);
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
        mPresenter.setLifecycleProvider(this);
        mPresenter.setView(this);
    }

    @Override
    protected void destroyPresenter() {
        mPresenter.onDestroy();
    }

    private void getDataFromBundle() {
        Bundle mBundle = getIntent().getExtras();
        // A missing extra reads as 0 and becomes the key "0". For example, extras 12, 7 and true
        // give mOrderPK "12", while 12, 7 and false give "7".
        String mCampaignOrderPk = String.valueOf(mBundle.getLong(EXTRA_CAMPAIGN_ORDER_PK, 0));
        String mParentOrderPk = String.valueOf(mBundle.getLong(EXTRA_PARENT_ORDER_PK, 0));
        boolean orderIsMultiCampaign = mBundle.getBoolean(EXTRA_ORDER_IS_MULTI_CAMPAIGN, false);
        if (orderIsMultiCampaign) {
            mOrderPK = mCampaignOrderPk;
        } else {
            mOrderPK = mParentOrderPk;
        }
    }

    /**
     * Only setReturnOrderData calls this method; a second call would add another set of dividers
     * and replace every adapter.
     */
    private void initUI() {
        setupViews();
        setupProductsList();
        setupReturnDates();
        setupAddressesList();
        setupConditionsPrivacyCookies();
    }

    private void setupViews() {
        mTextViewReinbursmentTitle.setTypeface(null, Typeface.BOLD);
        mTextViewReinbursment.setTypeface(null, Typeface.BOLD);

        // Hides or shows whole sections depending on the result; setupReturnDates, which runs
        // next, hides the date section too when there is no date to pick.
        mPresenter.checkFlashSale(mOrderPK).subscribe(result -> {
            if (result) {
                mLayoutDateReturn.setVisibility(View.VISIBLE);
                mLayoutPlaceReturn.setVisibility(View.VISIBLE);
                mLayoutDetailReturn.setVisibility(View.VISIBLE);
                mLayoutAlertMarketPlace.setVisibility(View.GONE);
            } else {
                mLayoutDateReturn.setVisibility(View.GONE);
                mLayoutPlaceReturn.setVisibility(View.GONE);
                mLayoutDetailReturn.setVisibility(View.GONE);
                mLayoutAlertMarketPlace.setVisibility(View.VISIBLE);
            }

        });
    }

    private void setupProductsList() {
        // The adapter receives the two listener fields below, so checkbox and reason changes go
        // straight to the presenter by row position.
        mPresenter.getOrderProductsByOrderPK(mOrderPK).subscribe(mOrderProductsList -> {
            initRecyclerView(mRecyclerViewProductsList);
            mAdapterProducts = new ReturnProductsListAdapter(mOrderProductsList, onCheckBoxClickListener, onReasonClickListener);
            mRecyclerViewProductsList.setAdapter(mAdapterProducts);
        });
    }

    private void setupReturnDates() {
        // The spinner lists the order's pickup dates, and the user's choice reaches
        // onItemSelected; with none the section is hidden.
        mPresenter.getReturnDates().subscribe(returnDates -> {
            if (returnDates.isEmpty()) {
                mLayoutDateReturn.setVisibility(View.GONE);
            } else {
                // The adapter is kept in a field because onItemSelected reads the chosen date back
                // from it.
                mAdapterDates = new ReturnDateListAdapter(returnDates);
                mSpinnerReturnDate.setAdapter(mAdapterDates);
                mSpinnerReturnDate.setOnItemSelectedListener(this);
            }
        });
    }

    private void setupAddressesList() {
        mPresenter.getUserAddress().subscribe(addressList -> {
            initRecyclerView(mRecyclerViewAddressList);
            // The list is stored before the adapter is built, so the adapter and onActivityResult
            // share one list.
            mAddressesList = addressList;
            mAdapterAddress = new AddressListAdapter(mAddressesList, this);
            mRecyclerViewAddressList.setAdapter(mAdapterAddress);
        });
    }

    private void initRecyclerView(RecyclerView mRecyclerView) {
        // This runs once per list, and each list gets its own layout manager and one divider
        // decoration.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerDecoration(this, 0));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(false);
    }

    private void setupConditionsPrivacyCookies() {
        // Both spans open a PDF URL taken from string resources through an app chooser; they
        // differ only in which resource they use.
        ClickableSpan clickableSpanTermsUse = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                UtilsView.blockViewShortTime(widget);
                String url = getString(R.string.myaccount_legal_termsuse_url);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), "application/pdf");
                Intent intentChooser = Intent.createChooser(intent, getString(R.string.open_with));
                startActivityForResult(intentChooser, 0);
            }
        };

        ClickableSpan clickableSpanPrivacy = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                UtilsView.blockViewShortTime(widget);
                String url = getString(R.string.myaccount_legal_privacy_url);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), "application/pdf");
                Intent intentChooser = Intent.createChooser(intent, getString(R.string.open_with));
                startActivityForResult(intentChooser, 0);
            }
        };

        String regularTextFrench = getString(R.string.order_returns_accept_privacy_1);
        Spanned termsUse = Html.fromHtml("<u>" + getString(R.string.order_returns_accept_privacy_2) + "</u>");
        String regularText = getString(R.string.order_returns_accept_privacy_3);
        Spanned privacyUse = Html.fromHtml("<u>" + getString(R.string.order_returns_accept_privacy_4) + "</u>");
        // The text is built as part 1, space, part 2, space, part 3, space, part 4, so each space
        // shifts every later offset by one.
        SpannableString termsAndPrivacyFrench = new SpannableString(regularTextFrench + " " + termsUse + " " + regularText + " " + privacyUse);
        int posTerm = regularTextFrench.length() + termsUse.length();
        // For example, part lengths of 10, 5, 4 and 6 give posTerm 15 and posPrivacy 19. The terms
        // span then covers offsets 11 to 16 and the privacy span covers 22 to 28, the full length.
        int posPrivacy = regularText.length() + posTerm;

        // The start skips the single space after part 1, and the end offset is exclusive.
        termsAndPrivacyFrench.setSpan(clickableSpanTermsUse, regularTextFrench.length() + 1, posTerm + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsAndPrivacyFrench.setSpan(new BackgroundColorSpan(Color.WHITE), regularTextFrench.length() + 1, posTerm + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsAndPrivacyFrench.setSpan(new ForegroundColorSpan(Color.BLACK), regularTextFrench.length() + 1, posTerm + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The +3 skips the three separating spaces that come before the privacy part.
        termsAndPrivacyFrench.setSpan(clickableSpanPrivacy, posPrivacy + 3, privacyUse.length() + posPrivacy + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsAndPrivacyFrench.setSpan(new BackgroundColorSpan(Color.WHITE), posPrivacy + 3, privacyUse.length() + posPrivacy + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsAndPrivacyFrench.setSpan(new ForegroundColorSpan(Color.BLACK), posPrivacy + 3, privacyUse.length() + posPrivacy + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTextViewConditionsPrivacy.setText(termsAndPrivacyFrench);
        // Without LinkMovementMethod, the ClickableSpans would not receive taps.
        mTextViewConditionsPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
    }


    @OnClick(R.id.return_date_layout)
    void onClickReturnDate(View view) {
        // Tapping the row opens the spinner's dropdown, just as tapping the spinner itself would.
        mSpinnerReturnDate.performClick();
    }

    @OnClick({R.id.radio_button_evening, R.id.radio_button_morning})
    public void onClickRadioButton(View view) {
        // Any other id leaves the slot unchanged.
        switch (view.getId()) {

            case R.id.radio_button_morning:
                mParamCollectionTime = "M";    //MORNING
                break;

            case R.id.radio_button_evening:
                mParamCollectionTime = "T";    //EVENING
                break;

        }
    }

    /**
     * Field lambdas are created with the object, before injection, but they read mPresenter only
     * when called, so they see the injected presenter.
     */
    private final ReturnProductsListAdapter.OnCheckBoxClickListener onCheckBoxClickListener = (int position, boolean isChecked) -> {
        // The row position is the only key passed on; ticking adds that product and unticking
        // removes it.
        if (isChecked) {
            mPresenter.doAddProductToReturn(position);
        } else {
            mPresenter.removeProduct(position);
        }
    };

    private final ReturnProductsListAdapter.OnReasonClickListener onReasonClickListener = (int position, Reason reason) -> {
        mPresenter.updateReturnReason(position, reason);
    };

    @OnClick(R.id.layout_add_address)
    protected void onClickLayoutAddAddress() {
        // The address screen's result comes back through onActivityResult with
        // REQUEST_CODE_ADD_ADDRESS.
        startActivityForResult(SuggestAddressActivity.createIntent(this), REQUEST_CODE_ADD_ADDRESS);
    }

    @OnClick(R.id.accept_button)
    public void onClickReturnButton(View view) {
        // The checkbox state is read at the moment of the tap, and the activity itself checks none
        // of these values.
        mPresenter.doReturnOrder(mParamDate, mParamAddress, mParamCollectionTime, mCheckBoxConditions.isChecked());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_ADD_ADDRESS) {
            if (resultCode == RESULT_OK) {
                // A new address is appended only if the result carries the extra and the address
                // list has already loaded; otherwise it is dropped. Appending at the end leaves
                // the adapter's selected index pointing at the same row.
                if (data.getExtras().containsKey("EXTRA_NEW_ADDRESS") && mAdapterAddress != null) {
                    MemberAddress addedAddress = (MemberAddress) data.getExtras().getSerializable("EXTRA_NEW_ADDRESS");
                    mAddressesList.add(addedAddress);
                    mAdapterAddress.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void setReturnCost(ReturnCost returnCost) {
        // A null cost leaves the amounts already shown. The fee always shows the fixed to-define
        // text, and the subtotal and total strings are rendered as HTML.
        if (returnCost != null) {
            mTextViewAmountReturn.setText(Html.fromHtml(returnCost.getSubtotal()));
            mTextViewFee.setText(getString(R.string.order_returns_to_define));
            mTextViewReinbursment.setText(Html.fromHtml(returnCost.getTotal()));
        }
    }

    @Override
    public void setReturnOrderData(ReturnOrderSummary returnOrder) {
        // The summary itself is not used; its arrival only starts the building of the page.
        initUI();
    }

    /**
     * The first callback is skipped, so the spinner's initial automatic selection does not count
     * as a pick and mParamDate stays null until the user chooses; every later callback is taken.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Only the date spinner has this listener, and setupReturnDates sets its adapter first.
        if (spinnerFlag && parent.getId() == R.id.spinner_return_date) {
            mAdapterDates.setDateSelectedPosition(position);
            String mReturnDate = mAdapterDates.getItem(position);
            mTextViewReturnDate.setText(mReturnDate);
            mParamDate = mReturnDate;
        }
        spinnerFlag = true;

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onAddressSelected(MemberAddress memberAddress) {
        // The address key goes to the presenter right away and is also kept for doReturnOrder.
        mPresenter.doModifyPickupAddress(memberAddress.getPk());
        mParamAddress = memberAddress.getPk();
    }

}
