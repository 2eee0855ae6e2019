package com.norsania.norsania.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;

import com.norsania.norsania.R;
import com.norsania.norsania.model.v2.product.SizeDataInterface;

/**
 * The size picker of the product detail. Without a recommender it opens as a plain spinner; with
 * one (Fit Analytics active) it opens a list of the sizes headed by the size recommendation, which
 * asks the recommender for a size when opened and opens the recommender's screen when tapped.
 */
public class SizesSpinner extends AppCompatSpinner {

    /** Told when the size list opens and when its recommendation is tapped. */
    public interface RecommenderListener {
        void onOpenSizesSpinner();

        void onClickRecommend();
    }

    private RecommenderListener recommenderListener;
    private String recommendedSize;
    private boolean recommendTextEnabled = true;
    private AlertDialog sizesDialog;
    private TextView recommendTextView;

    public SizesSpinner(Context context) {
        super(context);
    }

    public SizesSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SizesSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setClickRecommenderListener(RecommenderListener listener) {
        this.recommenderListener = listener;
    }

    /** Shows the recommended size in the list's header (the list may be open). */
    public void setRecommendedSize(String size) {
        this.recommendedSize = size;
        this.recommendTextEnabled = true;
        updateRecommendText();
    }

    /** Shows or hides the recommendation header (hidden when the recommendation failed). */
    public void setRecommendTextEnabled(boolean enabled) {
        this.recommendTextEnabled = enabled;
        updateRecommendText();
    }

    /**
     * Selects the size of that name.
     *
     * @return false when the adapter holds no size of that name
     */
    public boolean selectSize(String size) {
        SpinnerAdapter adapter = getAdapter();
        if (adapter == null || size == null) {
            return false;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof SizeDataInterface && size.equals(((SizeDataInterface) item).getSizeName())) {
                setSelection(i);
                return true;
            }
        }
        return false;
    }

    /** Closes the size list if it is open. */
    public void dismissSpinner() {
        if (sizesDialog != null && sizesDialog.isShowing()) {
            sizesDialog.dismiss();
        }
    }

    @Override
    public boolean performClick() {
        if (recommenderListener == null || !(getAdapter() instanceof ListAdapter)) {
            return super.performClick();
        }
        recommenderListener.onOpenSizesSpinner();
        recommendTextView = new TextView(getContext());
        int padding = getResources().getDimensionPixelSize(R.dimen.size_recommendation_padding);
        recommendTextView.setPadding(padding, padding, padding, padding);
        recommendTextView.setOnClickListener(v -> {
            dismissSpinner();
            recommenderListener.onClickRecommend();
        });
        updateRecommendText();
        sizesDialog = new AlertDialog.Builder(getContext())
                .setCustomTitle(recommendTextView)
                .setSingleChoiceItems((ListAdapter) getAdapter(), getSelectedItemPosition(), (dialog, which) -> {
                    setSelection(which);
                    dialog.dismiss();
                })
                .create();
        sizesDialog.show();
        return true;
    }

    private void updateRecommendText() {
        if (recommendTextView == null) {
            return;
        }
        recommendTextView.setVisibility(recommendTextEnabled ? VISIBLE : GONE);
        if (recommendedSize != null) {
            recommendTextView.setText(getContext().getString(R.string.size_recommendation_prefix)
                    + recommendedSize + getContext().getString(R.string.size_recommendation_suffix));
        } else {
            recommendTextView.setText(R.string.size_recommendation_title);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        dismissSpinner();
        super.onDetachedFromWindow();
    }
}
