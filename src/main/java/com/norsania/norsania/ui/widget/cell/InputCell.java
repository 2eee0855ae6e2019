/*
 * A labelled text input cell. The constructor inflates its own layout into itself, binds the
 * title, tip and input views by id, and fills the title and hint from XML attributes. It keeps the
 * input's starting text colors and a red error color, so setError and restore can switch the input
 * between its error look and its normal look. The other methods pass settings such as text, input
 * type, watchers and a length limit straight to the EditText.
 */
package com.norsania.norsania.ui.widget.cell;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsania.norsania.R;
import com.norsania.norsania.utils.UtilsView;

public class InputCell extends LinearLayout implements InputValidatable {

    @BindView(R.id.title_text)
    TextView title;

    @BindView(R.id.textTip)
    TextView textTip;

    @BindView(R.id.input_edit)
    EditText input;

    private ColorStateList defaultTextColor;
    private int errorColor;



    public InputCell(Context context) {
        this(context, null);
    }

    public InputCell(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflation must come before binding, because the bound views only exist once the layout
        // is attached to this view.
        inflate(context, R.layout.cell_base_input, this);
        ButterKnife.bind(this);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.InputCell, 0, 0);
        try {
            // Indices 0 and 1 follow the order of the InputCell styleable attributes. A missing
            // attribute reads as null, which leaves the text empty or sets no hint.
            this.title.setText(attributes.getString(0));
            this.input.setHint(attributes.getString(1));
        } finally {
            // Recycled in finally, so the TypedArray is released even if a setter throws.
            attributes.recycle();
        }

        setPadding(0, 0, 0, (int) UtilsView.convertDpToPixel(5, context));

        // Captured before any setError call, so restore can return to the original colors.
        defaultTextColor = input.getTextColors();

        errorColor = ResourcesCompat.getColor(getResources(), R.color.actionbar_red, null);
    }


    public void setEditTextEnabled(boolean enabled) {
        input.setEnabled(enabled);
        // Focusability is toggled along with the enabled state, so a disabled field cannot take
        // focus.
        input.setFocusable(enabled);
    }

    @Override
    public void setError() {
        input.setTextColor(errorColor);
        input.setHintTextColor(errorColor);
        // mutate gives this input its own drawable state, so the tint does not spread to other
        // views sharing the same background drawable.
        input.getBackground().mutate().setColorFilter(errorColor, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void restore() {
        input.setTextColor(defaultTextColor);
        input.setHintTextColor(defaultTextColor);
        input.getBackground().mutate().clearColorFilter();
    }

    public void setText(String text) {
        input.setText(text);
    }

    public String getText() {
        // The text is trimmed, so callers never see leading or trailing spaces, and an all-space
        // entry reads as empty.
        return input.getText().toString().trim();
    }


    public EditText getEditText() {
        return input;
    }


    public void setOnTextChangeListener(TextWatcher watcher) {
        // This adds rather than replaces, so each call attaches one more watcher.
        input.addTextChangedListener(watcher);
    }

    public void setInputMethod(int inputType) {
        input.setInputType(inputType);
    }

    public void setTip(int tipResource) {
        textTip.setText(tipResource);
        textTip.setVisibility(VISIBLE);
    }

    public void limitLength(int length) {
        // Replaces any existing input filters with this single length filter.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }
}
