/*
 * RecyclerView adapter that lists the products of an order for return; each row has a checkbox and
 * up to three reason spinners that open one after another. Checking a row shows the first reason
 * prompt. A first reason with id "100" opens the detail section that holds the second and third
 * spinners, and a second reason with id "102" opens the third spinner, while any other second
 * reason shows the comments area. Each change is reported with the row's ordlineFKStockpPK to one
 * of the two listener interfaces passed to the constructor. Rows come from mDataSet, inherited
 * from BaseRecyclerAdapter, and each holder finds its item again through its current adapter
 * position.
 */
package com.norsania.norsania.ui.myaccount.orders.returns;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsania.norsania.R;
import com.norsania.norsania.helpers.ReasonsHelper;
import com.norsania.norsania.model.common.basketorder.CommonOrderProductData;
import com.norsania.norsania.model.domain.DomainData;
import com.norsania.norsania.model.returns.Reason;
import com.norsania.norsania.ui.widget.CustomSpinner;
import com.norsania.norsania.ui.widget.recycler.BaseRecyclerAdapter;
import com.norsania.norsania.utils.view.images.NonRatioImageView;

import java.util.List;
import androidx.recyclerview.widget.RecyclerView;

public class ReturnProductsListAdapter extends BaseRecyclerAdapter<ReturnProductsListAdapter.ReturnProductsViewHolder, CommonOrderProductData> {

    /**
     * Receives every checkbox change with the row's ordlineFKStockpPK and the new checked state.
     */
    private OnCheckBoxClickListener mOnCheckBoxClickListener;
    /**
     * Receives every reason change handled after a spinner's first report, with the row's
     * ordlineFKStockpPK and the chosen Reason.
     */
    private OnReasonClickListener mOnReasonClickListener;

    /**
     * The list is stored as given, not copied; both listeners are called without a null check, so
     * they must be non-null.
     */
    public ReturnProductsListAdapter(List<CommonOrderProductData> dataSet, OnCheckBoxClickListener onCheckBoxClickListener, OnReasonClickListener onReasonClickListener) {
        this.mDataSet = dataSet;
        this.mOnCheckBoxClickListener = onCheckBoxClickListener;
        this.mOnReasonClickListener = onReasonClickListener;
    }

