/*
 * Wraps a card entry form inflated into itself and bound with ButterKnife in init: holder, number,
 * CVV, an extra code field, and card type, month and year pickers. Each picker is a Spinner shown
 * through a TextView. A user choice copies the item into that TextView, and getCreditCard later
 * reads the TextViews, taking the card type from the type TextView's tag. Choosing a card type
 * resets the number and CVV length limits, trims existing text to fit and notifies the listener.
 * validate runs CardValidator over the current values and marks failing fields with error
 * backgrounds, which clear on the next edit or pick.
 */
package com.norsania.norsania.ui.widget.compound;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.norsania.norsania.R;
import com.norsania.norsania.helpers.card.CardValidation;
import com.norsania.norsania.helpers.card.CardValidator;
import com.norsania.norsania.marketplace.widgets.inputField.filters.TextInputFilter;
import com.norsania.norsania.marketplace.widgets.inputField.filters.TextInputFilterKt;
import com.norsania.norsania.model.basket.PaymentMethod;
import com.norsania.norsania.model.myaccount.express.CreditCard;
import com.norsania.norsania.ui.common.AppFontSpinnerAdapter;
import com.norsania.norsania.utils.UtilsView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class CreditCardEditor extends LinearLayout {

    @BindView(R.id.editor_card_type_textview)
    TextView mCardTypeTextView;
    @BindView(R.id.editor_card_type_spinner)
    Spinner mCardTypeSpinner;
    @BindView(R.id.editor_card_holder_edittext)
    EditText mHolderEditText;
    @BindView(R.id.editor_card_number_edittext)
    EditText mNumberEditText;
    @BindView(R.id.editor_month_textview)
    TextView mMonthTextView;
    @BindView(R.id.editor_month_spinner)
    Spinner mMonthSpinner;
    @BindView(R.id.editor_year_textview)
    TextView mYearTextView;
    @BindView(R.id.editor_year_spinner)
    Spinner mYearSpinner;
    @BindView(R.id.editor_card_cvv_edittext)
    EditText mCvvEditText;
    @BindView(R.id.editor_amex_code_edittext)
    EditText mAmexCodeEditText;

    /**
     * Optional; while it is null, card-number and card-type changes are not reported.
     */
    private OnCardDataChangedListener onCardDataChangedListener;
    private int redColor;

    /**
     * Kept in fields so setupCardNumberFilter and setupCardCvvFilter can move the length at which
     * the keyboard hides to match the new input limit.
     */
    private KeyboardTextWatcher mKeyboardTextWatcher;
    private KeyboardTextWatcher mCvvKeyboardTextWatcher;

    public CreditCardEditor(Context context) {
        super(context);
        init(context);
    }

    public CreditCardEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CreditCardEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CreditCardEditor(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Order matters. bind must run before the setup steps, which all use bound fields, and the
     * watchers must exist before any card-type pick reaches updateViewComponents, which calls
     * setLength on them.
     */
    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.compound_creditcard_editor, this);
        ButterKnife.bind(this, view);

        redColor = ContextCompat.getColor(context, R.color.actionbar_red);

        setupKeyboardTextWatchers();
        setupMonthSpinner();
        setupYearSpinner();
        setupFocus();
        setupCardHolderFilter();
    }

    private void setupCardHolderFilter() {
        List<InputFilter> inputFilterList = new ArrayList<>();
        inputFilterList.add(new TextInputFilter().getAlphaInputFilter());
        
        TextInputFilterKt.applyFilters(mHolderEditText, inputFilterList);
    }

    private void setupKeyboardTextWatchers() {
        // The starting lengths 3 and 16 match the non-AMEX limits that setupCardCvvFilter and
        // setupCardNumberFilter apply later.
        mCvvKeyboardTextWatcher = new KeyboardTextWatcher(mCvvEditText, 3);
        mKeyboardTextWatcher = new KeyboardTextWatcher(mNumberEditText, 16);
        mCvvEditText.addTextChangedListener(mCvvKeyboardTextWatcher);
        mNumberEditText.addTextChangedListener(mKeyboardTextWatcher);
    }

    /**
     * The card number field is left out because a View holds a single focus listener. Setting one
     * here would replace the onCardNumberFocusChanged handler that ButterKnife.bind attached
     * earlier in init.
     */
    private void setupFocus() {
        hideKeyBoardWhenFocusLost(mHolderEditText);
        hideKeyBoardWhenFocusLost(mCvvEditText);
        hideKeyBoardWhenFocusLost(mAmexCodeEditText);
    }

    public void setOnCardDataChangedListener(OnCardDataChangedListener listener) {
        onCardDataChangedListener = listener;
    }

    /**
     * Values come from the TextViews, not the spinners, so month and year hold only what a user
     * pick or the layout put there. The payment method is null until a card type has been chosen,
     * because only onCardTypeSelected sets that tag.
     */
    public CreditCard getCreditCard() {
        final PaymentMethod paymentMethod = (PaymentMethod) mCardTypeTextView.getTag();
        final String holder = mHolderEditText.getText().toString();
        final String number = mNumberEditText.getText().toString();
        final String month = mMonthTextView.getText().toString();
        final String year = mYearTextView.getText().toString();
        final String cvv = mCvvEditText.getText().toString();
        final String amexCode = mAmexCodeEditText.getText().toString();

        return new CreditCard(paymentMethod, holder, number, month, year, cvv, amexCode);
    }

    /**
     * Replaces any earlier adapter and sets a fresh CustomOnItemSelectedListener with it. The
     * first selection callback after this call is therefore skipped, and only later picks reach
     * onCardTypeSelected.
     */
    public void setPaymentMethods(List<PaymentMethod> paymentMethods) {
        final ArrayAdapter<PaymentMethod> adapter = new AppFontSpinnerAdapter<>(getContext(), paymentMethods);
        mCardTypeSpinner.setAdapter(adapter);
        mCardTypeSpinner.setOnItemSelectedListener(new CustomOnItemSelectedListener() {
            @Override
            protected void onUserItemSelected(int position) {
                onCardTypeSelected(adapter.getItem(position));
            }
        });
    }

    /**
     * Returns the same array it highlights, so callers can act on the results without validating
     * again.
     */
    public CardValidation[] validate() {
        final CreditCard creditCard = getCreditCard();
        final CardValidation[] validationResults = CardValidator.validate(creditCard);
        highlightValidationErrors(validationResults);

        return validationResults;
    }

    /**
     * The TextViews stand in front of the spinners. A tap hides the keyboard and then performs a
     * click on the matching spinner, with a delay of 100 passed to UtilsView.
     */
    @OnClick(R.id.editor_card_type_textview)
    protected void onCardTypeTextViewClicked() {
        UtilsView.hideKeyboardAndPerformClickWithDelay(mCardTypeSpinner, 100, getContext());
    }

    @OnClick(R.id.editor_month_textview)
    protected void onMonthTextViewClicked() {
        UtilsView.hideKeyboardAndPerformClickWithDelay(mMonthSpinner, 100, getContext());
    }

    @OnClick(R.id.editor_year_textview)
    protected void onYearTextViewClicked() {
        UtilsView.hideKeyboardAndPerformClickWithDelay(mYearSpinner, 100, getContext());
    }

    /**
     * Acts only on focus loss, and only when a listener is set; with no listener, neither the
     * keyboard hiding nor the callback happens.
     */
    @OnFocusChange(R.id.editor_card_number_edittext)
    protected void onCardNumberFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus && onCardDataChangedListener != null) {
            final String cardNumber = mNumberEditText.getText().toString();
            UtilsView.hideKeyboard(getContext(), view);
            onCardDataChangedListener.onCardNumberChanged(cardNumber);
        }
    }
    
    /**
     * Replaces any focus listener already set on the view.
     */
    public void hideKeyBoardWhenFocusLost(final View view) {
        view.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                UtilsView.hideKeyboard(getContext(), v);
            }
        });
    }

    /**
     * updateViewComponents runs even for a null type. A null type fails every AMEX comparison, so
     * it gets the non-AMEX limits: a 16-character number and a 3-character CVV.
     */
    private void onCardTypeSelected(PaymentMethod cardType) {
        updateViewComponents(cardType);
        if (cardType != null) {
            mCardTypeTextView.setText(cardType.toString());
            mCardTypeTextView.setTag(cardType);
            if (onCardDataChangedListener != null) {
                onCardDataChangedListener.onCardTypeChanged(cardType);
            }
        }
    }

    private void setupMonthSpinner() {
        final String[] months = getResources().getStringArray(R.array.meses_numeric);
        final ArrayAdapter<String> adapter = new AppFontSpinnerAdapter<>(getContext(), months);
        mMonthSpinner.setAdapter(adapter);
        // The first callback is skipped, so the month TextView changes only on a user pick, and
        // that pick also clears any earlier error background.
        mMonthSpinner.setOnItemSelectedListener(new CustomOnItemSelectedListener() {
            @Override
            protected void onUserItemSelected(int position) {
                mMonthTextView.setText(adapter.getItem(position));
                resetTextViewError(mMonthTextView);
            }
        });
    }

    private void setupYearSpinner() {
        final List<String> years = prepareYearsList();
        final ArrayAdapter<String> adapter = new AppFontSpinnerAdapter<>(getContext(), years);
        mYearSpinner.setAdapter(adapter);
        mYearSpinner.setOnItemSelectedListener(new CustomOnItemSelectedListener() {
            @Override
            protected void onUserItemSelected(int position) {
                mYearTextView.setText(adapter.getItem(position));
                resetTextViewError(mYearTextView);
            }
        });
    }

    /**
     * Trimming runs before the new filters are set. Switching to AMEX cuts a 16-digit number to
     * its first 15 digits and leaves a 3-digit CVV alone. Switching away from AMEX cuts a 4-digit
     * CVV to 3 and leaves a 15-digit number alone.
     */
    private void updateViewComponents(PaymentMethod cardType) {
        updateAmexVisibility();
        trimCardNumberField(cardType);
        trimCardCvvField(cardType);
        setupCardNumberFilter(cardType);
        setupCardCvvFilter(cardType);
    }

    /**
     * Hides and empties the extra code field on every card-type change, whatever the type.
     */
    private void updateAmexVisibility() {
        mAmexCodeEditText.setVisibility(GONE);
        mAmexCodeEditText.setText("");
    }

    private void setupCardNumberFilter(PaymentMethod cardType) {
        // AMEX numbers are limited to 15 characters and all other types to 16. The new one-element
        // array replaces every filter on the field. The same length goes to the watcher, so the
        // keyboard hides exactly when the field is full.
        final int length = cardType == PaymentMethod.AMEX ? 15 : 16;
        final InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(length);
        mNumberEditText.setFilters(FilterArray);
        mKeyboardTextWatcher.setLength(length);
    }

    private void setupCardCvvFilter(PaymentMethod cardType) {
        // AMEX CVVs are limited to 4 characters and all other types to 3, with the same filter
        // replacement and watcher update as for the number.
        final int length = cardType == PaymentMethod.AMEX ? 4 : 3;
        final InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(length);
        mCvvEditText.setFilters(FilterArray);
        mCvvKeyboardTextWatcher.setLength(length);
    }

    private void trimCardNumberField(PaymentMethod cardType) {
        final String cardNumber = mNumberEditText.getText().toString();
        // For example, "1234567812345678" becomes "123456781234567".
        if (cardType == PaymentMethod.AMEX && cardNumber.length() > 15) {
            mNumberEditText.setText(cardNumber.substring(0, 15));
        }
    }

    private void trimCardCvvField(PaymentMethod cardType) {
        final String cardCvv = mCvvEditText.getText().toString();
        if (cardType != PaymentMethod.AMEX && cardCvv.length() > 3) {
            mCvvEditText.setText(cardCvv.substring(0, 3));
        }
    }

    /**
     * Each check either sets or clears its field's mark, so a field that now passes loses an
     * earlier mark. A WRONG_EXPIRATION_DATE result marks both month and year, since that single
     * value does not say which one is wrong.
     */
    public void highlightValidationErrors(CardValidation[] validationResults) {
        final List<CardValidation> validationResultList = Arrays.asList(validationResults);

        highlightError(validationResultList.contains(CardValidation.INVALID_CARD), mNumberEditText);

        final boolean cvvError = validationResultList.contains(CardValidation.BLANK_CVV)
                || validationResultList.contains(CardValidation.INCORRECT_CVV_LENGTH);
        highlightError(cvvError, mCvvEditText);

        final boolean holderError = validationResultList.contains(CardValidation.BLANK_CARD_HOLDER)
                || validationResultList.contains(CardValidation.INVALID_CARD_HOLDER);
        highlightError(holderError, mHolderEditText);

        highlightError(validationResultList.contains(CardValidation.WRONG_EXPIRATION_DATE), mMonthTextView);
        highlightError(validationResultList.contains(CardValidation.WRONG_EXPIRATION_DATE), mYearTextView);
    }

    private void highlightEditTextError(boolean hasError, EditText editText) {
        if (hasError) {
            setEditTextError(editText);
        } else {
            resetEditTextError(editText);
        }
    }

    private void highlightTextViewError(boolean hasError, TextView textView) {
        if (hasError) {
            setTextViewError(textView);
        } else {
            resetTextViewError(textView);
        }
    }

    /**
     * EditText is tested first because it is itself a TextView. In the other order, every field
     * would get the background-swap treatment.
     */
    private void highlightError(boolean hasError, View view) {
        if (view instanceof EditText) {
            highlightEditTextError(hasError, (EditText) view);
        } else if (view instanceof TextView) {
            highlightTextViewError(hasError, (TextView) view);
        }
    }

    /**
     * The added watcher clears the error on the first change to the text, so the mark lasts until
     * the user edits the field.
     */
    private void setEditTextError(final EditText editText) {
        UtilsView.setEditTextError(editText);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                resetEditTextError(editText);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void resetEditTextError(EditText editText) {
        UtilsView.restoreEditTextError(editText);
    }

    /**
     * Month and year errors are shown by swapping the background drawable; resetTextViewError puts
     * the other drawable back.
     */
    private void setTextViewError(TextView textView) {
        textView.setBackgroundResource(R.drawable.spinner_rojo);
    }

    private void resetTextViewError(TextView textView) {
        textView.setBackgroundResource(R.drawable.spinner_gris);
    }

    /**
     * Builds 26 decimal strings from the current calendar year through 25 years after it, that is
     * Y, Y+1, ..., Y+25.
     */
    private static List<String> prepareYearsList() {
        final int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        final List<String> years = new ArrayList<>();

        for (int i = 0; i <= 25; i++) {
            final int year = currentYear + i;
            years.add(String.valueOf(year));
        }

        return years;
    }

    /**
     * onCardNumberChanged fires when the number field loses focus. onCardTypeChanged fires when
     * the user picks a non-null card type.
     */
    public interface OnCardDataChangedListener {
        void onCardNumberChanged(String cardNumber);

        void onCardTypeChanged(PaymentMethod method);
    }

    /**
     * Hides the keyboard when the watched text reaches length characters. With a matching
     * LengthFilter, that is the moment the field becomes full.
     */
    private final class KeyboardTextWatcher implements TextWatcher {

        private View view;

        private int length;

        private KeyboardTextWatcher(View view, int length) {
            this.view = view;
            this.length = length;
        }

        public void setLength(int length) {
            this.length = length;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Uses equality rather than a minimum. For example, with a length of 16 the keyboard
            // hides as the sixteenth digit is typed, and shorter text never triggers it.
            if (s.length() == length) {
                UtilsView.hideKeyboard(getContext(), view);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * A Spinner reports its initial selection through onItemSelected once an adapter is set, with
     * no user action. The first callback is swallowed so that subclasses see only later picks in
     * onUserItemSelected.
     */
    private static class CustomOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

        private boolean ignoreItemSelection = true;

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (ignoreItemSelection) {
                ignoreItemSelection = false;
            } else {
                onUserItemSelected(position);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }

        protected void onUserItemSelected(int position) {}
    }
}
