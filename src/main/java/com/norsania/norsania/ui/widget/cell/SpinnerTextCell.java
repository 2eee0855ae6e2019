/*
 * A titled cell whose value area is a TextView used in place of a spinner. Callers set its text,
 * hint and click listener, for example to show their own picker. onFinishInflate finds the title
 * and value views and captures the value's starting text colors and a red error color, so every
 * other method needs inflation to have finished first. setError and restore implement
 * InputValidatable by switching colors and swapping between red and grey backgrounds. The
 * color-only methods change the text and hint colors without touching the background.
 */
package com.norsania.norsania.ui.widget.cell;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norsania.norsania.R;

public class SpinnerTextCell extends LinearLayout implements InputValidatable {

    private TextView title;
    private TextView spinner;
    private ColorStateList textColor;
    private int errorColor;




    public SpinnerTextCell(Context context) {
        super(context);
    }

    public SpinnerTextCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpinnerTextCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        title = findViewById(R.id.title_text);
        spinner = findViewById(R.id.spinner);
        // Captured once, so the restore methods can return to the layout's original colors.
        textColor = spinner.getTextColors();
        errorColor = ContextCompat.getColor(getContext(), R.color.actionbar_red);
    }

    public void setSpinnerBackground(int res) {
        spinner.setBackgroundResource(res);
    }

    public void setSpinnerTextColor(int color) {
        spinner.setTextColor(color);
        spinner.setHintTextColor(color);
    }


    public void restoreSpinnerColor() {
        spinner.setTextColor(textColor);
        spinner.setHintTextColor(textColor);
    }




    public void setError() {
        spinner.setTextColor(errorColor);
        spinner.setHintTextColor(errorColor);
        spinner.setBackgroundResource(R.drawable.spinner_rojo);
    }

    public void restore() {
        spinner.setTextColor(textColor);
        spinner.setHintTextColor(textColor);
        spinner.setBackgroundResource(R.drawable.spinner_gris);
    }

    /**
     * Has the same effect as setSpinnerTextColor.
     */
    public void setEditTextTextColor(int color) {
        spinner.setTextColor(color);
        spinner.setHintTextColor(color);
    }

    /**
     * Has the same effect as restoreSpinnerColor; neither of them resets the background.
     */
    public void restoreEditTextColor() {
        spinner.setTextColor(textColor);
        spinner.setHintTextColor(textColor);
    }

    public void setTitle(int resource) {
        title.setText(resource);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setHint(int resource) {
        spinner.setHint(resource);
    }

    public void setText(String text){
        spinner.setText(text);
    }

    public String getText(){
        return spinner.getText().toString();
    }

    public TextView getEditText(){
        return spinner;
    }

    /**
     * Clicks on the value view go only to this listener, and the cell opens nothing by itself.
     */
    public void setSpinnerClickListener(View.OnClickListener listener){
        spinner.setOnClickListener(listener);
    }

    public TextView getSpinner() {
        return spinner;
    }
}