    @Override
    public ReturnProductsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_return_product, parent, false);
        return new ReturnProductsViewHolder(v);
    }

    /**
     * The holder is itself the OnItemSelectedListener of its three spinners and tells them apart
     * by the spinner's view id.
     */
    public class ReturnProductsViewHolder extends BaseViewHolder<CommonOrderProductData> implements AdapterView.OnItemSelectedListener {

        TextView mTextViewProductName;
        TextView mTextViewProductSize;
        TextView mTextViewProductUnits;
        TextView mTextViewProductPrice;
        NonRatioImageView nonRatioImageView;
        CheckBox mCheckBoxProduct;
        TextView mTextViewReturnFirstReason;
        TextView mTextViewReturnSecondReason;
        TextView mTextViewReturnSecondReasonTitle;
        TextView mTextViewReturnThirdReason;
        TextView mTextViewReturnThirdReasonTitle;
        CustomSpinner mSpinnerReturnFirstReason;
        CustomSpinner mSpinnerReturnSecondReason;
        CustomSpinner mSpinnerReturnThirdReason;
        LinearLayout mLayoutReturnDetails;
        LinearLayout mLayoutThirdReason;
        LinearLayout mLayoutComments;
        TextView mTextViewReturnDetails;
        TextView mEditTextDetails;
        /**
         * All three adapters are replaced on each populate, so any marked reason lasts only until
         * the row is bound again.
         */
        ReturnReasonListAdapter adapterFirstReason;
        ReturnReasonListAdapter adapterSecondReason;
        ReturnReasonListAdapter adapterThirdReason;
        Context context;
        /**
         * Each flag becomes true after the first onItemSelected call for its spinner and stays
         * true from then on.
         */
        boolean spinnerFlagFirst = false, spinnerFlagSecond = false, spinnerFlagThird = false;

        /**
         * Views are looked up once for each holder; RecyclerView reuses the holder for other rows
         * and only calls populate again.
         */
        public ReturnProductsViewHolder(View v) {
            super(v);
            context = v.getContext();
            mTextViewProductName = v.findViewById(R.id.text_view_product_name);
            mTextViewProductSize = v.findViewById(R.id.text_view_product_size);
            mTextViewProductUnits = v.findViewById(R.id.text_view_product_units);
            mTextViewProductPrice = v.findViewById(R.id.text_view_product_price);
            nonRatioImageView = v.findViewById(R.id.image_view_product);
            mCheckBoxProduct = v.findViewById(R.id.checkbox_product);
            mTextViewReturnFirstReason = v.findViewById(R.id.text_view_return_first_reason);
            mTextViewReturnSecondReason = v.findViewById(R.id.text_view_return_second_reason);
            mTextViewReturnSecondReasonTitle = v.findViewById(R.id.text_view_return_second_reason_title);
            mTextViewReturnThirdReason = v.findViewById(R.id.text_view_return_third_reason);
            mTextViewReturnThirdReasonTitle = v.findViewById(R.id.text_view_return_third_reason_title);
            mSpinnerReturnFirstReason = v.findViewById(R.id.spinner_return_first_reason);
            mSpinnerReturnSecondReason = v.findViewById(R.id.spinner_return_second_reason);
            mSpinnerReturnThirdReason = v.findViewById(R.id.spinner_return_third_reason);
            mLayoutReturnDetails = v.findViewById(R.id.layout_return_details);
            mLayoutThirdReason = v.findViewById(R.id.layout_third_reason);
            mLayoutComments = v.findViewById(R.id.layout_comments);
            mTextViewReturnDetails = v.findViewById(R.id.text_view_return_details);
            mEditTextDetails = v.findViewById(R.id.edit_text_details);
        }

        @Override
        public void populate(CommonOrderProductData element, int position) {
            // The description and the total go through Html.fromHtml, so markup or entities in
            // them show as formatted text.
            mTextViewProductName.setText(Html.fromHtml(element.getOrdlineDescription()));
            // Shown as the label resource, a space and the value; for example, a quantity of 2
            // appears as the quantity label followed by " 2".
            String concatSize = context.getString(R.string.order_detail_product_size) + " " + element.getProdfWebsize();
            mTextViewProductSize.setText(concatSize);
            mTextViewProductSize.setTypeface(null, Typeface.BOLD);

            String concatQuantity = context.getString(R.string.order_detail_product_quantity) + " " + element.getOrdlineQuantityOrdered();
            mTextViewProductUnits.setText(concatQuantity);
            mTextViewProductUnits.setTypeface(null, Typeface.BOLD);

            mTextViewProductPrice.setText(Html.fromHtml(element.getOrdlineTotal()));
            mTextViewReturnSecondReasonTitle.setTypeface(null, Typeface.BOLD);
            mTextViewReturnThirdReasonTitle.setTypeface(null, Typeface.BOLD);

            String url = element.getProdfImgpathTn1();

            // The image path is appended to the domain's base URL, and then every "tn1.jpg" in the
            // whole string becomes "ab1.jpg"; for example, a path ending in "p7_tn1.jpg" loads the
            // file ending in "p7_ab1.jpg".
            url = DomainData.Instance.getUrl() + url;

            url = url.replace("tn1.jpg", "ab1.jpg");

            nonRatioImageView.loadImage(url);
            // Creates new reason adapters on every bind, so every spinner starts with no row
            // marked.
            setupReasonAdapters();
            // The listener reacts to clicks, not to changes in checked state, so a setChecked call
            // from code would not reach onClickCheckBox; performClick below does.
            mCheckBoxProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickCheckBox(v);
                }
            });

            // When the order has only one product, its row is checked on bind through
            // performClick, which runs onClickCheckBox and notifies the listener just as a user
            // tap would. The check is skipped when the box is already checked, because another
            // click would uncheck it.
            if (mDataSet.size() == 1 && !mCheckBoxProduct.isChecked()) {
                mCheckBoxProduct.performClick();
            }

        }

        private void setupReasonAdapters() {
            setupFirstReasonAdapter();
            setupSecondReasonAdapter();
            setupThirdReasonAdapter();
        }

        private void setupFirstReasonAdapter() {
            // The choices come from ReasonsHelper; only the ids "100", "102", "104" to "107" and
            // "114" get special handling below.
            adapterFirstReason = new ReturnReasonListAdapter(ReasonsHelper.getFirstReasonItems());
            mSpinnerReturnFirstReason.setAdapter(adapterFirstReason);
            mSpinnerReturnFirstReason.setOnItemSelectedListener(this);
        }

        private void setupSecondReasonAdapter() {
            adapterSecondReason = new ReturnReasonListAdapter(ReasonsHelper.getSecondReasonItems());
            mSpinnerReturnSecondReason.setAdapter(adapterSecondReason);
            mSpinnerReturnSecondReason.setOnItemSelectedListener(this);
        }

        private void setupThirdReasonAdapter() {
            adapterThirdReason = new ReturnReasonListAdapter(ReasonsHelper.getThirdReasonItems());
            mSpinnerReturnThirdReason.setAdapter(adapterThirdReason);
            mSpinnerReturnThirdReason.setOnItemSelectedListener(this);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }

        /**
         * Checking shows the first reason prompt. Unchecking hides the detail and comment
         * sections, clears the details text and removes the mark from all three reason lists, so
         * checking the row again starts from nothing. In both cases the new state is reported
         * afterwards.
         */
        void onClickCheckBox(View v) {
            if (mCheckBoxProduct.isChecked()) {
                mTextViewReturnFirstReason.setText(context.getString(R.string.order_returns_reasonstoreturn));
                mTextViewReturnFirstReason.setVisibility(View.VISIBLE);
            } else {
                mTextViewReturnFirstReason.setVisibility(View.GONE);
                mLayoutReturnDetails.setVisibility(View.GONE);
                mLayoutComments.setVisibility(View.GONE);
                // Set default values
                mEditTextDetails.setText("");
                adapterFirstReason.resetPosition();
                adapterSecondReason.resetPosition();
                adapterThirdReason.resetPosition();
            }
            // The stock key is read from the holder's current adapter position; with none
            // (NO_POSITION) the listener is not called.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            int ordlineFKStockpPK = getItem(getAdapterPosition()).getOrdlineFKStockpPK();
            mOnCheckBoxClickListener.onCheckBoxClickItem(ordlineFKStockpPK, mCheckBoxProduct.isChecked());
        }

        /**
         * Each spinner reports its first item on its own once its adapter is set; only the later
         * calls are the user's choice of a reason.
         */
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (parent.getId() == R.id.spinner_return_first_reason) {
                if (spinnerFlagFirst) {
                    manageSpinnerFirstReason(position);
                }
                // Set after the check, so for each spinner the report made when its adapter is set
                // only arms the flag; for example, the first call with position 0 is ignored, and
                // a later pick of position 3 is handled.
                spinnerFlagFirst = true;
            } else if (parent.getId() == R.id.spinner_return_second_reason) {
                if (spinnerFlagSecond) {
                    manageSpinnerSecondReason(position);
                }
                spinnerFlagSecond = true;
            } else if (parent.getId() == R.id.spinner_return_third_reason) {
                if (spinnerFlagThird) {
                    manageSpinnerThirdReason(position);
                }
                spinnerFlagThird = true;
            }
        }

        /**
         * Marks the chosen first reason and shows its name, and clears the marks of the second and
         * third lists, because those depend on this choice. Only id "100" shows the detail
         * section, with both lower prompts reset to the select text. The third-reason section and
         * the comments are always hidden, since they open only after a new second choice.
         */
        private void manageSpinnerFirstReason(int position) {
            adapterFirstReason.setReasonSelectedPosition(position);
            // getItem also records this Reason as the adapter's reasonSelected.
            Reason reasonSelected = adapterFirstReason.getItem(position);
            mTextViewReturnFirstReason.setText(reasonSelected.getName());
            adapterSecondReason.resetPosition();
            adapterThirdReason.resetPosition();
            if (reasonSelected.getId().equals("100")) {
                mTextViewReturnSecondReason.setText(context.getString(R.string.common_select_text));
                mTextViewReturnThirdReason.setText(context.getString(R.string.common_select_text));
                mLayoutReturnDetails.setVisibility(View.VISIBLE);
            } else {
                mLayoutReturnDetails.setVisibility(View.GONE);
            }
            mLayoutThirdReason.setVisibility(View.GONE);
            mLayoutComments.setVisibility(View.GONE);
            // The listener is called only while the holder still has an adapter position, as in
            // onClickCheckBox.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            int ordlineFKStockpPK = getItem(getAdapterPosition()).getOrdlineFKStockpPK();
            mOnReasonClickListener.onReasonClickItem(ordlineFKStockpPK, reasonSelected);
        }

        /**
         * Marks the chosen second reason, clears the third list's mark and resets the third
         * prompt. Id "102" opens the third-reason section and hides the comments; any other id
         * hides the third section and shows the comments, with an explanation chosen for "107" or
         * "114".
         */
        private void manageSpinnerSecondReason(int position) {
            adapterSecondReason.setReasonSelectedPosition(position);
            Reason reasonSelected = adapterSecondReason.getItem(position);
            mTextViewReturnSecondReason.setText(reasonSelected.getName());
            adapterThirdReason.resetPosition();

            mTextViewReturnThirdReason.setText(context.getString(R.string.common_select_text));
            if (reasonSelected.getId().equals("102")) {//Opcion Other Size
                mLayoutThirdReason.setVisibility(View.VISIBLE);
                // getReasonSelected returns the item the third adapter last handed out through
                // getItem; drawing its rows does not change it.
                if (adapterThirdReason.getReasonSelected() != null) {
                    // resetPosition above clears only the third adapter's mark, not its recorded
                    // item; for example, if that adapter last returned id "105", the color
                    // explanation is shown.
                    String id = adapterThirdReason.getReasonSelected().getId();
                    if (id.equals("102")) {
                        mTextViewReturnDetails.setText(context.getString(R.string.order_returns_explanation_size));
                    } else if (id.equals("105")) {
                        mTextViewReturnDetails.setText(context.getString(R.string.order_returns_explanation_color));
                    } else if (id.equals("106")) {
                        mTextViewReturnDetails.setText(context.getString(R.string.order_returns_explanation_wrongproduct));
                    } else if (id.equals("104")) {
                        mTextViewReturnDetails.setText(context.getString(R.string.order_returns_explanation_wrongorder));
                    }
                } else {
                    // If the third adapter has not yet returned any item, the size explanation is
                    // shown by default.
                    mTextViewReturnDetails.setText(context.getString(R.string.order_returns_explanation_size));
                }
                mLayoutComments.setVisibility(View.GONE);
            } else {
                if (reasonSelected.getId().equals("107")) {// Opción defectuoso
                    mTextViewReturnDetails.setText(context.getString(R.string.order_returns_explanation_defective));
                } else if (reasonSelected.getId().equals("114")) {// opcion no se que me falta
                    mTextViewReturnDetails.setText(context.getString(R.string.order_returns_explanation_whatsmissing));
                }
                mLayoutThirdReason.setVisibility(View.GONE);
                mLayoutComments.setVisibility(View.VISIBLE);
            }
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            int ordlineFKStockpPK = getItem(getAdapterPosition()).getOrdlineFKStockpPK();
            mOnReasonClickListener.onReasonClickItem(ordlineFKStockpPK, reasonSelected);
        }

        /**
         * Marks the chosen third reason, shows its name and picks the explanation for ids "102",
         * "105", "106" or "104". The comments area is shown for every third choice, including ids
         * that match none of these.
         */
        private void manageSpinnerThirdReason(int position) {
            adapterThirdReason.setReasonSelectedPosition(position);
            Reason reasonSelected = adapterThirdReason.getItem(position);
            mTextViewReturnThirdReason.setText(reasonSelected.getName());
            if (reasonSelected.getId().equals("102")) {//Opcion Other Size
                mTextViewReturnDetails.setText(context.getString(R.string.order_returns_explanation_size));
            } else if (reasonSelected.getId().equals("105")) {
                mTextViewReturnDetails.setText(context.getString(R.string.order_returns_explanation_color));
            } else if (reasonSelected.getId().equals("106")) {
                mTextViewReturnDetails.setText(context.getString(R.string.order_returns_explanation_wrongproduct));
            } else if (reasonSelected.getId().equals("104")) {
                mTextViewReturnDetails.setText(context.getString(R.string.order_returns_explanation_wrongorder));
            }
            mLayoutComments.setVisibility(View.VISIBLE);
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            int ordlineFKStockpPK = getItem(getAdapterPosition()).getOrdlineFKStockpPK();
            mOnReasonClickListener.onReasonClickItem(ordlineFKStockpPK, reasonSelected);
        }
    }

    /**
     * Implemented by the owner of the adapter, which receives each checkbox change from a row.
     */
    public interface OnCheckBoxClickListener {
        void onCheckBoxClickItem(int ordlineFKStockpPK, boolean isChecked);
    }

    /**
     * Implemented by the owner of the adapter, which receives each reason handled by any of the
     * three spinners, with no indication of which spinner it came from.
     */
    public interface OnReasonClickListener {
        void onReasonClickItem(int ordlineFKStockpPK, Reason reasonSelected);
    }
}
