package com.norsania.norsania.marketplace.widgets.qtySelectorView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsania.norsania.R;
import com.norsania.norsania.utils.L;

/**
 * Plus/minus quantity picker. The selected quantity starts at 1 and can be raised only after
 * updateMaxQtyAvailable has set a maximum.
 */
public class QtySelectorView extends LinearLayout {

    private static final String TAG = QtySelectorView.class.getCanonicalName();

    private static final int SELECTOR_STYLE_SMALL = 2;

    private QtySelectorCallback mCallback;
    @BindView(R.id.text_input_value)
    TextView mTextInputQty;
    @BindView(R.id.button_add_qty)
    ImageButton mButtonAddQty;
    @BindView(R.id.button_remove_qty)
    ImageButton mButtonRemoveQty;
    private int mMinQtyAllowed;
    private int mMaxQtyAvailable;
    private int mQtySelected;

    public QtySelectorView(Context context) {
        super(context);
        init(context, null);
    }

    public QtySelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public QtySelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public QtySelectorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public void setCallback(QtySelectorCallback callback) {
        mCallback = callback;
    }

    /**
     * Method to inform the view of the quantity available.
     */
    public void updateMaxQtyAvailable(int qtyAvailable) {
        // Lowering the maximum clamps a larger selection down to it. The buttons are refreshed
        // here so their enabled state follows the new maximum.
        mMaxQtyAvailable = qtyAvailable;
        if (mQtySelected > qtyAvailable) {
            mQtySelected = qtyAvailable;
            updateText();
        }
        updateButtons();
    }

    private void init(Context context, AttributeSet attrs) {
        // -1 marks "maximum not known yet"; addQty refuses to increment while it holds, and
        // updateButtons keeps add disabled because no selection is below -1.
        mMaxQtyAvailable = -1;
        mMinQtyAllowed = 1;
        mQtySelected = 1;
        // Views must be inflated before ButterKnife.bind, or the required-view lookups in the
        // binding fail.
        inflateView(context, attrs);
        ButterKnife.bind(this);
        updateText();
        // put tints to buttons
        mButtonRemoveQty.setImageTintList(context.getResources().getColorStateList(R.color.button_qty_tint_selector));
        mButtonRemoveQty.setImageTintMode(PorterDuff.Mode.MULTIPLY);
        mButtonAddQty.setImageTintList(context.getResources().getColorStateList(R.color.button_qty_tint_selector));
        mButtonAddQty.setImageTintMode(PorterDuff.Mode.MULTIPLY);
        mButtonAddQty.setOnClickListener(clickListener -> addQty());
        mButtonRemoveQty.setOnClickListener(clickListener -> removeQty());
    }

    private void inflateView(Context context, AttributeSet attrs) {
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.QtySelectorView, 0, 0);
        try {
            // Any value other than SELECTOR_STYLE_SMALL, including an explicit one, picks the
            // regular layout; absence means small.
            int selectorStyle = attributes.getInt(R.styleable.QtySelectorView_qtySelectorStyle, SELECTOR_STYLE_SMALL);
            inflate(context, selectorStyle == SELECTOR_STYLE_SMALL
                    ? R.layout.view_qty_selector_marketplace_small : R.layout.view_qty_selector_marketplace, this);
        } finally {
            attributes.recycle();
        }
    }

    /**
     * Method to calculate the quantity available.
     * If can add, the quantity is incremented and the mCallback called
     * Use @see updateMaxQtyAvailable(int qtyAvailable) to inform the view of the max quantity
     * available
     */
    private void addQty() {
        if (mMaxQtyAvailable == -1) {
            L.LOGW(TAG, "A product detail and an offer selected must be set to calculate the max" +
                    " quantity available.");
            return;
        }
        // At the maximum the click does nothing and no callback fires, but the buttons are still
        // refreshed.
        if (mQtySelected < mMaxQtyAvailable) {
            mQtySelected++;
            quantityHasChanged(true);
        }
        updateButtons();
    }

    /**
     * Method to decrement the quantity selected.
     * When it changes the callback is called
     */
    private void removeQty() {
        // The floor here is hard-coded at 1, while updateButtons uses mMinQtyAllowed; both are 1
        // as initialised.
        if (mQtySelected > 1) {
            mQtySelected--;
            quantityHasChanged(false);
        }
        updateButtons();
    }

    /**
     * Method to update the UI and call callbacks.
     *
     * @param addAction if true we add qty, otherwise we say that we decrement it
     */
    private void quantityHasChanged(boolean addAction) {
        updateText();
        if (mCallback != null) {
            mCallback.onQuantityChanged(mQtySelected, addAction);
        }
    }

    /**
     * Getter of the variable mQtySelected.
     *
     * @return int, the selected qty.
     */
    public int getQuantitySelected() {
        return mQtySelected;
    }

    /**
     * Setter of the variable mQtySelected.
     *
     * @param selected int, the qty selected
     */
    public void setQtySelected(int selected) {
        // No range check: any value, even above the maximum or below 1, is shown and used for
        // button state as given.
        mQtySelected = selected;
        updateText();
        updateButtons();
    }

    /**
     * Method to update the text of the selector with the qty selected.
     */
    public void updateText() {
        mTextInputQty.setText(String.valueOf(mQtySelected));
    }

    /**
     * Update visual aspect of the buttons
     * if disabled the buttons are semi-transparent and disabled the listener
     */
    private void updateButtons() {
        boolean canMinus = mQtySelected > mMinQtyAllowed;
        // With the maximum still at -1 this is always false, so add stays disabled until a maximum
        // is set.
        boolean canAdd = mQtySelected < mMaxQtyAvailable;
        mButtonAddQty.setEnabled(canAdd);
        mButtonAddQty.setAlpha(canAdd ? 1f : .5f);
        mButtonRemoveQty.setEnabled(canMinus);
        mButtonRemoveQty.setAlpha(canMinus ? 1f : .5f);
    }

    /**
     * Interface to callback operations of the view.
     */
    public interface QtySelectorCallback {
        void onQuantityChanged(int qtyChanged, boolean added);
    }
}
