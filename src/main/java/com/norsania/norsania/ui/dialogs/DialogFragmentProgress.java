/*
 * Shows a non-cancelable dialog and adds a NorsaniaProgressView to its layout in code. Every
 * change to the window is guarded by windowIsSafe().
 */
package com.norsania.norsania.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.norsania.norsania.R;
import com.norsania.norsania.ui.base.DialogFragmentBase;
import com.norsania.norsania.ui.widget.NorsaniaProgressView;

public class DialogFragmentProgress extends DialogFragmentBase {

    public static DialogFragmentProgress newInstance() {
        final DialogFragmentProgress dialogFragment = new DialogFragmentProgress();
        // With setCancelable(false), back presses and outside taps do not close the dialog, so the
        // caller has to dismiss it.
        dialogFragment.setCancelable(false);
        return dialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.dialog_progress, container);
        linearLayout.addView(new NorsaniaProgressView(getActivity()));
        // The no-title feature is requested here, while the content view is still being created.
        if (windowIsSafe()) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return linearLayout;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (windowIsSafe()) {
            final Window window = getDialog().getWindow();
            window.setBackgroundDrawableResource(R.drawable.dialog);
            // This replaces the drawable set on the line before, so the window background ends up
            // transparent.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        }
    }
}
