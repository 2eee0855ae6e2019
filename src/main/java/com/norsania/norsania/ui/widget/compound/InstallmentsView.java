/*
 * Lets a checkout user pick a payment installment plan. When fewer than two plans exist, setup
 * hides the spinner and shows a fixed card prompt. Otherwise it fills the spinner with each plan
 * name parsed as HTML. An inner listener holds the plan list in the same order as the adapter, so
 * a spinner position maps straight to a plan. On each selection it updates the note and total row,
 * then forwards the plan to an optional external listener.
 */
package com.norsania.norsania.ui.widget.compound;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsania.norsania.R;
import com.norsania.norsania.model.checkout.Installment;
import com.norsania.norsania.model.checkout.InstallmentsData;
import com.norsania.norsania.ui.adapters.common.SimpleAdapterHTML;

import java.util.ArrayList;
import java.util.List;

public class InstallmentsView extends LinearLayout {

    @BindView(R.id.checkout_installments)
    Spinner installmentsSpinner;
    @BindView(R.id.checkout_installments_text_enter_card)
    TextView installmentsCardTextView;
    @BindView(R.id.checkout_installments_note_text)
    TextView installmentsNoteTextView;
    @BindView(R.id.checkout_installments_text_advert)
    TextView installmentsAdvertTextView;
    @BindView(R.id.totalWithImpost)
    TextView totalWithImpostTextView;

    /**
     * Optional and read at selection time, so it may be null or set after setup.
     */
    private OnInstallmentSelectedListener onInstallmentSelectedListener;

    public InstallmentsView(Context context) {
        super(context);
        init();
    }

    public InstallmentsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InstallmentsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public InstallmentsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Binding runs right after inflation, so the advert view exists before its text is set.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.compound_installments_view, this));

        // The advert resource is parsed as HTML, so markup in it shows as styling rather than raw
        // tags.
        String text = getContext().getString(R.string.checkout_installments_text_advert);
        //noinspection deprecation
        installmentsAdvertTextView.setText(Html.fromHtml(text));
    }

    public void setOnInstallmentSelectedListener(final OnInstallmentSelectedListener onInstallmentSelectedListener) {
        this.onInstallmentSelectedListener = onInstallmentSelectedListener;
    }

    public void setup(final InstallmentsData installmentsData) {
        // The size check already covers the empty case: zero or one plans both hide the spinner.
        // Example: a single plan shows only the card prompt.
        boolean hideInstallments = installmentsData.getInstallments().isEmpty() || installmentsData.getInstallments().size() < 2;

        if (hideInstallments) {
            hideInstallmentsSpinner();
        } else {
            showInstallmentsSpinner(installmentsData);
        }

        // The listener is attached in both branches, and it takes its list from the same data the
        // adapter was built from.
        InstallmentSelectedListener installmentSelectedListener = new InstallmentSelectedListener(installmentsData);
        installmentsSpinner.setOnItemSelectedListener(installmentSelectedListener);
    }

    private void hideInstallmentsSpinner() {
        installmentsCardTextView.setText(getContext().getString(R.string.checkout_payment_creditcard_parcel_text_2));
        installmentsSpinner.setVisibility(GONE);
        installmentsCardTextView.setVisibility(VISIBLE);
    }

    private void showInstallmentsSpinner(InstallmentsData installmentsData) {
        SimpleAdapterHTML adapter = getAdapterInstallments(getContext(), installmentsData);
        installmentsSpinner.setAdapter(adapter);
        installmentsSpinner.setVisibility(VISIBLE);
        installmentsCardTextView.setVisibility(GONE);
        // The advert shows only when the data reports hasSI. The hide path leaves the advert's
        // visibility as it was.
        installmentsAdvertTextView.setVisibility(installmentsData.hasSI() ? VISIBLE : GONE);
    }

    private static SimpleAdapterHTML getAdapterInstallments(final Context context, final InstallmentsData installmentsData) {
        List<Spanned> spanned = new ArrayList<>();
        // Adds one entry per plan in list order, which the selection listener relies on to map
        // positions back to plans.
        for (Installment installment : installmentsData.getInstallments()) {
            //noinspection deprecation
            spanned.add(Html.fromHtml(installment.getName()));
        }
        return new SimpleAdapterHTML(context, spanned);
    }

    private final class InstallmentSelectedListener implements AdapterView.OnItemSelectedListener {
        private final List<Installment> installments;

        /* package */
        InstallmentSelectedListener(final InstallmentsData installmentsData) {
            installments = installmentsData.getInstallments();
        }

        @Override
        public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
            // Position indexes the plan list directly. This holds because the adapter entries were
            // built from this list in the same order.
            final Installment installment = installments.get(position);
            // Position 0 counts as the default plan. The views update before the external listener
            // hears of the selection.
            onInstallmentSelected(installment, position == 0);

            if (onInstallmentSelectedListener != null) {
                onInstallmentSelectedListener.onInstallmentSelected(installment);
            }
        }

        @Override
        public void onNothingSelected(final AdapterView<?> parent) {
        }

        /**
         * Shows the note and the total row for "CI" installments and hides both for any other
         * subtype; the default installment (position 0) hides both, even when it is "CI".
         */
        private void onInstallmentSelected(Installment installment, final boolean defaultInstallmentText) {
            if ("CI".equals(installment.getSubtype())) {
                processCiInstallmentType(installment);
            } else {
                installmentsNoteTextView.setVisibility(GONE);
                ((View) totalWithImpostTextView.getParent()).setVisibility(GONE);
            }

            // This check runs after the subtype branch, so for a default CI plan the note and
            // total are still written but then hidden.
            if (defaultInstallmentText) {
                installmentsNoteTextView.setVisibility(GONE);

                View parent = (View) totalWithImpostTextView.getParent();
                parent.setVisibility(GONE);
            }
        }

        private void processCiInstallmentType(Installment installment) {
            String text;

            // Example: a rate that prints as 3 becomes 3%, which fills the placeholder of the
            // installments note string.
            String rate = installment.getRate() + "%";
            text = getContext().getString(R.string.checkout_payment_installments_text, rate);

            installmentsNoteTextView.setText(text);
            installmentsNoteTextView.setVisibility(VISIBLE);

            // Visibility is toggled on the total's parent, so the whole row around the total is
            // shown or hidden.
            View parent = (View) totalWithImpostTextView.getParent();
            parent.setVisibility(VISIBLE);

            // Concatenating the parsed HTML with a String keeps only its plain text. A colon and
            // the plan's total amount follow.
            text = Html.fromHtml(getContext().getString(R.string.checkout_total)) + ": " + installment.getTotalAmount();
            totalWithImpostTextView.setText(text);
        }
    }

    /**
     * Receives every selected plan, including the default at position 0.
     */
    public interface OnInstallmentSelectedListener {
        void onInstallmentSelected(final Installment installment);
    }
}
