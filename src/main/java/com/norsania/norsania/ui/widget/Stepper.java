/*
 * A quantity stepper that looks up its add button, remove button and quantity text by id once
 * inflation finishes. The current value and its inclusive min and max bounds are kept in three int
 * fields. The setters, initialize and the step methods follow each change with refreshUI, which
 * rewrites the shown number and enables or disables the two buttons. Clicks and increase/decrease
 * move the value by one only while it stays inside the bounds. Anything that touches the views
 * needs onFinishInflate to have run first.
 */
package com.norsania.norsania.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsania.norsania.R;

public class Stepper extends LinearLayout {
    private static final String TAG = Stepper.class.getSimpleName();

    //UI elements
    private ImageView button_add_imageView;
    private ImageView button_remove_imageView;
    private TextView quantity_textView;

    //Data attributes
    private int quantity_value;
    private int min_quantity_value;
    private int max_quantity_value;

    private Context context;





    public Stepper(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public Stepper(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public Stepper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }


    /**
     * Initialize the vars to default values.
     */
    private void init() {
        // The defaults give a range of 1 to Integer.MAX_VALUE, starting at 1. There is no
        // refreshUI here because the child views are not found until onFinishInflate.
        quantity_value = 1;
        min_quantity_value = 1;
        max_quantity_value = Integer.MAX_VALUE;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views are looked up in this view's own hierarchy, so the layout using this class
        // must supply these ids. Lookup and listener wiring happen once, after the children exist.
        button_add_imageView = findViewById(R.id.button_add);
        button_remove_imageView = findViewById(R.id.button_remove);
        quantity_textView = findViewById(R.id.quantity);

        button_add_imageView.setOnClickListener(onClickAdd);
        button_remove_imageView.setOnClickListener(onClickRemove);

        // Syncs the text and button states with the defaults or with values already set.
        refreshUI();
    }

    /**
     * Initialize attributes with the given values.
     * @param value     Value of quantity.
     * @param min       Min value of quantity.
     * @param max       Max value of quantity.
     */
    public void initialize(int value, int min, int max) {
        // Values are stored as given with no ordering check, so callers keep min <= value <= max.
        quantity_value = value;
        min_quantity_value = min;
        max_quantity_value = max;
        refreshUI();
    }

    /**
     * Update basic UI data.
     */
    private void refreshUI() {
        quantity_textView.setText(String.valueOf(quantity_value));

        // Remove is disabled only when the value equals min. For example, value 1 with min 1
        // disables it, and value 2 with min 1 enables it.
        if (quantity_value == min_quantity_value) {
            button_remove_imageView.setEnabled(false);
        } else {
            button_remove_imageView.setEnabled(true);
        }

        // Add is disabled at or above max. With the default max of Integer.MAX_VALUE it stays
        // enabled, and the < max checks before ++ keep the value from overflowing.
        if (quantity_value >= max_quantity_value) {
            button_add_imageView.setEnabled(false);
        } else {
            button_add_imageView.setEnabled(true);
        }
    }

    public int getQuantity() {
        return quantity_value;
    }

    public int getMinQuantity() {
        return min_quantity_value;
    }

    public int getMaxQuantity() {
        return max_quantity_value;
    }

    public void setQuantity(int qty) {
        // The value is stored without clamping to min or max, and refreshUI then sets the buttons
        // from it.
        quantity_value = qty;
        refreshUI();
    }

    public void setMinQuantity(int min_quantity) {
        min_quantity_value = min_quantity;
        // Raising min above the current value pulls the value up. For example, value 2 and
        // setMinQuantity(5) give value 5 and a disabled remove button.
        if(min_quantity > quantity_value) {
            quantity_value = min_quantity;
        }
        refreshUI();
    }

    public void setMaxQuantity(int max_quantity) {
        max_quantity_value = max_quantity;
        // Lowering max below the value pulls it down. For example, value 10 and setMaxQuantity(3)
        // give 3 and a disabled add button.
        if (max_quantity < quantity_value) {
            quantity_value = max_quantity;
        }
        refreshUI();
    }

    public ImageView getAddButton() {
        return button_add_imageView;
    }

    public ImageView getRemoveButton() {
        return button_remove_imageView;
    }

    View.OnClickListener onClickAdd = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Log.i(TAG, "Add quantity");
            // This bound check stops clicks from stepping past max even when the button has been
            // enabled by other means, such as setEnabled(true).
            if (quantity_value < max_quantity_value) {
                   quantity_value++;
                   refreshUI();
            }

        }
    };

    View.OnClickListener onClickRemove = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Log.i(TAG, "Remove quantity");
            if (quantity_value > min_quantity_value) {
                   quantity_value--;
                   refreshUI();
            }
        }
    };

    /**
     * Enables or disables both buttons together, overriding their per-bound state until the next
     * refreshUI. The button fields are set only in onFinishInflate, so this needs inflation to
     * have finished.
     */
    public void setEnabled(boolean value) {
        super.setEnabled(value);
        button_remove_imageView.setEnabled(value);
        button_add_imageView.setEnabled(value);
    }

    /**
     * The same bounded step as the add click, for callers that have no click event, and without
     * logging.
     */
    public void increase() {
        if (quantity_value < max_quantity_value) {
            ++quantity_value;
            refreshUI();
        }
    }

    public void decrease() {
        if (quantity_value > min_quantity_value) {
            --quantity_value;
            refreshUI();
        }
    }
}
