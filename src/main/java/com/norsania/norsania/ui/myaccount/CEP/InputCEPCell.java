/*
 * Compound input for a CEP code: it inflates its own layout, keeps the typed value in a masked
 * edit field and drives three dialogs around it. Tapping the title opens an editing dialog that
 * holds a second InputCEPCell, and its revisar button hands the entered value to the
 * OnCheckClickListener. consulteCep shows an address for confirmation and copies the code into the
 * field on accept, while showErrorCep offers a search instead. Every search link starts
 * SearchCEPActivity for a result with REQUEST_CODE_SEARCH_CEP, so the hosting activity receives
 * the outcome, not this view.
 */
package com.norsania.norsania.ui.myaccount.CEP;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norsania.norsania.R;
import com.norsania.norsania.model.myaccount.CEP.CEP;
import com.norsania.norsania.ui.common.AppFontAlertDialogBuilder;
import com.norsania.norsania.utils.view.maskededittext.MaskedEditText;

public class InputCEPCell extends LinearLayout {

    /**
     * Request code passed to startActivityForResult; the host activity's result callback sees this
     * value for searches started here.
     */
    public static final int REQUEST_CODE_SEARCH_CEP = 18;
    /**
     * One field per dialog kind (edit, error, confirm), so each dialog's buttons dismiss the
     * instance they belong to.
     */
    private AlertDialog alertDialog1;
    private AlertDialog alertDialog2;
    private AlertDialog alertDialog3;

    @BindView(R.id.title_text)
    TextView mTitleTextView;

    @BindView(R.id.consulteCEP_text)
    TextView mConsulteTextView;

    @BindView(R.id.input_edit)
    MaskedEditText mInputEditText;

    /**
     * Original colours of the input, captured in setup before any setError call so that restore
     * can return to them.
     */
    private ColorStateList textColor;
    private int errorColor;

    public interface OnCheckClickListener {
        void onCheckClick(String value);
    }

    /**
     * Receives the value typed in the editing dialog; it may stay null, in which case revisar only
     * closes the dialog.
     */
    private OnCheckClickListener onCheckClickListener;


    public InputCEPCell(Context context) {
        super(context);
        init();
    }

    public InputCEPCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InputCEPCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public InputCEPCell(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @OnClick(R.id.consulteCEP_text)
    protected void onConsulteTextClicked() {
        goToConsulteCep();
    }

    public void setOnCheckClickListener(OnCheckClickListener l) {
        onCheckClickListener = l;
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with this cell as the root puts the layout's children inside the cell, so
        // binding and setup find the title, link and input here; every constructor runs this.
        View view = inflater.inflate(R.layout.cep_input_cell, this);
        ButterKnife.bind(this, view);
        setup();
    }

    private void setup() {
        mTitleTextView.setOnClickListener(view -> editCep(getContext()));
        textColor = mInputEditText.getTextColors();
        String text = getContext().getString(R.string.consulteCEP);
        SpannableString content = new SpannableString(text);
        // Underlines the whole label by spanning from 0 to the string's length.
        content.setSpan(new UnderlineSpan(), 0, text.length(), 0);
        mConsulteTextView.setText(content);
        errorColor = getResources().getColor(R.color.actionbar_red);
    }

    public void consulteCep(final CEP cep) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Builds its own dialog instead of using createAlertDialog, so this layout needs no
        // cancelarButton.
        View view = inflater.inflate(R.layout.cep_dialog_endereco, null);
        AlertDialog.Builder builder = new AppFontAlertDialogBuilder(getContext());
        builder.setView(view);
        // Both search links in this dialog start the search and then close the confirm dialog.
        view.findViewById(R.id.naoSabeCEP_text).setOnClickListener(v -> {
            goToConsulteCep();
            if (alertDialog3 != null) {
                alertDialog3.dismiss();
            }
        });
        TextView consulteTextView = view.findViewById(R.id.consulteCEP_text);
        String text = getContext().getString(R.string.consulteCEP);
        SpannableString content = new SpannableString(text);
        content.setSpan(new UnderlineSpan(), 0, text.length(), 0);
        consulteTextView.setText(content);
        consulteTextView.setOnClickListener(v -> {
            goToConsulteCep();
            if (alertDialog3 != null) {
                alertDialog3.dismiss();
            }
        });
        ((TextView) view.findViewById(R.id.title_CEP)).setText("CEP: " + cep.getCep());
        ((TextView) view.findViewById(R.id.endereco)).setText(toAddressString(cep));
        Button correctoButton = view.findViewById(R.id.correctoButton);
        // Accepting only writes the code into the input field; it does not call the
        // OnCheckClickListener.
        correctoButton.setOnClickListener(v -> {
            setText(cep.getCep());
            if (alertDialog3 != null) {
                alertDialog3.dismiss();
            }
        });
        builder.setCancelable(true);
        alertDialog3 = builder.create();
        if (alertDialog3 != null) {
            alertDialog3.show();
        }
    }

