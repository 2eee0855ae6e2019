/*
 * Shows a dialog with a title, body text and two buttons. All four strings come from resource ids
 * that newInstance stores in the fragment arguments. onViewCreated turns those ids into text and
 * attaches the listeners given to newInstance. Any listener that is null is replaced by the
 * dismiss listener from DialogFragmentBase. The window styling is applied only when windowIsSafe()
 * returns true.
 */
package com.norsania.norsania.ui.dialogs;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.norsania.norsania.R;
import com.norsania.norsania.ui.base.DialogFragmentBase;

public class DialogFragmentOptions extends DialogFragmentBase {

    public static final String PARAM_POSITIVE_BUTTON = "positive_button";
    public static final String PARAM_NEGATIVE_BUTTON = "negative_button";

    private View.OnClickListener callbackPositiveButton;
    private View.OnClickListener callbackNegativeButton;

    /**
     * The four int parameters are string resource ids, and each must resolve, because
     * onViewCreated passes them straight to Resources.getString. Either listener may be null.
     */
    public static DialogFragmentOptions newInstance(int titleId, int textId, int positiveresId, int negativeresId,
                                                    View.OnClickListener onPossitiveButton,
                                                    View.OnClickListener onNegativeButton) {

        final DialogFragmentOptions dialogFragment = new DialogFragmentOptions();
        final Bundle args = new Bundle();
        // Title and text use literal keys while the button labels use the public constants, and
        // onViewCreated reads them back with the same keys.
        args.putInt("PARAM_TITLE_ID", titleId);
        args.putInt("PARAM_TEXT_ID", textId);
        args.putInt(PARAM_POSITIVE_BUTTON, positiveresId);
        args.putInt(PARAM_NEGATIVE_BUTTON, negativeresId);

        // The listeners are stored in fields rather than in the arguments Bundle. An instance
        // created without this method, such as one rebuilt by the framework through the default
        // constructor, has no listeners, and its buttons only dismiss.
        dialogFragment.callbackPositiveButton = onPossitiveButton;
        dialogFragment.callbackNegativeButton = onNegativeButton;

        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_options, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvTitle = view.findViewById(R.id.title_dialog_options);
        TextView tvText = view.findViewById(R.id.body_dialog_options);

        Button positiveButton = view.findViewById(R.id.positive_button);
        Button negativeButton = view.findViewById(R.id.negative_button);

        // Empty strings are the fallback when no arguments are set, so every view is still given
        // text.
        String title = "";
        String text = "";
        String buttonText1 = "";
        String buttonText2 = "";
        final Bundle args = getArguments();
        if (args != null) {
            Resources res = getResources();
            title = res.getString(args.getInt("PARAM_TITLE_ID"));
            text = res.getString(args.getInt("PARAM_TEXT_ID"));
            buttonText1 = res.getString(args.getInt(PARAM_POSITIVE_BUTTON));
            buttonText2 = res.getString(args.getInt(PARAM_NEGATIVE_BUTTON));
        }
        tvTitle.setText(title);
        tvText.setText(text);
        positiveButton.setText(buttonText1);
        negativeButton.setText(buttonText2);
        // A null callback becomes the base class dismiss listener, so a button with no callback
        // closes the dialog.
        positiveButton.setOnClickListener(callbackPositiveButton == null ? getDismissDialogClickListener() : callbackPositiveButton);
        negativeButton.setOnClickListener(callbackNegativeButton == null ? getDismissDialogClickListener() : callbackNegativeButton);
        // The background drawable and the no-title feature are applied to the dialog window only
        // when the base class check passes.
        if (windowIsSafe()) {
            getDialog().getWindow().setBackgroundDrawableResource(R.drawable.dialog);
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

    }
}
