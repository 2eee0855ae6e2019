/*
 * Clickable add-to-cart button that shows a label, a progress spinner or a check mark, depending
 * on its state. A click while enabled switches to loading and hands the listener the two callbacks
 * notifyAddToCartSuccess and notifyAddToCartError. The caller invokes one of them when its request
 * ends, which moves the view to the added or normal state and reports a success or a specific
 * error message back to the same listener. The large or small style picks the layout, label
 * visibility while loading, spinner tint and background.
 */
package com.norsania.norsania.marketplace.widgets.addToCartView;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsania.norsania.R;
import com.norsania.norsania.marketplace.model.basket.ItemsInSeltaRiaException;
import com.norsania.norsania.marketplace.utils.UtilsMarketplace;
import com.norsania.norsania.marketplace.ws.exceptions.AddToBasketException;
import com.norsania.norsania.marketplace.ws.model.jsonApi.basket.BasketVerificationError;
import com.norsania.norsania.utils.L;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import javax.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class AddToCartView extends LinearLayout {

    private static final String TAG = AddToCartView.class.getName();
    /**
     * Optional binding: it stays null when the inflated layout has no such container, so every use
     * is null-checked.
     */
    @BindView(R.id.container_add_to_cart_view)
    @Nullable
    RelativeLayout mContainer;
    @BindView(R.id.text)
    TextView mTextView;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.image_check)
    ImageView mImageViewCheck;

    /**
     * Key and substring looked up in the HTTP error JSON: a value under "item" containing "0
     * items" selects the no-stock message.
     */
    private final static String ITEM_KEY = "item";
    private final static String NO_ITEMS_TEXT = "0 items";

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({STATE_NORMAL, STATE_LOADING, STATE_ADDED})
    @interface STATE {
    }

    /**
     * Values passed to manageViewWithTheState and stored in mState; any other value is shown as
     * the normal state.
     */
    static final int STATE_NORMAL = 1;
    static final int STATE_LOADING = 2;
    static final int STATE_ADDED = 3;

    /**
     * Only BUTTON_STYLE_LARGE or BUTTON_STYLE_SMALL after inflation; it chooses the layout,
     * spinner colour, background and whether the label stays visible while loading.
     */
    private int mButtonStyle;
    // text restored whenever the button shows its label again
    private CharSequence mEnabledText;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({BUTTON_STYLE_LARGE, BUTTON_STYLE_SMALL})
    @interface BUTTON_STYLE {
    }

    private static final int BUTTON_STYLE_LARGE = 1;
    private static final int BUTTON_STYLE_SMALL = 2;
    /**
     * May be null, in which case a click only logs a warning after the view has entered the
     * loading state.
     */
    private AddToCartViewListener mAddToCartViewListener;

    public AddToCartView(Context context) {
        super(context);
        initialize(context, null);
    }

    public AddToCartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public AddToCartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    public AddToCartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context, attrs);
    }



    /**
     * Init internal view components
     * @param context The context from where it is being initialized
     * @param attrs The AttributeSet with the AddToCartView styleable
     */
    private void initialize(Context context, @Nullable AttributeSet attrs) {
        // Inflation must come first, because binding, text setup and spinner tinting all look up
        // children of the inflated layout; the view then starts in the normal state with its click
        // handler attached.
        inflateViewWithAttrs(context, attrs); //allow to inflate a style when styleable is declared in xml

        // Fills the @BindView fields from the inflated children; a missing required child throws
        // here.
        ButterKnife.bind(this);
        initializeButtonText(attrs);
        initializeProgressBar();
        manageViewWithTheState(STATE_NORMAL);
        addOnClickListener();
    }

    /**
     * Infate the view with a layout
     * @param context The context from where it is being inflated
     * @param attrs The xml attributes passed
     */
    private void inflateViewWithAttrs(Context context, AttributeSet attrs){
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AddToCartView, 0, 0);
        try {
            // A missing attribute defaults to the small style.
            mButtonStyle = a.getInt(R.styleable.AddToCartView_addToCartButtonStyle, BUTTON_STYLE_SMALL);

            // Any other value, e.g. 3, is folded to small, keeping the two-value rule the rest of
            // the class relies on.
            mButtonStyle = mButtonStyle == BUTTON_STYLE_LARGE ? BUTTON_STYLE_LARGE : BUTTON_STYLE_SMALL;

            // inflate layout
            final int layoutResourceID = mButtonStyle == BUTTON_STYLE_SMALL ?
                    R.layout.layout_small_add_to_cart_view : R.layout.layout_large_add_to_cart_view;

            // Attaches the chosen layout's children directly under this LinearLayout.
            inflate(context, layoutResourceID, this);

        } finally {
            // Recycled in finally so the array is released even if inflation throws.
            a.recycle();
        }

    }

    /**
     * Check if there's a label text defined in the styleable xml attributes. If not, read the
     * actual text from the button
     * @param attrs The styleable
     */
    private void initializeButtonText(@Nullable AttributeSet attrs) {
        // This array is recycled as soon as the text is read.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.AddToCartView, 0, 0);
        String text = a.getString(R.styleable.AddToCartView_addToCartButtonText);
        a.recycle();
        // A missing or empty attribute keeps the text the layout already gives the label.
        if (!TextUtils.isEmpty(text)) {
            mTextView.setText(text);
        }

        // remember the label shown while the button is enabled
        mEnabledText  = mTextView.getText();

        // Prevent incorrect sizing of textView
        mTextView.setIncludeFontPadding(false);
    }

    private void initializeProgressBar() {
        // MULTIPLY tints the spinner white on the large style and black on the small one.
        mProgressBar.getIndeterminateDrawable().setColorFilter(getProgressBarColor(), android.graphics.PorterDuff.Mode.MULTIPLY);
    }

    private int getProgressBarColor() {
        return (mButtonStyle == BUTTON_STYLE_LARGE)
                ? ContextCompat.getColor(getContext(), R.color.white)
                : ContextCompat.getColor(getContext(), R.color.black);
    }

    private void addOnClickListener() {
        setOnClickListener(view -> {
                // The view is disabled while loading and after showStateDisabled, so taps during a
                // request don't start a second one.
                if (isEnabled()) {
                    manageViewWithTheState(STATE_LOADING);
                    if (mAddToCartViewListener != null) {
                        mAddToCartViewListener.onAddToCartViewPressed(notifyAddToCartSuccess, notifyAddToCartError);
                    } else {
                        L.LOGW(TAG, "Implements the " + AddToCartViewListener.class.getName() + " in order to receive events");
                    }
                }
            });
    }


    /**
     * The `view` must implement this in order to receive the click events. The callback events
     * will be notified too
     * @param addToCartViewListner
     */
    public void setCartItemListener(AddToCartViewListener addToCartViewListner) {
        this.mAddToCartViewListener = addToCartViewListner;
    }


    /**
     * Toggle the attributes in the view depending on the internal view state
     * @param state Target state. <pre>STATE_NORMAL | STATE_LOADING | STATE_ADDED</pre>
     */
    private void manageViewWithTheState(int state) {
        // showStateDisabled bypasses this method, so mState is not changed when the view is
        // disabled that way.
        mState = state;

        switch (state) {
            case STATE_ADDED:
                showStateAdded();
                break;
            case STATE_LOADING:
                showStateLoading();
                break;
            case STATE_NORMAL:
            default:
                showStateNormal();
                break;
        }

        // Reapplied after every state change, including the default branch.
        showBackground();
    }

    /**
     * Disables both this view and the container, so clicks are ignored until showStateNormal or
     * the added state enables the view again.
     */
    public void showStateDisabled(){
        if (mContainer != null) {
            mContainer.setEnabled(false);
        }

        mTextView.setVisibility(VISIBLE);
        mTextView.setText(mEnabledText);
        mProgressBar.setVisibility(INVISIBLE);
        mImageViewCheck.setVisibility(INVISIBLE);

        setEnabled(false);
    }

    private void showStateLoading() {
        if (mContainer != null) {
            mContainer.setEnabled(true);
        }

        mTextView.setText(mEnabledText);
        // Large buttons keep the label beside the spinner; small ones hide it while keeping its
        // space (INVISIBLE, not GONE).
        mTextView.setVisibility(mButtonStyle == BUTTON_STYLE_LARGE ? VISIBLE : INVISIBLE);
        mProgressBar.setVisibility(VISIBLE);
        mImageViewCheck.setVisibility(INVISIBLE);

        setEnabled(false);
    }


    /**
     * The check mark replaces label and spinner, and the view stays enabled, so the user can tap
     * to add again.
     */
    private void showStateAdded() {
        if (mContainer != null) {
            mContainer.setEnabled(true);
        }

        mTextView.setVisibility(INVISIBLE);
        mProgressBar.setVisibility(INVISIBLE);
        mImageViewCheck.setVisibility(VISIBLE);

        setEnabled(true);
    }


    public void showStateNormal() {
        if (mContainer != null) {
            mContainer.setEnabled(true);
        }

        mTextView.setVisibility(VISIBLE);
        mTextView.setText(mEnabledText);
        mProgressBar.setVisibility(INVISIBLE);
        mImageViewCheck.setVisibility(INVISIBLE);

        setEnabled(true);
    }

    /**
     * Changes only the visible label; mEnabledText is untouched, so the next normal, loading or
     * disabled state restores the original label.
     */
    public void setText(String text){
        mTextView.setText(text);
    }

    /**
     * Set the proper background
     */
    private void showBackground() {
        // Large gets the black button drawable, small the white selector.
        if (mContainer != null) {
            mContainer.setBackgroundResource(mButtonStyle == BUTTON_STYLE_LARGE ?
                    R.drawable.button_black : R.drawable.button_selector_white);
        }
    }

    /**
     * Last state passed to manageViewWithTheState, one of the STATE constants.
     */
    int mState;


    /**
     * Given to the listener on each click; invoking it reports success to the listener and shows
     * the check mark. The null return is the result of the Kotlin Unit-typed function.
     */
    public final Function0<Unit> notifyAddToCartSuccess = () -> {
        if (mAddToCartViewListener != null) {
            mAddToCartViewListener.showAddToCartCorrect();
        }
        manageViewWithTheState(STATE_ADDED);
        return null;
    };

    /**
     * Types are tested in order: ItemsInSeltaRiaException, then AddToBasketException with its
     * error list, then HttpException, and anything else gets the generic message. Each case sends
     * exactly one message to the listener before the button returns to normal.
     */
    public final Function1<Throwable, Unit> notifyAddToCartError = (e) -> {

        if(e instanceof ItemsInSeltaRiaException){
            mAddToCartViewListener.showErrorItemsInSeltaRia();

        }else if(e instanceof AddToBasketException){
            List<BasketVerificationError> errors =  ((AddToBasketException) e).getErrors();
            mAddToCartViewListener.showErrorAddToBasket(createMultipleErrorString(errors));

        }else if(e instanceof HttpException){
            mAddToCartViewListener.showErrorHttp(getMessageForHttpError((HttpException) e));

        }else{
            mAddToCartViewListener.showErrorGeneral(getContext().getString(R.string.error_add_to_cart_generic));
        }

        manageViewWithTheState(STATE_NORMAL);
        return null;
    };

    /**
     * One string resource per error, each followed by a newline: two errors give "A\nB\n", and an
     * empty list gives an empty string.
     */
    private String createMultipleErrorString(List<BasketVerificationError> errors){
        StringBuilder errorText = new StringBuilder();

        for (BasketVerificationError error : errors) {
            errorText.append(getContext().getString(error.getErrorText()));
            errorText.append("\n");
        }

        return errorText.toString();
    }

    private String getMessageForHttpError(HttpException e){
        // Stays generic unless the parsed error body has an "item" value containing "0 items". A
        // null body, or a missing key that makes getString throw JSONException, keeps the generic
        // text.
        int errorMessage = R.string.error_add_to_cart_generic; //Generic text

        JSONObject errorsFromRequest = UtilsMarketplace.getErrorsFromRequest(e);

        if(errorsFromRequest!=null){
            try {
                if(errorsFromRequest.getString(ITEM_KEY).contains(NO_ITEMS_TEXT)){
                    errorMessage = R.string.error_add_to_cart_no_stock; //No stock text
                }
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }

        return getContext().getString(errorMessage);
    }


}