    public void showErrorCep() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.cep_naosabe, null);

        Button consulteButton = view.findViewById(R.id.consulteButton);
        consulteButton.setOnClickListener(v -> {
            goToConsulteCep();
            if (alertDialog2 != null) {
                alertDialog2.dismiss();
            }
        });

        // createAlertDialog wires the cancelarButton in cep_naosabe to dismiss this dialog.
        alertDialog2 = createAlertDialog(getContext(), view);
        alertDialog2.show();
    }

    public void setError() {
        // Text, hint and background all take the error colour, so an empty field that shows only
        // its hint is marked as well.
        mInputEditText.setTextColor(errorColor);
        mInputEditText.setHintTextColor(errorColor);
        // Tints the background drawable after mutate(), so the tint stays on this view and does not
        // reach other views that use the same drawable.
        mInputEditText.getBackground().mutate().setColorFilter(errorColor, PorterDuff.Mode.SRC_ATOP);
    }

    public void restore() {
        // The hint also goes back to the saved text colours, not to a separate hint colour.
        mInputEditText.setTextColor(textColor);
        mInputEditText.setHintTextColor(textColor);
        // Clears the filter that setError put on this view's own copy of the drawable.
        mInputEditText.getBackground().mutate().clearColorFilter();
    }

    private void editCep(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.cep_verify, null);
        // The dialog layout holds a second InputCEPCell. Its own setup gave its title the edit
        // listener, which is removed below so the dialog cannot open another one.
        final InputCEPCell cepInputCell = view.findViewById(R.id.cep);
        cepInputCell.setTitle(R.string.titleCEP);
        // Opens the dialog with this cell's current value.
        cepInputCell.setText(getText());
        cepInputCell.getTitle().setOnClickListener(null);
        view.findViewById(R.id.naoSabeCEP_text).setVisibility(View.GONE);
        view.findViewById(R.id.consulteCEP_text).setVisibility(View.GONE);

        Button revisarButton = view.findViewById(R.id.revisarButton);
        // Passes the dialog cell's text, not this cell's, to the listener; this cell's own field
        // is not changed here.
        revisarButton.setOnClickListener(v -> {
            if (onCheckClickListener != null) {
                onCheckClickListener.onCheckClick(cepInputCell.getText());
            }
            if (alertDialog1 != null) {
                alertDialog1.dismiss();
            }
        });
        alertDialog1 = createAlertDialog(context, view);
        alertDialog1.show();
    }

    private void goToConsulteCep() {
        // The cast requires the cell to sit in an Activity context; the result comes back to that
        // activity under REQUEST_CODE_SEARCH_CEP.
        Intent intent = SearchCEPActivity.createIntent(getContext());
        ((Activity) getContext()).startActivityForResult(intent, REQUEST_CODE_SEARCH_CEP);
    }

    public void setTitle(int resId) {
        mTitleTextView.setText(resId);
    }

    public void setHint(int resId) {
        mInputEditText.setHint(resId);
    }

    public void setText(String stringCEP) {
        mInputEditText.setText(stringCEP);
    }

    public String getText() {
        return mInputEditText.getText().toString();
    }

    public EditText getEditText() {
        return mInputEditText;
    }

    public TextView getConsulte() {
        return mConsulteTextView;
    }

    public TextView getTitle() {
        return mTitleTextView;
    }

    /**
     * Shared builder for the edit and error dialogs. The given view must contain cancelarButton,
     * which is wired to dismiss the returned dialog; being cancelable also lets a back press or an
     * outside touch close it.
     */
    private static AlertDialog createAlertDialog(Context context, View view) {
        AlertDialog.Builder builder = new AppFontAlertDialogBuilder(context);
        builder.setView(view);
        builder.setCancelable(true);
        AlertDialog alertDialog = builder.create();
        Button cancelarButton = view.findViewById(R.id.cancelarButton);
        cancelarButton.setOnClickListener(v -> alertDialog.dismiss());
        return alertDialog;
    }

    /**
     * Joins the non-empty parts with a space after the address and a line break after the district
     * and the city. With all four set to A, D, C and S, the result is A, space, D, line break, C,
     * line break, S; with an empty district it is A, space, C, line break, S.
     */
    private static String toAddressString(CEP cep) {
        String address = "";
        if (!TextUtils.isEmpty(cep.getAddress()))
            address += cep.getAddress() + " ";
        if (!TextUtils.isEmpty(cep.getDistrict()))
            address += cep.getDistrict() + "\n";
        if (!TextUtils.isEmpty(cep.getCity()))
            address += cep.getCity() + "\n";
        if (!TextUtils.isEmpty(cep.getState()))
            address += cep.getState();
        return address;
    }
}
