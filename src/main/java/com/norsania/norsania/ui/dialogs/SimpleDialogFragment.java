/*
 * Shows a dialog with one button; its title, text and button label are string resource ids held in
 * the arguments. ButterKnife binds the views in onCreateView so that onViewCreated can fill them.
 * The button runs the optional callback set through setCallback and then dismisses the dialog.
 */
package com.norsania.norsania.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norsania.norsania.R;
import com.norsania.norsania.utils.UtilsView;

public class SimpleDialogFragment extends DialogFragment {
    public static final String TAG = "SimpleDialogFragment";
    /**
     * Each key is prefixed with the class's canonical name, which keeps it apart from other
     * argument keys.
     */
    public static final String ARG_BUTTON = SimpleDialogFragment.class.getCanonicalName() + "#ARG_BUTTON";
    public static final String ARG_TITLE_ID = SimpleDialogFragment.class.getCanonicalName() + "#ARG_TITLE_ID";
    public static final String ARG_TEXT_ID = SimpleDialogFragment.class.getCanonicalName() + "#ARG_TEXT_ID";

    @BindView(R.id.textView_title)
    TextView textViewTitle;
    @BindView(R.id.textView_text)
    TextView mTextViewText;
    @BindView(R.id.button_confirm)
    Button mButtonConfirm;


    private OnCallback mCallback;

    public static SimpleDialogFragment newInstance(int titleId, int textId, int buttonTextId) {
        SimpleDialogFragment fragment = new SimpleDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TITLE_ID, titleId);
        args.putInt(ARG_TEXT_ID, textId);
        args.putInt(ARG_BUTTON, buttonTextId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_simple_button, container);
        // Binding has to happen here, before onViewCreated reads the bound fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        // setText(int) treats each value as a string resource id. The arguments must come from
        // newInstance, because getArguments() is used here without a null check.
        textViewTitle.setText(args.getInt(ARG_TITLE_ID));
        mTextViewText.setText(args.getInt(ARG_TEXT_ID));
        mButtonConfirm.setText(args.getInt(ARG_BUTTON));
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.dialog);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @OnClick(R.id.button_confirm)
    void onPositiveButtonClicked(View view) {
        // This runs on the clicked button before the callback and the dismissal.
        UtilsView.blockViewShortTime(view);
        if (mCallback != null)
            mCallback.onConfirmButtonClicked();
        // dismissAllowingStateLoss still dismisses after the host's state has been saved, where
        // dismiss() would throw.
        dismissAllowingStateLoss();

    }


    /**
     * The callback lives only in a field, so it must be set again on any new instance; with none
     * set, the button just dismisses the dialog.
     */
    public void setCallback(OnCallback callback) {
        mCallback = callback;
    }

    public interface OnCallback {
        void onConfirmButtonClicked();
    }

}
