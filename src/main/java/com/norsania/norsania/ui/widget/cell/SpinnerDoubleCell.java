/*
 * A titled cell with two spinners, each shown through a companion TextView. Tapping a text opens
 * its spinner, and selecting an item writes that item's string into the matching text. The views
 * are looked up and both shared listeners attached in onFinishInflate, so before then the getters
 * return null and the setters fail. setError and restore switch both texts between a red error
 * look and a grey one, using the text color captured at inflation.
 */
package com.norsania.norsania.ui.widget.cell;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.norsania.norsania.R;

public class SpinnerDoubleCell extends LinearLayout {

    TextView title_textView;
    Spinner spinner1, spinner2;
    TextView spinner1_text, spinner2_text;
    private ColorStateList textColor;
    private int errorColor;

    Context context;




    public SpinnerDoubleCell(Context context) {
        super(context);
        this.context = context;
    }

    public SpinnerDoubleCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public SpinnerDoubleCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        title_textView = findViewById(R.id.spinner_double_title);
        spinner1 = findViewById(R.id.spinner_double_spinner1);
        spinner2 = findViewById(R.id.spinner_double_spinner2);
        // Both spinners share one listener, which tells them apart by view id, so the two must
        // have different ids.
        spinner1.setOnItemSelectedListener(onItemSelectedListener);
        spinner2.setOnItemSelectedListener(onItemSelectedListener);
        spinner1_text = findViewById(R.id.spinner_double_spinner1_text);
        spinner2_text = findViewById(R.id.spinner_double_spinner2_text);
        spinner1_text.setOnClickListener(onClickText);
        spinner2_text.setOnClickListener(onClickText);

        // Only spinner2_text's colors are captured, and restore applies them to both texts.
        textColor = spinner2_text.getTextColors();
        errorColor = getResources().getColor(R.color.actionbar_red);
    }

    private View.OnClickListener onClickText = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The ids come from the views themselves; a click on any other view does nothing.
            if (v.getId() == spinner1_text.getId()) {
                // performClick opens the spinner's selection as if the spinner itself had been
                // tapped.
                spinner1.performClick();
            } else if (v.getId() == spinner2_text.getId()) {
                spinner2.performClick();
            }
        }
    };

    private AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (parent.getId() == spinner1.getId()) {
                // String.valueOf turns the adapter item into display text. For example, an Integer
                // item 3 shows "3", and a null item shows "null".
                spinner1_text.setText(String.valueOf(spinner1.getAdapter().getItem(position)));
            } else if (parent.getId() == spinner2.getId()) {
                spinner2_text.setText(String.valueOf(spinner2.getAdapter().getItem(position)));
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    public TextView getTitle_textView() {
        return title_textView;
    }

    public Spinner getSpinner1() {
        return spinner1;
    }

    public Spinner getSpinner2() {
        return spinner2;
    }

    /**
     * Reads the spinner's selected item, not the text, so it can differ from what is shown after
     * setText1 overwrites the text.
     */
    public Object getValue1() {
        return spinner1.getSelectedItem();
    }

    public Object getValue2() {
        return spinner2.getSelectedItem();
    }

    /**
     * Returns the spinner's own position, which is AdapterView.INVALID_POSITION (-1) when nothing
     * is selected.
     */
    public int getSelectedPosition1() {
        return spinner1.getSelectedItemPosition();
    }

    public int getSelectedPosition2() {
        return spinner2.getSelectedItemPosition();
    }

    public void setTitle(int resource) {
        title_textView.setText(resource);
    }

    public void setTitle(String text) {
        title_textView.setText(text);
    }

    public void setText1(String text) {
        spinner1_text.setText(text);
    }

    public void setText2(String text) {
        spinner2_text.setText(text);
    }


    public void setError() {
        spinner1_text.setTextColor(errorColor);
        spinner2_text.setTextColor(errorColor);
        spinner1_text.setHintTextColor(errorColor);
        spinner2_text.setHintTextColor(errorColor);
        // The background changes to the red drawable along with the text colors.
        spinner1_text.setBackgroundResource(R.drawable.spinner_rojo);
        spinner2_text.setBackgroundResource(R.drawable.spinner_rojo);
    }

    public void restore() {
        spinner1_text.setTextColor(textColor);
        spinner2_text.setTextColor(textColor);
        spinner1_text.setHintTextColor(textColor);
        spinner2_text.setHintTextColor(textColor);
        // Restore sets the grey drawable, not whatever background the layout started with.
        spinner1_text.setBackgroundResource(R.drawable.spinner_gris);
        spinner2_text.setBackgroundResource(R.drawable.spinner_gris);
    }
}
